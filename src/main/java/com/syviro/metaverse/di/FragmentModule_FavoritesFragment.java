/*
 * Makes FavoritesFragment injectable by adding its subcomponent builder to the class-keyed
 * injector factory map, where a dispatching injector finds it by class.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.main.favorites.FavoritesFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_FavoritesFragment.FavoritesFragmentSubcomponent.class)
public abstract class FragmentModule_FavoritesFragment {
  private FragmentModule_FavoritesFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FavoritesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FavoritesFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface FavoritesFragmentSubcomponent extends AndroidInjector<FavoritesFragment> {
    /**
     * AndroidInjector.Builder seeds the fragment into the subcomponent before building, so
     * bindings inside it can depend on that fragment instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FavoritesFragment> {}
  }
}
