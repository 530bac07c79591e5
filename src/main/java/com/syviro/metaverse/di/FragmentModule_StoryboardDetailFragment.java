/*
 * Puts StoryboardDetailFragment into the class-keyed map of injector factories, bound to the
 * StoryboardDetailFragmentSubcomponent builder. A dagger.android dispatching injector can then
 * build the subcomponent and inject that fragment.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_StoryboardDetailFragment.StoryboardDetailFragmentSubcomponent.class)
public abstract class FragmentModule_StoryboardDetailFragment {
  private FragmentModule_StoryboardDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(StoryboardDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoryboardDetailFragmentSubcomponent.Builder builder);

  /**
   * An AndroidInjector for the fragment; the injection itself is done by this subcomponent's
   * inject method, which Dagger implements.
   */
  @Subcomponent
  public interface StoryboardDetailFragmentSubcomponent extends AndroidInjector<StoryboardDetailFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoryboardDetailFragment> {}
  }
}
