/*
 * Registers CreateAccountFragment for member injection through its own subcomponent, whose builder
 * is stored in the class-keyed injector factory map.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.create.CreateAccountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_CreateAccountFragment.CreateAccountFragmentSubcomponent.class)
public abstract class FragmentModule_CreateAccountFragment {
  private FragmentModule_CreateAccountFragment() {}

  /**
   * The map key is the fragment's class object, and lookups use the injected object's own class to
   * find this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CreateAccountFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CreateAccountFragmentSubcomponent extends AndroidInjector<CreateAccountFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateAccountFragment> {}
  }
}
