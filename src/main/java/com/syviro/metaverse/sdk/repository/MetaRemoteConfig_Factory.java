/*
 * Supplies MetaRemoteConfig objects through one shared factory returned by create(). Each get() or
 * newMetaRemoteConfig() call still builds a separate MetaRemoteConfig with no arguments.
 */
package com.syviro.metaverse.sdk.repository;

import dagger.internal.Factory;

public final class MetaRemoteConfig_Factory implements Factory<MetaRemoteConfig> {
  private static final MetaRemoteConfig_Factory INSTANCE = new MetaRemoteConfig_Factory();

  @Override
  public MetaRemoteConfig get() {
    return provideInstance();
  }

  public static MetaRemoteConfig provideInstance() {
    return new MetaRemoteConfig();
  }

  public static MetaRemoteConfig_Factory create() {
    return INSTANCE;
  }

  public static MetaRemoteConfig newMetaRemoteConfig() {
    return new MetaRemoteConfig();
  }
}
