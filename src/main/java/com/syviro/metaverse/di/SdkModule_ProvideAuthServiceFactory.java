/*
 * Supplies the AuthService by gathering a base URL, a Gson and an OkHttpClient from three
 * providers and handing them to SdkModule.provideAuthService. get() forwards the stored module and
 * providers to provideInstance, which calls each provider once per request.
 * proxyProvideAuthService then makes the module call and checks the result for null. Nothing is
 * cached, so repeated get() calls repeat the module call.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.sdk.repository.api.AuthService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SdkModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final SdkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Which OkHttpClient this yields is fixed by the provider passed to create, since two factories
   * here both supply an OkHttpClient.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public SdkModule_ProvideAuthServiceFactory(SdkModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AuthService get() {
    return provideInstance(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static AuthService provideInstance(SdkModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
    // Providers are resolved left to right: the base URL, then the Gson, then the client, all
    // before the module call.
    return proxyProvideAuthService(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
  }

  public static SdkModule_ProvideAuthServiceFactory create(SdkModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new SdkModule_ProvideAuthServiceFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider);
  }

  public static AuthService proxyProvideAuthService(SdkModule instance, String baseUrl, Gson gson,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideAuthService(baseUrl, gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
