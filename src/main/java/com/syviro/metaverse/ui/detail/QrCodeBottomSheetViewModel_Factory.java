/*
 * Builds QrCodeBottomSheetViewModel instances from a MetaRepository provider: get() delegates to
 * provideInstance, which asks the provider for a repository and passes it to the constructor.
 * create wraps a provider in a factory, and newQrCodeBottomSheetViewModel skips providers when a
 * repository is already at hand.
 */
package com.syviro.metaverse.ui.detail;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrCodeBottomSheetViewModel_Factory implements Factory<QrCodeBottomSheetViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public QrCodeBottomSheetViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public QrCodeBottomSheetViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static QrCodeBottomSheetViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // A new view model is constructed on every call, because the factory keeps no instance of its
    // own.
    return new QrCodeBottomSheetViewModel(metaRepositoryProvider.get());
  }

  public static QrCodeBottomSheetViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new QrCodeBottomSheetViewModel_Factory(metaRepositoryProvider);
  }

  public static QrCodeBottomSheetViewModel newQrCodeBottomSheetViewModel(
      MetaRepository metaRepository) {
    return new QrCodeBottomSheetViewModel(metaRepository);
  }
}
