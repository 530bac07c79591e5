/*
 * Makes ProfileContainerFragment injectable through dagger.android: its class key maps to the
 * ProfileContainerFragmentSubcomponent builder. A dispatching injector uses that builder to create
 * a subcomponent and inject the fragment.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.main.profile.ProfileContainerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_ProfileContainerFragment.ProfileContainerFragmentSubcomponent.class)
public abstract class FragmentModule_ProfileContainerFragment {
  private FragmentModule_ProfileContainerFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ProfileContainerFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileContainerFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileContainerFragmentSubcomponent extends AndroidInjector<ProfileContainerFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileContainerFragment> {}
  }
}
