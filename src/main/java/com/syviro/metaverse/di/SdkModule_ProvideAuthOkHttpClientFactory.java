/*
 * Supplies an OkHttpClient by calling SdkModule.provideAuthOkHttpClient with a HeaderInterceptor
 * taken from its provider. get() goes through provideInstance, which resolves the interceptor, and
 * then through proxyProvideAuthOkHttpClient, which calls the module and rejects a null result. No
 * client is kept here, so each get() asks the module for a client again.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.sdk.repository.api.HeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SdkModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SdkModule module;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public SdkModule_ProvideAuthOkHttpClientFactory(SdkModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, headerInterceptorProvider);
  }

  public static OkHttpClient provideInstance(SdkModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return proxyProvideAuthOkHttpClient(module, headerInterceptorProvider.get());
  }

  public static SdkModule_ProvideAuthOkHttpClientFactory create(SdkModule module,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new SdkModule_ProvideAuthOkHttpClientFactory(module, headerInterceptorProvider);
  }

  /**
   * Unlike the default client factory, no MetaAuthenticator is passed here. A null client from the
   * module raises NullPointerException with the given message.
   */
  public static OkHttpClient proxyProvideAuthOkHttpClient(SdkModule instance,
      HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(instance.provideAuthOkHttpClient(headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
