/*
 * Makes InventoryFragment member-injectable by binding its subcomponent builder into the injector
 * factory map keyed by class.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.main.inventory.InventoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_InventoryFragment.InventoryFragmentSubcomponent.class)
public abstract class FragmentModule_InventoryFragment {
  private FragmentModule_InventoryFragment() {}

  /**
   * Dagger merges this entry with those of the other modules into one map. Two modules with the
   * same ClassKey would clash as duplicate keys.
   */
  @Binds
  @IntoMap
  @ClassKey(InventoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InventoryFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface InventoryFragmentSubcomponent extends AndroidInjector<InventoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InventoryFragment> {}
  }
}
