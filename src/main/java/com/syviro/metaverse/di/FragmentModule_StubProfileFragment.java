/*
 * Registers StubProfileFragment in the multibound injector-factory map under its class. The
 * factory is the StubProfileFragmentSubcomponent builder, which dagger.android uses to inject the
 * fragment.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.main.profile.StubProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_StubProfileFragment.StubProfileFragmentSubcomponent.class)
public abstract class FragmentModule_StubProfileFragment {
  private FragmentModule_StubProfileFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StubProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StubProfileFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StubProfileFragmentSubcomponent extends AndroidInjector<StubProfileFragment> {
    /**
     * Extending AndroidInjector.Builder supplies the seedInstance and build steps, which
     * create(fragment) runs in that order.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StubProfileFragment> {}
  }
}
