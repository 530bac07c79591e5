/*
 * Supplies a PublicClientApplication by taking an Application from its provider and passing it to
 * SdkModule.provideMicrosoftSignInClient. get() goes through provideInstance to
 * proxyProvideMicrosoftSignInClient. Each call runs the module method again, because nothing is
 * stored between calls.
 */
package com.syviro.metaverse.di;

import android.app.Application;

import com.microsoft.identity.client.PublicClientApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideMicrosoftSignInClientFactory implements Factory<PublicClientApplication> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  public SdkModule_ProvideMicrosoftSignInClientFactory(SdkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PublicClientApplication get() {
    return provideInstance(module, applicationProvider);
  }

  public static PublicClientApplication provideInstance(SdkModule module,
      Provider<Application> applicationProvider) {
    // The Application is fetched from its provider on each call rather than held in a field.
    return proxyProvideMicrosoftSignInClient(module, applicationProvider.get());
  }

  public static SdkModule_ProvideMicrosoftSignInClientFactory create(SdkModule module,
      Provider<Application> applicationProvider) {
    return new SdkModule_ProvideMicrosoftSignInClientFactory(module, applicationProvider);
  }

  public static PublicClientApplication proxyProvideMicrosoftSignInClient(SdkModule instance,
      Application application) {
    // A null client from the module fails here with NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideMicrosoftSignInClient(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
