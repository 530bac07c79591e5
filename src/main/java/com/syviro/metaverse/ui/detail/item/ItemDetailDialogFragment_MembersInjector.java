/*
 * Fills the injectable fields of an ItemDetailDialogFragment from two providers: the
 * child-fragment dispatching injector and the item detail view model. injectMembers sets the child
 * injector through the DaggerAppCompatDialogFragment injector first, then assigns the view model.
 * It asks each provider for a value on every call.
 */
package com.syviro.metaverse.ui.detail.item;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ItemDetailDialogFragment_MembersInjector implements MembersInjector<ItemDetailDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<ItemDetailViewModel> viewModelProvider;

  public ItemDetailDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ItemDetailViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ItemDetailDialogFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<ItemDetailViewModel> viewModelProvider) {
    return new ItemDetailDialogFragment_MembersInjector(
        childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ItemDetailDialogFragment instance) {
    // The field declared higher in the class hierarchy is set first, then the fragment's own
    // field.
    DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance,
        childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ItemDetailDialogFragment instance,
      ItemDetailViewModel viewModel) {
    // Writes the field directly, so viewModel must stay non-private and visible from this package.
    instance.viewModel = viewModel;
  }
}
