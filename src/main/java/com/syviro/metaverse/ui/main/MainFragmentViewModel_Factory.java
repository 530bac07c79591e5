/*
 * Supplies MainFragmentViewModel instances, which need no dependencies. create always returns one
 * shared factory, while get, provideInstance and newMainFragmentViewModel each build a new view
 * model per call.
 */
package com.syviro.metaverse.ui.main;

import dagger.internal.Factory;

public final class MainFragmentViewModel_Factory implements Factory<MainFragmentViewModel> {
  private static final MainFragmentViewModel_Factory INSTANCE = new MainFragmentViewModel_Factory();

  @Override
  public MainFragmentViewModel get() {
    return provideInstance();
  }

  public static MainFragmentViewModel provideInstance() {
    return new MainFragmentViewModel();
  }

  public static MainFragmentViewModel_Factory create() {
    return INSTANCE;
  }

  public static MainFragmentViewModel newMainFragmentViewModel() {
    return new MainFragmentViewModel();
  }
}
