/*
 * Supplies the user agent string from SdkModule.provideUserAgent, calling it afresh on each get()
 * and needing no other dependency.
 */
package com.syviro.metaverse.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideUserAgentFactory implements Factory<String> {
  private final SdkModule module;

  public SdkModule_ProvideUserAgentFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(SdkModule module) {
    return proxyProvideUserAgent(module);
  }

  public static SdkModule_ProvideUserAgentFactory create(SdkModule module) {
    return new SdkModule_ProvideUserAgentFactory(module);
  }

  public static String proxyProvideUserAgent(SdkModule instance) {
    // A null user agent from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUserAgent(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
