/*
 * Fills the injectable fields of a QrCodeBottomSheetFragment for Dagger. The constructor, or
 * create, stores two providers, and injectMembers takes one value from each and hands it to a
 * static setter that writes the fragment's field directly. The static setters can also be called
 * on their own with ready values, which skips the providers. The fields are assigned without
 * checks, so a null from a provider leaves the field null.
 */
package com.syviro.metaverse.ui.detail;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class QrCodeBottomSheetFragment_MembersInjector implements MembersInjector<QrCodeBottomSheetFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<QrCodeBottomSheetViewModel> viewModelProvider;

  public QrCodeBottomSheetFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<QrCodeBottomSheetViewModel> viewModelProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<QrCodeBottomSheetFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<QrCodeBottomSheetViewModel> viewModelProvider) {
    return new QrCodeBottomSheetFragment_MembersInjector(childFragmentInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(QrCodeBottomSheetFragment instance) {
    // Each injection calls get() again, so each fragment gets whatever the provider returns at
    // that moment. The child fragment injector is set before the view model.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectChildFragmentInjector(QrCodeBottomSheetFragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static void injectViewModel(QrCodeBottomSheetFragment instance,
      QrCodeBottomSheetViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
