/*
 * Supplies a GoogleSignInClient by passing the Application and a GoogleSignInOptions to
 * SdkModule.provideGoogleSignInClient. get() hands the stored module and providers to
 * provideInstance, which resolves both. proxyProvideGoogleSignInClient then makes the module call
 * and throws NullPointerException on a null result. The factory caches nothing, so each get()
 * yields whatever the module returns on that call.
 */
package com.syviro.metaverse.di;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The options come through a provider, so SdkModule_ProvideGoogleSignInOptionsFactory, itself a
   * Factory of GoogleSignInOptions, can serve as this dependency.
   */
  private final Provider<GoogleSignInOptions> gsoProvider;

  public SdkModule_ProvideGoogleSignInClientFactory(SdkModule module,
      Provider<Application> applicationProvider, Provider<GoogleSignInOptions> gsoProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gsoProvider = gsoProvider;
  }

  @Override
  public GoogleSignInClient get() {
    return provideInstance(module, applicationProvider, gsoProvider);
  }

  public static GoogleSignInClient provideInstance(SdkModule module,
      Provider<Application> applicationProvider, Provider<GoogleSignInOptions> gsoProvider) {
    return proxyProvideGoogleSignInClient(module, applicationProvider.get(), gsoProvider.get());
  }

  public static SdkModule_ProvideGoogleSignInClientFactory create(SdkModule module,
      Provider<Application> applicationProvider, Provider<GoogleSignInOptions> gsoProvider) {
    return new SdkModule_ProvideGoogleSignInClientFactory(module, applicationProvider, gsoProvider);
  }

  public static GoogleSignInClient proxyProvideGoogleSignInClient(SdkModule instance,
      Application application, GoogleSignInOptions gso) {
    return Preconditions.checkNotNull(instance.provideGoogleSignInClient(application, gso), "Cannot return null from a non-@Nullable @Provides method");
  }
}
