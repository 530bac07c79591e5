/*
 * Lets ResolveUsernameFragment be injected by dagger.android: the fragment's class is the key, and
 * the ResolveUsernameFragmentSubcomponent builder is the factory. A dispatching injector looks up
 * that factory and runs it to inject the fragment.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_ResolveUsernameFragment.ResolveUsernameFragmentSubcomponent.class)
public abstract class FragmentModule_ResolveUsernameFragment {
  private FragmentModule_ResolveUsernameFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ResolveUsernameFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ResolveUsernameFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ResolveUsernameFragmentSubcomponent extends AndroidInjector<ResolveUsernameFragment> {
    /**
     * Dagger supplies the implementation; creating it with a fragment seeds that instance before
     * the subcomponent is built.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResolveUsernameFragment> {}
  }
}
