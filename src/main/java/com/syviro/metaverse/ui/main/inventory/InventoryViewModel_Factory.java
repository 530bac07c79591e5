/*
 * Builds InventoryViewModel instances that need no dependencies. create hands out one shared
 * factory that holds no state, and every get call returns a new view model.
 */
package com.syviro.metaverse.ui.main.inventory;

import dagger.internal.Factory;

public final class InventoryViewModel_Factory implements Factory<InventoryViewModel> {
  /**
   * A single instance is enough because the factory has no fields.
   */
  private static final InventoryViewModel_Factory INSTANCE = new InventoryViewModel_Factory();

  @Override
  public InventoryViewModel get() {
    return provideInstance();
  }

  public static InventoryViewModel provideInstance() {
    return new InventoryViewModel();
  }

  public static InventoryViewModel_Factory create() {
    return INSTANCE;
  }

  public static InventoryViewModel newInventoryViewModel() {
    return new InventoryViewModel();
  }
}
