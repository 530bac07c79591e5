/*
 * Builds MetaCache instances for Dagger from an Application provider. get() delegates to
 * provideInstance(), which resolves the Application and constructs a new MetaCache on each call,
 * so repeated get() calls do not share a cache. newMetaCache() accepts an Application that is
 * already resolved.
 */
package com.syviro.metaverse.sdk.store;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaCache_Factory implements Factory<MetaCache> {
  private final Provider<Application> applicationProvider;

  public MetaCache_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MetaCache get() {
    return provideInstance(applicationProvider);
  }

  public static MetaCache provideInstance(Provider<Application> applicationProvider) {
    return new MetaCache(applicationProvider.get());
  }

  public static MetaCache_Factory create(Provider<Application> applicationProvider) {
    return new MetaCache_Factory(applicationProvider);
  }

  public static MetaCache newMetaCache(Application application) {
    return new MetaCache(application);
  }
}
