/*
 * Builds GoogleLoginViewModel instances that need a GoogleSignInClient and a MetaRepository. get()
 * goes through provideInstance, which takes one value from each provider per call and passes both
 * to the constructor, so each get() returns a new view model. create wraps the providers in a
 * factory. newGoogleLoginViewModel takes dependencies that are already resolved and skips the
 * providers.
 */
package com.syviro.metaverse.ui.auth.google;

import com.syviro.metaverse.sdk.repository.MetaRepository;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleLoginViewModel_Factory implements Factory<GoogleLoginViewModel> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<MetaRepository> metaRepositoryProvider;

  public GoogleLoginViewModel_Factory(Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<MetaRepository> metaRepositoryProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public GoogleLoginViewModel get() {
    // Nothing is cached between calls; every call resolves both providers again.
    return provideInstance(googleSignInClientProvider, metaRepositoryProvider);
  }

  public static GoogleLoginViewModel provideInstance(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<MetaRepository> metaRepositoryProvider) {
    // The providers are resolved in argument order: the sign-in client first, then the repository.
    return new GoogleLoginViewModel(googleSignInClientProvider.get(), metaRepositoryProvider.get());
  }

  public static GoogleLoginViewModel_Factory create(
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<MetaRepository> metaRepositoryProvider) {
    return new GoogleLoginViewModel_Factory(googleSignInClientProvider, metaRepositoryProvider);
  }

  public static GoogleLoginViewModel newGoogleLoginViewModel(GoogleSignInClient googleSignInClient,
      MetaRepository metaRepository) {
    return new GoogleLoginViewModel(googleSignInClient, metaRepository);
  }
}
