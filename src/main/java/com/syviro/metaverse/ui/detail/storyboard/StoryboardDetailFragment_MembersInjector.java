/*
 * Injects a StoryboardDetailFragment with the child-fragment dispatching injector and a
 * ViewModelProvider.Factory. Unlike the item dialog injector, it assigns no field of its own.
 * injectMembers hands the first value to DaggerFragment_MembersInjector and the second to
 * BaseFragment_MembersInjector. The fragment therefore receives a factory for building view models
 * rather than a ready view model.
 */
package com.syviro.metaverse.ui.detail.storyboard;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syviro.metaverse.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StoryboardDetailFragment_MembersInjector implements MembersInjector<StoryboardDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public StoryboardDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StoryboardDetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new StoryboardDetailFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StoryboardDetailFragment instance) {
    // The DaggerFragment-level value is set before the BaseFragment-level one, and each provider
    // is asked for a value once per call.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance,
        childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
