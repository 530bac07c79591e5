/*
 * Supplies a Facebook CallbackManager by calling SdkModule.provideFacebookSignInClient, which
 * takes no arguments, so the factory holds only the module. get() and provideInstance both end in
 * proxyProvideFacebookSignInClient, which rejects a null result with NullPointerException. Each
 * call asks the module afresh.
 */
package com.syviro.metaverse.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideFacebookSignInClientFactory implements Factory<CallbackManager> {
  private final SdkModule module;

  public SdkModule_ProvideFacebookSignInClientFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return provideInstance(module);
  }

  public static CallbackManager provideInstance(SdkModule module) {
    return proxyProvideFacebookSignInClient(module);
  }

  public static SdkModule_ProvideFacebookSignInClientFactory create(SdkModule module) {
    return new SdkModule_ProvideFacebookSignInClientFactory(module);
  }

  public static CallbackManager proxyProvideFacebookSignInClient(SdkModule instance) {
    return Preconditions.checkNotNull(instance.provideFacebookSignInClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
