/*
 * Sets the injectable fields of a MicrosoftLoginFragment from two providers stored by the
 * constructor. Each injectMembers call reads both providers anew. It hands the child-fragment
 * injector to the DaggerFragment injector, then the ViewModel factory to the BaseFragment
 * injector, in that order.
 */
package com.syviro.metaverse.ui.auth.microsoft;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syviro.metaverse.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MicrosoftLoginFragment_MembersInjector implements MembersInjector<MicrosoftLoginFragment> {
  /**
   * The provider is stored and read on each injection, so a later injectMembers call can receive a
   * different value than an earlier one.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MicrosoftLoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * This static factory matches the constructor and takes the providers in the same order.
   */
  public static MembersInjector<MicrosoftLoginFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MicrosoftLoginFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MicrosoftLoginFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
