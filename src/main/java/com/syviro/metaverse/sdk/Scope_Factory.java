/*
 * Supplies Scope objects: create() always returns one shared factory, but get() and newScope()
 * each build a new Scope on every call.
 */
package com.syviro.metaverse.sdk;

import dagger.internal.Factory;

public final class Scope_Factory implements Factory<Scope> {
  private static final Scope_Factory INSTANCE = new Scope_Factory();

  @Override
  public Scope get() {
    return provideInstance();
  }

  public static Scope provideInstance() {
    return new Scope();
  }

  public static Scope_Factory create() {
    return INSTANCE;
  }

  public static Scope newScope() {
    return new Scope();
  }
}
