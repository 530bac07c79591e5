/*
 * Builds ResolveUsernameViewModel instances for Dagger. The factory holds a provider of
 * MetaRepository and asks it for a repository on each get. The static methods build the same view
 * model either from a provider or from a repository the caller already has.
 */
package com.syviro.metaverse.ui.detail.user.resolve;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a ResolveUsernameViewModel from the repository.
 */
public final class ResolveUsernameViewModel_Factory implements Factory<ResolveUsernameViewModel> {
  /**
   * The provider is read on each get and never at construction, so a repository is fetched only
   * when a view model is made.
   */
  private final Provider<MetaRepository> metaRepositoryProvider;

  public ResolveUsernameViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public ResolveUsernameViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static ResolveUsernameViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new ResolveUsernameViewModel(metaRepositoryProvider.get());
  }

  public static ResolveUsernameViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new ResolveUsernameViewModel_Factory(metaRepositoryProvider);
  }

  public static ResolveUsernameViewModel newResolveUsernameViewModel(
      MetaRepository metaRepository) {
    return new ResolveUsernameViewModel(metaRepository);
  }
}
