/*
 * Supplies the meta service URL string by calling SdkModule.provideMetaServiceUrl on every get(),
 * with no caching and no other dependency.
 */
package com.syviro.metaverse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideMetaServiceUrlFactory implements Factory<String> {
  private final SdkModule module;

  public SdkModule_ProvideMetaServiceUrlFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(SdkModule module) {
    return proxyProvideMetaServiceUrl(module);
  }

  public static SdkModule_ProvideMetaServiceUrlFactory create(SdkModule module) {
    return new SdkModule_ProvideMetaServiceUrlFactory(module);
  }

  public static String proxyProvideMetaServiceUrl(SdkModule instance) {
    // A null URL from the module raises NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNull(instance.provideMetaServiceUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
