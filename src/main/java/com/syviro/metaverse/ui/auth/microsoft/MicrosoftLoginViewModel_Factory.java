/*
 * Creates MicrosoftLoginViewModel instances from a MetaRepository. get() calls provideInstance,
 * which resolves the provider once per call and constructs a new view model. create wraps a
 * provider in a factory. newMicrosoftLoginViewModel takes a repository directly.
 */
package com.syviro.metaverse.ui.auth.microsoft;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MicrosoftLoginViewModel_Factory implements Factory<MicrosoftLoginViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public MicrosoftLoginViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public MicrosoftLoginViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static MicrosoftLoginViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // No instance is reused, so two get() calls yield two separate view models.
    return new MicrosoftLoginViewModel(metaRepositoryProvider.get());
  }

  public static MicrosoftLoginViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new MicrosoftLoginViewModel_Factory(metaRepositoryProvider);
  }

  public static MicrosoftLoginViewModel newMicrosoftLoginViewModel(MetaRepository metaRepository) {
    return new MicrosoftLoginViewModel(metaRepository);
  }
}
