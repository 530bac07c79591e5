/*
 * Supplies the default OkHttpClient by passing a MetaAuthenticator and a HeaderInterceptor to
 * SdkModule.provideDefaultOkHttpClient. Control runs from get() to provideInstance, which pulls
 * both dependencies from their providers. It then reaches proxyProvideDefaultOkHttpClient, which
 * makes the module call and rejects null. Each get() repeats the whole path, since no client is
 * stored here.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.sdk.repository.api.HeaderInterceptor;
import com.syviro.metaverse.sdk.repository.api.MetaAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SdkModule_ProvideDefaultOkHttpClientFactory implements Factory<OkHttpClient> {
  private final SdkModule module;

  /**
   * This dependency separates it from the auth client factory, whose module method takes only the
   * header interceptor.
   */
  private final Provider<MetaAuthenticator> authenticatorProvider;

  private final Provider<HeaderInterceptor> headerInterceptorProvider;

  public SdkModule_ProvideDefaultOkHttpClientFactory(SdkModule module,
      Provider<MetaAuthenticator> authenticatorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, authenticatorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient provideInstance(SdkModule module,
      Provider<MetaAuthenticator> authenticatorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    // The authenticator is obtained before the interceptor; if either provider throws, the module
    // is not called.
    return proxyProvideDefaultOkHttpClient(module, authenticatorProvider.get(), headerInterceptorProvider.get());
  }

  public static SdkModule_ProvideDefaultOkHttpClientFactory create(SdkModule module,
      Provider<MetaAuthenticator> authenticatorProvider,
      Provider<HeaderInterceptor> headerInterceptorProvider) {
    return new SdkModule_ProvideDefaultOkHttpClientFactory(module, authenticatorProvider, headerInterceptorProvider);
  }

  public static OkHttpClient proxyProvideDefaultOkHttpClient(SdkModule instance,
      MetaAuthenticator authenticator, HeaderInterceptor headerInterceptor) {
    return Preconditions.checkNotNull(instance.provideDefaultOkHttpClient(authenticator, headerInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
