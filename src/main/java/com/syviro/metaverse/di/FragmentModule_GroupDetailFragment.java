/*
 * Adds GroupDetailFragment to the class-keyed injector factory map. The subcomponent declared
 * below performs the injection.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.detail.group.GroupDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.class)
public abstract class FragmentModule_GroupDetailFragment {
  private FragmentModule_GroupDetailFragment() {}

  /**
   * The entry's key is GroupDetailFragment.class. Its value is the subcomponent's builder, used as
   * a factory that seeds the fragment and then injects it.
   */
  @Binds
  @IntoMap
  @ClassKey(GroupDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupDetailFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface GroupDetailFragmentSubcomponent extends AndroidInjector<GroupDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GroupDetailFragment> {}
  }
}
