/*
 * Connects Glide's startup to the app's own module. The constructor creates one
 * MetaverseGlideModule. The option, component and manifest-parsing calls go to that instance,
 * while the excluded-module set and the request manager factory are answered here. Glide builds
 * this class reflectively, which is why its constructor must keep the single Context parameter.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.syviro.metaverse.ui.MetaverseGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Registers the app's @GlideModule. Glide looks this class up by name when it first starts and
 * hands every call on to MetaverseGlideModule.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final MetaverseGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    // The Context argument is not used; the delegate is built with no arguments and kept for the
    // life of this object.
    appGlideModule = new MetaverseGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no discovered library module is skipped.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // Package-private, so only code in Glide's own package can ask for it; each call returns a
    // fresh factory.
    return new GeneratedRequestManagerFactory();
  }
}
