/*
 * Builds FacebookLoginViewModel instances that depend on a MetaRepository. get() delegates to
 * provideInstance, which asks the provider for the repository each time, so every get() produces a
 * new view model. newFacebookLoginViewModel takes a repository directly and skips the provider.
 */
package com.syviro.metaverse.ui.auth.facebook;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookLoginViewModel_Factory implements Factory<FacebookLoginViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public FacebookLoginViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public FacebookLoginViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static FacebookLoginViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // Creates a new view model on each call; no instance is cached in this class.
    return new FacebookLoginViewModel(metaRepositoryProvider.get());
  }

  public static FacebookLoginViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new FacebookLoginViewModel_Factory(metaRepositoryProvider);
  }

  public static FacebookLoginViewModel newFacebookLoginViewModel(MetaRepository metaRepository) {
    return new FacebookLoginViewModel(metaRepository);
  }
}
