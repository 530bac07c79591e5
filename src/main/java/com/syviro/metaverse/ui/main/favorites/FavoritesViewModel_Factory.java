/*
 * Creates FavoritesViewModel instances from a MetaRepository. get and provideInstance resolve the
 * repository from the stored provider on each call, while newFavoritesViewModel takes a repository
 * directly.
 */
package com.syviro.metaverse.ui.main.favorites;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesViewModel_Factory implements Factory<FavoritesViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public FavoritesViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public FavoritesViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static FavoritesViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // A new view model is built on each call; whether these share one repository depends on how
    // the provider is scoped.
    return new FavoritesViewModel(metaRepositoryProvider.get());
  }

  public static FavoritesViewModel_Factory create(Provider<MetaRepository> metaRepositoryProvider) {
    return new FavoritesViewModel_Factory(metaRepositoryProvider);
  }

  public static FavoritesViewModel newFavoritesViewModel(MetaRepository metaRepository) {
    return new FavoritesViewModel(metaRepository);
  }
}
