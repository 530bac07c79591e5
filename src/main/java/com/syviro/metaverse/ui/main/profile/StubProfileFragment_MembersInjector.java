/*
 * Injects a StubProfileFragment with its two base-class fields and its own facebookSignInClient
 * field, which holds a Facebook SDK CallbackManager. injectMembers asks each of the three
 * providers for a value per call. The base-class values go through the DaggerFragment and
 * BaseFragment injectors, in that order, before the fragment's own field is set.
 */
package com.syviro.metaverse.ui.main.profile;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.CallbackManager;
import com.syviro.metaverse.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class StubProfileFragment_MembersInjector implements MembersInjector<StubProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the CallbackManager stored in the fragment's facebookSignInClient field.
   */
  private final Provider<CallbackManager> facebookSignInClientProvider;

  public StubProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CallbackManager> facebookSignInClientProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.facebookSignInClientProvider = facebookSignInClientProvider;
  }

  public static MembersInjector<StubProfileFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CallbackManager> facebookSignInClientProvider) {
    return new StubProfileFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, facebookSignInClientProvider);
  }

  @Override
  public void injectMembers(StubProfileFragment instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Set last, after both base-class fields, so the fragment's own field follows the same order
    // as the class chain.
    injectFacebookSignInClient(instance, facebookSignInClientProvider.get());
  }

  /**
   * Assigns the field directly, so facebookSignInClient must stay non-private and visible within
   * this package.
   */
  public static void injectFacebookSignInClient(StubProfileFragment instance,
      CallbackManager facebookSignInClient) {
    instance.facebookSignInClient = facebookSignInClient;
  }
}
