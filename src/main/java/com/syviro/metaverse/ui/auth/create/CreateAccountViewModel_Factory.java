/*
 * Builds CreateAccountViewModel instances that need a MetaRepository. get() goes through
 * provideInstance, which fetches the repository from the provider on each call, so every get()
 * yields a new view model. newCreateAccountViewModel accepts a repository directly and bypasses
 * the provider.
 */
package com.syviro.metaverse.ui.auth.create;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public CreateAccountViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public CreateAccountViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static CreateAccountViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // Creates a new view model per call; this class keeps no instance between calls.
    return new CreateAccountViewModel(metaRepositoryProvider.get());
  }

  public static CreateAccountViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new CreateAccountViewModel_Factory(metaRepositoryProvider);
  }

  public static CreateAccountViewModel newCreateAccountViewModel(MetaRepository metaRepository) {
    return new CreateAccountViewModel(metaRepository);
  }
}
