/*
 * Binds the builder of MicrosoftLoginFragmentSubcomponent into the class-keyed injector-factory
 * map under MicrosoftLoginFragment. A dagger.android dispatching injector can then find it when
 * that fragment asks to be injected.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_MicrosoftLoginFragment.MicrosoftLoginFragmentSubcomponent.class)
public abstract class FragmentModule_MicrosoftLoginFragment {
  private FragmentModule_MicrosoftLoginFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MicrosoftLoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MicrosoftLoginFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface MicrosoftLoginFragmentSubcomponent extends AndroidInjector<MicrosoftLoginFragment> {
    /**
     * Dagger implements this builder; its create seeds the fragment instance and builds the
     * subcomponent that performs the injection.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MicrosoftLoginFragment> {}
  }
}
