/*
 * Registers MainFragment for member injection by putting its subcomponent builder into the
 * class-keyed injector factory map.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.main.MainFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_MainFragment.MainFragmentSubcomponent.class)
public abstract class FragmentModule_MainFragment {
  private FragmentModule_MainFragment() {}

  /**
   * Binding the builder directly works because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainFragment> {}
  }
}
