/*
 * Builds MetaAuthenticator instances for Dagger from an AuthService provider and a MetaCache
 * provider. Both providers are held unresolved. provideInstance(), reached from get(), asks each
 * provider for a value on every call and passes the values to the constructor. create() packages
 * the providers into a new factory, and newMetaAuthenticator() skips providers when both
 * dependencies are already built.
 */
package com.syviro.metaverse.sdk.repository.api;

import com.syviro.metaverse.sdk.store.MetaCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaAuthenticator_Factory implements Factory<MetaAuthenticator> {
  private final Provider<AuthService> authServiceProvider;

  private final Provider<MetaCache> metaCacheProvider;

  public MetaAuthenticator_Factory(Provider<AuthService> authServiceProvider,
      Provider<MetaCache> metaCacheProvider) {
    this.authServiceProvider = authServiceProvider;
    this.metaCacheProvider = metaCacheProvider;
  }

  @Override
  public MetaAuthenticator get() {
    return provideInstance(authServiceProvider, metaCacheProvider);
  }

  public static MetaAuthenticator provideInstance(Provider<AuthService> authServiceProvider,
      Provider<MetaCache> metaCacheProvider) {
    // The AuthService is resolved before the MetaCache, and an exception from either provider
    // propagates out of get() without creating an authenticator.
    return new MetaAuthenticator(authServiceProvider.get(), metaCacheProvider.get());
  }

  public static MetaAuthenticator_Factory create(Provider<AuthService> authServiceProvider,
      Provider<MetaCache> metaCacheProvider) {
    return new MetaAuthenticator_Factory(authServiceProvider, metaCacheProvider);
  }

  public static MetaAuthenticator newMetaAuthenticator(AuthService authService,
      MetaCache metaCache) {
    return new MetaAuthenticator(authService, metaCache);
  }
}
