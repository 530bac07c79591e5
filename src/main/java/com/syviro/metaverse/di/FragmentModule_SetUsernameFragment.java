/*
 * Binds the class of SetUsernameFragment to the SetUsernameFragmentSubcomponent builder in the map
 * of AndroidInjector factories. dagger.android can then create that subcomponent and inject the
 * fragment when asked.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.username.SetUsernameFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_SetUsernameFragment.SetUsernameFragmentSubcomponent.class)
public abstract class FragmentModule_SetUsernameFragment {
  /**
   * Private so the abstract module holds declarations only and cannot be instantiated.
   */
  private FragmentModule_SetUsernameFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SetUsernameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SetUsernameFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SetUsernameFragmentSubcomponent extends AndroidInjector<SetUsernameFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SetUsernameFragment> {}
  }
}
