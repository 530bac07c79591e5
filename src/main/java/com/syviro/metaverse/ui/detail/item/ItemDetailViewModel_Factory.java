/*
 * Builds ItemDetailViewModel instances from a MetaRepository provider. get delegates to
 * provideInstance, which asks the provider for a repository at call time, so each get yields a new
 * view model. create wraps a provider in the factory, and newItemDetailViewModel skips providers
 * when a repository is already at hand.
 */
package com.syviro.metaverse.ui.detail.item;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemDetailViewModel_Factory implements Factory<ItemDetailViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public ItemDetailViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public ItemDetailViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static ItemDetailViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new ItemDetailViewModel(metaRepositoryProvider.get());
  }

  public static ItemDetailViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new ItemDetailViewModel_Factory(metaRepositoryProvider);
  }

  public static ItemDetailViewModel newItemDetailViewModel(MetaRepository metaRepository) {
    return new ItemDetailViewModel(metaRepository);
  }
}
