/*
 * Fills the injected fields of a SetUsernameFragment for Dagger. On each injectMembers call it
 * gets a value from each of its two providers and passes it to a parent-class injector. The child
 * fragment injector goes to DaggerFragment's injector, then the ViewModel factory goes to
 * BaseFragment's injector.
 */
package com.syviro.metaverse.ui.auth.username;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syviro.metaverse.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SetUsernameFragment_MembersInjector implements MembersInjector<SetUsernameFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Supplies the ViewModelProvider.Factory that BaseFragment stores for creating view models.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SetUsernameFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SetUsernameFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SetUsernameFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SetUsernameFragment instance) {
    // Providers are read per call, so injecting two fragments may hand them different instances if
    // the provider returns new ones.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
