/*
 * Lets the login fragment named in the ClassKey below be member-injected. It does this by binding
 * a subcomponent builder into the map of injector factories keyed by class.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.clever.CleverLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_CleverLoginFragment.CleverLoginFragmentSubcomponent.class)
public abstract class FragmentModule_CleverLoginFragment {
  private FragmentModule_CleverLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CleverLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CleverLoginFragmentSubcomponent.Builder builder);

  /**
   * Each injection builds a new instance of this subcomponent, seeded with the fragment being
   * injected.
   */
  @Subcomponent
  public interface CleverLoginFragmentSubcomponent extends AndroidInjector<CleverLoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CleverLoginFragment> {}
  }
}
