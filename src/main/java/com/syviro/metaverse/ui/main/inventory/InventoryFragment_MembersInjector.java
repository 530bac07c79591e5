/*
 * Fills the injectable fields of an InventoryFragment from three providers. A Dagger component
 * creates this injector through create, and injectMembers is then called on a fragment that
 * already exists. Each call asks every provider for a value again, so whether two fragments share
 * an object depends on how each provider is scoped. The two inherited fields are set first through
 * the base-class injectors, and the view model is set last.
 */
package com.syviro.metaverse.ui.main.inventory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syviro.metaverse.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class InventoryFragment_MembersInjector implements MembersInjector<InventoryFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InventoryViewModel> viewModelProvider;

  public InventoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InventoryFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryViewModel> viewModelProvider) {
    return new InventoryFragment_MembersInjector(childFragmentInjectorProvider, viewModelFactoryProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(InventoryFragment instance) {
    // Fields declared higher in the class chain are filled before this class's own fields, so the
    // DaggerFragment field comes first, then the BaseFragment factory.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Writes the field directly, so viewModel must stay non-private and visible to this package. A
   * rename or a private modifier breaks this line.
   */
  public static void injectViewModel(InventoryFragment instance, InventoryViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
