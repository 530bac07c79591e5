/*
 * Builds CleverLoginViewModel instances that depend on a MetaRepository. get() routes through
 * provideInstance, which asks the provider for the repository each time, so every get() returns a
 * new view model. newCleverLoginViewModel takes a repository directly and skips the provider.
 */
package com.syviro.metaverse.ui.auth.clever;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleverLoginViewModel_Factory implements Factory<CleverLoginViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public CleverLoginViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public CleverLoginViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static CleverLoginViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // Creates a new view model on each call; nothing is cached in this class.
    return new CleverLoginViewModel(metaRepositoryProvider.get());
  }

  public static CleverLoginViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new CleverLoginViewModel_Factory(metaRepositoryProvider);
  }

  public static CleverLoginViewModel newCleverLoginViewModel(MetaRepository metaRepository) {
    return new CleverLoginViewModel(metaRepository);
  }
}
