/*
 * Supplies a Gson by giving SdkModule.provideGson a DateDeserializer and an ImgixUrl.Adapter, both
 * drawn from providers. get() passes the stored module and providers to provideInstance, which
 * resolves them. proxyProvideGson then makes the module call and fails with NullPointerException
 * on null. The auth service factory takes a Provider of Gson, which this class can fill.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.sdk.repository.api.DateDeserializer;
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideGsonFactory implements Factory<Gson> {
  private final SdkModule module;

  private final Provider<DateDeserializer> dateDeserializerProvider;

  /**
   * A nested type of ImgixUrl, resolved through its own provider like the deserializer.
   */
  private final Provider<ImgixUrl.Adapter> imgixUrlAdapterProvider;

  public SdkModule_ProvideGsonFactory(SdkModule module,
      Provider<DateDeserializer> dateDeserializerProvider,
      Provider<ImgixUrl.Adapter> imgixUrlAdapterProvider) {
    this.module = module;
    this.dateDeserializerProvider = dateDeserializerProvider;
    this.imgixUrlAdapterProvider = imgixUrlAdapterProvider;
  }

  @Override
  public Gson get() {
    return provideInstance(module, dateDeserializerProvider, imgixUrlAdapterProvider);
  }

  public static Gson provideInstance(SdkModule module,
      Provider<DateDeserializer> dateDeserializerProvider,
      Provider<ImgixUrl.Adapter> imgixUrlAdapterProvider) {
    return proxyProvideGson(module, dateDeserializerProvider.get(), imgixUrlAdapterProvider.get());
  }

  public static SdkModule_ProvideGsonFactory create(SdkModule module,
      Provider<DateDeserializer> dateDeserializerProvider,
      Provider<ImgixUrl.Adapter> imgixUrlAdapterProvider) {
    return new SdkModule_ProvideGsonFactory(module, dateDeserializerProvider, imgixUrlAdapterProvider);
  }

  /**
   * The deserializer and adapter are passed exactly as received; how they are registered on the
   * Gson is decided inside the module method.
   */
  public static Gson proxyProvideGson(SdkModule instance, DateDeserializer dateDeserializer,
      ImgixUrl.Adapter imgixUrlAdapter) {
    return Preconditions.checkNotNull(instance.provideGson(dateDeserializer, imgixUrlAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
