/*
 * Creates LoginViewModel instances that depend only on a MetaRepository. get() delegates to
 * provideInstance, which reads the provider once per call and builds a new view model.
 * newLoginViewModel skips the provider when a repository is already available.
 */
package com.syviro.metaverse.ui.auth.login;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public LoginViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static LoginViewModel provideInstance(Provider<MetaRepository> metaRepositoryProvider) {
    // Each call builds a new instance; this factory keeps no reference to it.
    return new LoginViewModel(metaRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new LoginViewModel_Factory(metaRepositoryProvider);
  }

  public static LoginViewModel newLoginViewModel(MetaRepository metaRepository) {
    return new LoginViewModel(metaRepository);
  }
}
