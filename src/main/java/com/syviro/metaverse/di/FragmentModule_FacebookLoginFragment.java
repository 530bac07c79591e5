/*
 * Binds an injector factory for the fragment named in the ClassKey below. The factory comes from a
 * subcomponent that injects only that one fragment type.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.facebook.FacebookLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_FacebookLoginFragment.FacebookLoginFragmentSubcomponent.class)
public abstract class FragmentModule_FacebookLoginFragment {
  private FragmentModule_FacebookLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FacebookLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FacebookLoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FacebookLoginFragmentSubcomponent extends AndroidInjector<FacebookLoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FacebookLoginFragment> {}
  }
}
