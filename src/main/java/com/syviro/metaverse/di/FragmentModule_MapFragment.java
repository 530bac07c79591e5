/*
 * Adds MapFragment to the class-keyed map of injector factories, pointing it at the builder of
 * MapFragmentSubcomponent. A dagger.android dispatching injector can then build that subcomponent
 * whenever a MapFragment is injected.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.map.MapFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_MapFragment.MapFragmentSubcomponent.class)
public abstract class FragmentModule_MapFragment {
  /**
   * The module only holds binding declarations, so the private constructor keeps it from being
   * instantiated.
   */
  private FragmentModule_MapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MapFragment> {}
  }
}
