/*
 * Supplies DateDeserializer instances for Dagger without any dependencies. The factory holds no
 * per-instance state, so create() hands out the one shared INSTANCE. get(), provideInstance() and
 * newDateDeserializer() each construct a new deserializer.
 */
package com.syviro.metaverse.sdk.repository.api;

import dagger.internal.Factory;

public final class DateDeserializer_Factory implements Factory<DateDeserializer> {
  private static final DateDeserializer_Factory INSTANCE = new DateDeserializer_Factory();

  @Override
  public DateDeserializer get() {
    return provideInstance();
  }

  public static DateDeserializer provideInstance() {
    return new DateDeserializer();
  }

  public static DateDeserializer_Factory create() {
    return INSTANCE;
  }

  public static DateDeserializer newDateDeserializer() {
    return new DateDeserializer();
  }
}
