/*
 * Builds a MetaService for injection by taking four dependencies from their providers and handing
 * them to SdkModule.provideMetaService. get() delegates to provideInstance, which fetches a base
 * URL, a Gson, an OkHttpClient and a DateConverterFactory and passes them to
 * proxyProvideMetaService, where a null result is rejected. Nothing is cached here, so every get()
 * asks each provider again and calls the module method again.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.sdk.repository.api.DateConverterFactory;
import com.syviro.metaverse.sdk.repository.api.MetaService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class SdkModule_ProvideMetaServiceFactory implements Factory<MetaService> {
  private final SdkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<DateConverterFactory> dateConverterFactoryProvider;

  public SdkModule_ProvideMetaServiceFactory(SdkModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DateConverterFactory> dateConverterFactoryProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.dateConverterFactoryProvider = dateConverterFactoryProvider;
  }

  @Override
  public MetaService get() {
    // The stored providers are read now, not in the constructor, so a provider only has to be
    // ready by the first get(), not when this factory is built.
    return provideInstance(module, baseUrlProvider, gsonProvider, okHttpClientProvider, dateConverterFactoryProvider);
  }

  public static MetaService provideInstance(SdkModule module, Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<DateConverterFactory> dateConverterFactoryProvider) {
    // Each provider's get() runs once per call, left to right, in the module method's parameter
    // order: URL, Gson, client, converter factory.
    return proxyProvideMetaService(module, baseUrlProvider.get(), gsonProvider.get(), okHttpClientProvider.get(), dateConverterFactoryProvider.get());
  }

  public static SdkModule_ProvideMetaServiceFactory create(SdkModule module,
      Provider<String> baseUrlProvider, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DateConverterFactory> dateConverterFactoryProvider) {
    return new SdkModule_ProvideMetaServiceFactory(module, baseUrlProvider, gsonProvider, okHttpClientProvider, dateConverterFactoryProvider);
  }

  public static MetaService proxyProvideMetaService(SdkModule instance, String baseUrl, Gson gson,
      OkHttpClient okHttpClient, DateConverterFactory dateConverterFactory) {
    // If provideMetaService returns null, checkNotNull throws NullPointerException with this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideMetaService(baseUrl, gson, okHttpClient, dateConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
