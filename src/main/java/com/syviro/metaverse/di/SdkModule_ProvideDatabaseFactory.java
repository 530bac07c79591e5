/*
 * Supplies the MetaDatabase by passing the Application and a database name, each taken from its
 * provider, to SdkModule.provideDatabase. get() runs provideInstance with the stored module and
 * providers. proxyProvideDatabase then makes the module call and throws NullPointerException if it
 * returns null. The factory holds no database of its own, so each get() asks the module again.
 */
package com.syviro.metaverse.di;

import android.app.Application;

import com.syviro.metaverse.sdk.store.MetaDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkModule_ProvideDatabaseFactory implements Factory<MetaDatabase> {
  private final SdkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The database name arrives as a plain String from its own provider and reaches the module
   * unchanged as dbName.
   */
  private final Provider<String> databaseNameProvider;

  public SdkModule_ProvideDatabaseFactory(SdkModule module, Provider<Application> applicationProvider,
      Provider<String> databaseNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.databaseNameProvider = databaseNameProvider;
  }

  @Override
  public MetaDatabase get() {
    return provideInstance(module, applicationProvider, databaseNameProvider);
  }

  public static MetaDatabase provideInstance(SdkModule module,
      Provider<Application> applicationProvider, Provider<String> databaseNameProvider) {
    return proxyProvideDatabase(module, applicationProvider.get(), databaseNameProvider.get());
  }

  public static SdkModule_ProvideDatabaseFactory create(SdkModule module,
      Provider<Application> applicationProvider, Provider<String> databaseNameProvider) {
    return new SdkModule_ProvideDatabaseFactory(module, applicationProvider, databaseNameProvider);
  }

  public static MetaDatabase proxyProvideDatabase(SdkModule instance, Application application,
      String dbName) {
    return Preconditions.checkNotNull(instance.provideDatabase(application, dbName), "Cannot return null from a non-@Nullable @Provides method");
  }
}
