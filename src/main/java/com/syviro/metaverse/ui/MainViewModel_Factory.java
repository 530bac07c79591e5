/*
 * Builds MainViewModel instances from a MetaRepository provider. get and provideInstance read the
 * provider on each call, so each call creates a new view model. newMainViewModel takes a
 * repository the caller already has and skips the provider.
 */
package com.syviro.metaverse.ui;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public MainViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static MainViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new MainViewModel(metaRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new MainViewModel_Factory(metaRepositoryProvider);
  }

  public static MainViewModel newMainViewModel(MetaRepository metaRepository) {
    return new MainViewModel(metaRepository);
  }
}
