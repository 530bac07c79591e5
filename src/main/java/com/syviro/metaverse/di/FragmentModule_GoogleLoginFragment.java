/*
 * Registers the login fragment named in the ClassKey below for member injection. This goes through
 * a subcomponent whose builder is put into the map of injector factories.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.google.GoogleLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_GoogleLoginFragment.GoogleLoginFragmentSubcomponent.class)
public abstract class FragmentModule_GoogleLoginFragment {
  /**
   * The constructor is private so the module, which only declares bindings, is never instantiated.
   */
  private FragmentModule_GoogleLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(GoogleLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleLoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GoogleLoginFragmentSubcomponent extends AndroidInjector<GoogleLoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoogleLoginFragment> {}
  }
}
