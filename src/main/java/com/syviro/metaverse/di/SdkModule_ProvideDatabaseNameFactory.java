/*
 * get() and provideInstance both end in proxyProvideDatabaseName. It calls the module and turns a
 * null result into a NullPointerException that carries the given message.
 */
package com.syviro.metaverse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the database name string from SdkModule on every get(). Nothing is cached here.
 */
public final class SdkModule_ProvideDatabaseNameFactory implements Factory<String> {
  private final SdkModule module;

  /**
   * The module reference is kept, so each get() asks the same SdkModule instance again.
   */
  public SdkModule_ProvideDatabaseNameFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(SdkModule module) {
    return proxyProvideDatabaseName(module);
  }

  public static SdkModule_ProvideDatabaseNameFactory create(SdkModule module) {
    return new SdkModule_ProvideDatabaseNameFactory(module);
  }

  public static String proxyProvideDatabaseName(SdkModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabaseName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
