/*
 * Registers SettingsFragment under its class key in the injector-factory map. The factory is the
 * builder of SettingsFragmentSubcomponent, which dagger.android uses to inject a SettingsFragment.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.settings.SettingsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentModule_SettingsFragment {
  private FragmentModule_SettingsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SettingsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsFragment> {}
  }
}
