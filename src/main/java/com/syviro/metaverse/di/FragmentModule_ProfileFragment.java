/*
 * Registers ProfileFragment in the class-keyed injector-factory map, bound to the builder of
 * ProfileFragmentSubcomponent. dagger.android can then create that subcomponent and inject a
 * ProfileFragment by its class.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.detail.user.ProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.class)
public abstract class FragmentModule_ProfileFragment {
  private FragmentModule_ProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileFragmentSubcomponent.Builder builder);

  /**
   * Declared as a subcomponent of the module's parent component, so it can use that component's
   * bindings.
   */
  @Subcomponent
  public interface ProfileFragmentSubcomponent extends AndroidInjector<ProfileFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileFragment> {}
  }
}
