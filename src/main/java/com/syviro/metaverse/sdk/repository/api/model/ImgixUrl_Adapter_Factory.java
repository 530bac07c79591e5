/*
 * Supplies ImgixUrl.Adapter instances for Dagger with no dependencies. The dependency-free factory
 * is kept as a single INSTANCE that create() returns. get(), provideInstance() and newAdapter()
 * each construct a new adapter.
 */
package com.syviro.metaverse.sdk.repository.api.model;

import dagger.internal.Factory;

public final class ImgixUrl_Adapter_Factory implements Factory<ImgixUrl.Adapter> {
  private static final ImgixUrl_Adapter_Factory INSTANCE = new ImgixUrl_Adapter_Factory();

  @Override
  public ImgixUrl.Adapter get() {
    return provideInstance();
  }

  public static ImgixUrl.Adapter provideInstance() {
    return new ImgixUrl.Adapter();
  }

  public static ImgixUrl_Adapter_Factory create() {
    return INSTANCE;
  }

  public static ImgixUrl.Adapter newAdapter() {
    return new ImgixUrl.Adapter();
  }
}
