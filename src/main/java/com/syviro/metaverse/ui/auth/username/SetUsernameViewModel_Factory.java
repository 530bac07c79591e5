/*
 * Builds SetUsernameViewModel instances for Dagger from a MetaRepository provider. Each get call
 * takes a repository from the provider and passes it to the constructor, so every call creates a
 * new view model. create wraps a provider in a factory, and newSetUsernameViewModel builds a view
 * model from a repository the caller already has.
 */
package com.syviro.metaverse.ui.auth.username;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUsernameViewModel_Factory implements Factory<SetUsernameViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public SetUsernameViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public SetUsernameViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static SetUsernameViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // The repository is fetched here, at view model creation, not when the factory is built.
    return new SetUsernameViewModel(metaRepositoryProvider.get());
  }

  public static SetUsernameViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new SetUsernameViewModel_Factory(metaRepositoryProvider);
  }

  public static SetUsernameViewModel newSetUsernameViewModel(MetaRepository metaRepository) {
    return new SetUsernameViewModel(metaRepository);
  }
}
