/*
 * Builds HeaderInterceptor instances for Dagger from a user-agent string provider and a MetaCache
 * provider. get() delegates to provideInstance(), which resolves both providers on each call and
 * constructs a new interceptor. newHeaderInterceptor() takes already resolved values directly.
 */
package com.syviro.metaverse.sdk.repository.api;

import com.syviro.metaverse.sdk.store.MetaCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeaderInterceptor_Factory implements Factory<HeaderInterceptor> {
  private final Provider<String> userAgentProvider;

  private final Provider<MetaCache> metaCacheProvider;

  public HeaderInterceptor_Factory(Provider<String> userAgentProvider,
      Provider<MetaCache> metaCacheProvider) {
    this.userAgentProvider = userAgentProvider;
    this.metaCacheProvider = metaCacheProvider;
  }

  @Override
  public HeaderInterceptor get() {
    return provideInstance(userAgentProvider, metaCacheProvider);
  }

  public static HeaderInterceptor provideInstance(Provider<String> userAgentProvider,
      Provider<MetaCache> metaCacheProvider) {
    // Java evaluates arguments left to right, so on every call the user agent is resolved before
    // the cache, and an exception from either provider leaves no interceptor built.
    return new HeaderInterceptor(userAgentProvider.get(), metaCacheProvider.get());
  }

  public static HeaderInterceptor_Factory create(Provider<String> userAgentProvider,
      Provider<MetaCache> metaCacheProvider) {
    return new HeaderInterceptor_Factory(userAgentProvider, metaCacheProvider);
  }

  public static HeaderInterceptor newHeaderInterceptor(String userAgent, MetaCache metaCache) {
    return new HeaderInterceptor(userAgent, metaCache);
  }
}
