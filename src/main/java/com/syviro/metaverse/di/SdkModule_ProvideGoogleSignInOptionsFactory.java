/*
 * Supplies GoogleSignInOptions by calling SdkModule.provideGoogleSignInOptions with no arguments,
 * so only the module is stored. Both get() and the static provideInstance lead to
 * proxyProvideGoogleSignInOptions, which throws NullPointerException if the module returns null.
 * Being a Factory, it can act as the options provider that the sign-in client factory takes.
 */
package com.syviro.metaverse.di;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkModule_ProvideGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final SdkModule module;

  public SdkModule_ProvideGoogleSignInOptionsFactory(SdkModule module) {
    this.module = module;
  }

  @Override
  public GoogleSignInOptions get() {
    return provideInstance(module);
  }

  public static GoogleSignInOptions provideInstance(SdkModule module) {
    return proxyProvideGoogleSignInOptions(module);
  }

  public static SdkModule_ProvideGoogleSignInOptionsFactory create(SdkModule module) {
    return new SdkModule_ProvideGoogleSignInOptionsFactory(module);
  }

  public static GoogleSignInOptions proxyProvideGoogleSignInOptions(SdkModule instance) {
    return Preconditions.checkNotNull(instance.provideGoogleSignInOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
