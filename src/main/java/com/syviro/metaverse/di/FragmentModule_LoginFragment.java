/*
 * Adds LoginFragment to the class-keyed map of injector factories, with a subcomponent that fills
 * its @Inject members.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.login.LoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class FragmentModule_LoginFragment {
  private FragmentModule_LoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginFragmentSubcomponent.Builder builder);

  /**
   * Extends AndroidInjector, so the entry point is inject(LoginFragment). The Builder reaches it
   * after seeding the fragment.
   */
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {}
  }
}
