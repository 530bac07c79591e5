/*
 * Fills the injected fields of a MainActivity.Fragment for any pair of view-model and binding
 * types. injectMembers takes one value from each provider at the moment of injection and passes it
 * to the base classes' injectors: first the child fragment injector, then the ViewModelProvider
 * factory.
 */
package com.syviro.metaverse.ui;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_Fragment_MembersInjector<ViewModelType extends ViewModel & MainActivity.UiEventProvider, BindingType extends ViewDataBinding> implements MembersInjector<MainActivity.Fragment<ViewModelType, BindingType>> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MainActivity_Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, but lets the type arguments be inferred
   * at the call site.
   */
  public static <ViewModelType extends ViewModel & MainActivity.UiEventProvider, BindingType extends ViewDataBinding> MembersInjector<MainActivity.Fragment<ViewModelType, BindingType>> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MainActivity_Fragment_MembersInjector<ViewModelType, BindingType>(childFragmentInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The providers are read on each call rather than at construction, so an unscoped provider gives
   * each injected fragment its own instance.
   */
  @Override
  public void injectMembers(MainActivity.Fragment<ViewModelType, BindingType> instance) {
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
