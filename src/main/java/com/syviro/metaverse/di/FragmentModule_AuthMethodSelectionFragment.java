/*
 * Registers AuthMethodSelectionFragment for member injection. Its subcomponent's builder is bound
 * into the class-keyed factory map, so an injector that looks up the fragment's class gets a fresh
 * subcomponent for it.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.selection.AuthMethodSelectionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_AuthMethodSelectionFragment.AuthMethodSelectionFragmentSubcomponent.class)
public abstract class FragmentModule_AuthMethodSelectionFragment {
  /**
   * The module is never instantiated. Dagger uses only its abstract binding and its nested types.
   */
  private FragmentModule_AuthMethodSelectionFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AuthMethodSelectionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AuthMethodSelectionFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface AuthMethodSelectionFragmentSubcomponent extends AndroidInjector<AuthMethodSelectionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AuthMethodSelectionFragment> {}
  }
}
