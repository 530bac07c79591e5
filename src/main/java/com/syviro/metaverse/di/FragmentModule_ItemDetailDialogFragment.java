/*
 * Registers ItemDetailDialogFragment for member injection. Its subcomponent's builder is added to
 * the class-keyed injector factory map.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.detail.item.ItemDetailDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_ItemDetailDialogFragment.ItemDetailDialogFragmentSubcomponent.class)
public abstract class FragmentModule_ItemDetailDialogFragment {
  private FragmentModule_ItemDetailDialogFragment() {}

  /**
   * The key is the fragment's class object, so lookups match only that type. The value builds a
   * subcomponent seeded with the instance being injected.
   */
  @Binds
  @IntoMap
  @ClassKey(ItemDetailDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ItemDetailDialogFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ItemDetailDialogFragmentSubcomponent extends AndroidInjector<ItemDetailDialogFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ItemDetailDialogFragment> {}
  }
}
