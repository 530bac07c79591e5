/*
 * Builds DateResponseBodyConverter instances for Dagger from a DateDeserializer provider stored at
 * construction. The provider is queried only inside provideInstance(), which get() delegates to,
 * so every get() yields a new converter. create() wraps a provider in a new factory, and
 * newDateResponseBodyConverter() skips providers when a deserializer is already at hand.
 */
package com.syviro.metaverse.sdk.repository.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateResponseBodyConverter_Factory implements Factory<DateResponseBodyConverter> {
  private final Provider<DateDeserializer> dateDeserializerProvider;

  public DateResponseBodyConverter_Factory(Provider<DateDeserializer> dateDeserializerProvider) {
    this.dateDeserializerProvider = dateDeserializerProvider;
  }

  @Override
  public DateResponseBodyConverter get() {
    return provideInstance(dateDeserializerProvider);
  }

  public static DateResponseBodyConverter provideInstance(
      Provider<DateDeserializer> dateDeserializerProvider) {
    return new DateResponseBodyConverter(dateDeserializerProvider.get());
  }

  public static DateResponseBodyConverter_Factory create(
      Provider<DateDeserializer> dateDeserializerProvider) {
    return new DateResponseBodyConverter_Factory(dateDeserializerProvider);
  }

  public static DateResponseBodyConverter newDateResponseBodyConverter(
      DateDeserializer dateDeserializer) {
    return new DateResponseBodyConverter(dateDeserializer);
  }
}
