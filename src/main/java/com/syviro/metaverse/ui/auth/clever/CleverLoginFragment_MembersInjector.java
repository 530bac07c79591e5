/*
 * Fills the injected members of a CleverLoginFragment from two providers. injectMembers reads each
 * provider at call time. It passes the child fragment injector to the DaggerFragment injector
 * first, then the view model factory to the BaseFragment injector. The fragment holds neither
 * value until this call has run.
 */
package com.syviro.metaverse.ui.auth.clever;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syviro.metaverse.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CleverLoginFragment_MembersInjector implements MembersInjector<CleverLoginFragment> {
  /**
   * Kept as a Provider rather than a value, so every injectMembers call performs its own lookup.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CleverLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor with the same two providers.
   */
  public static MembersInjector<CleverLoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CleverLoginFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CleverLoginFragment instance) {
    // The DaggerFragment superclass member is set before the BaseFragment one. Because get() runs
    // on every call, whatever each provider returns at that moment is what gets injected.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(
        instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
