/*
 * Builds BarcodeScanViewModel instances for Dagger from a MetaRepository provider. Each get call
 * takes a repository from the provider and passes it to the constructor, so every call creates a
 * new view model. create wraps a provider in a factory, and newBarcodeScanViewModel builds a view
 * model from a repository the caller already has.
 */
package com.syviro.metaverse.ui.barcode;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeScanViewModel_Factory implements Factory<BarcodeScanViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public BarcodeScanViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public BarcodeScanViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static BarcodeScanViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // The repository is fetched when the view model is created, not when the factory is built.
    return new BarcodeScanViewModel(metaRepositoryProvider.get());
  }

  public static BarcodeScanViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new BarcodeScanViewModel_Factory(metaRepositoryProvider);
  }

  public static BarcodeScanViewModel newBarcodeScanViewModel(MetaRepository metaRepository) {
    return new BarcodeScanViewModel(metaRepository);
  }
}
