/*
 * Maps the class of QrCodeBottomSheetFragment to the builder of its subcomponent in the multibound
 * injector-factory map. A dagger.android dispatching injector can then build a
 * QrCodeBottomSheetFragmentSubcomponent and inject the bottom sheet.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = FragmentModule_QrCodeBottomSheetFragment.QrCodeBottomSheetFragmentSubcomponent.class)
public abstract class FragmentModule_QrCodeBottomSheetFragment {
  private FragmentModule_QrCodeBottomSheetFragment() {}

  @Binds
  @IntoMap
  @ClassKey(QrCodeBottomSheetFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(QrCodeBottomSheetFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface QrCodeBottomSheetFragmentSubcomponent extends AndroidInjector<QrCodeBottomSheetFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrCodeBottomSheetFragment> {}
  }
}
