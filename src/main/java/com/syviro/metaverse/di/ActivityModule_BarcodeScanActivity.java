/*
 * Makes BarcodeScanActivity injectable. A subcomponent holds the injector for it, and that
 * subcomponent's builder is put into the class-keyed map of injector factories.
 */
package com.syviro.metaverse.di;

import com.syviro.metaverse.ui.barcode.BarcodeScanActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells a component which are its subcomponents.
 */
@dagger.Module(subcomponents = ActivityModule_BarcodeScanActivity.BarcodeScanActivitySubcomponent.class)
public abstract class ActivityModule_BarcodeScanActivity {
  private ActivityModule_BarcodeScanActivity() {}

  /**
   * This works because AndroidInjector.Builder is itself an AndroidInjector.Factory. Lookups go by
   * the activity's own class.
   */
  @Binds
  @IntoMap
  @ClassKey(BarcodeScanActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BarcodeScanActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BarcodeScanActivitySubcomponent extends AndroidInjector<BarcodeScanActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BarcodeScanActivity> {}
  }
}
