/*
 * Registers HistoryFragment with the class-keyed injector factories, backed by a subcomponent that
 * injects only that fragment type.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.main.history.HistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.class)
public abstract class FragmentModule_HistoryFragment {
  private FragmentModule_HistoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(HistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HistoryFragmentSubcomponent.Builder builder);

  /**
   * A fresh subcomponent is built for each fragment injected, so unscoped bindings inside it are
   * not shared between fragments.
   */
  @Subcomponent
  public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HistoryFragment> {}
  }
}
