/*
 * Builds DateConverterFactory instances for Dagger and resolves the DateDeserializer dependency
 * only when an instance is requested. The factory holds the deserializer provider. get() and
 * provideInstance() ask that provider for a deserializer on every call and pass it to the
 * constructor. newDateConverterFactory() instead takes a deserializer that is already resolved.
 */
package com.syviro.metaverse.sdk.repository.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateConverterFactory_Factory implements Factory<DateConverterFactory> {
  private final Provider<DateDeserializer> dateDeserializerProvider;

  public DateConverterFactory_Factory(Provider<DateDeserializer> dateDeserializerProvider) {
    this.dateDeserializerProvider = dateDeserializerProvider;
  }

  @Override
  public DateConverterFactory get() {
    return provideInstance(dateDeserializerProvider);
  }

  public static DateConverterFactory provideInstance(
      Provider<DateDeserializer> dateDeserializerProvider) {
    // Each call constructs a new DateConverterFactory, so repeated get() calls never return the
    // same object.
    return new DateConverterFactory(dateDeserializerProvider.get());
  }

  public static DateConverterFactory_Factory create(
      Provider<DateDeserializer> dateDeserializerProvider) {
    return new DateConverterFactory_Factory(dateDeserializerProvider);
  }

  public static DateConverterFactory newDateConverterFactory(DateDeserializer dateDeserializer) {
    return new DateConverterFactory(dateDeserializer);
  }
}
