/*
 * Builds MapViewModel from three providers: a repository, a Scope and the Application. get passes
 * the stored providers to provideInstance, which reads each one once per view model and calls the
 * constructor in that order. create wraps the providers, and newMapViewModel builds from ready
 * values without providers.
 */
package com.syviro.metaverse.ui.map;

import android.app.Application;

import com.syviro.metaverse.sdk.Scope;
import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<Scope> scopeProvider;

  private final Provider<Application> applicationProvider;

  public MapViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Scope> scopeProvider, Provider<Application> applicationProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.scopeProvider = scopeProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MapViewModel get() {
    return provideInstance(metaRepositoryProvider, scopeProvider, applicationProvider);
  }

  public static MapViewModel provideInstance(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Scope> scopeProvider, Provider<Application> applicationProvider) {
    // The argument order must match the MapViewModel constructor: repository, scope, application.
    return new MapViewModel(metaRepositoryProvider.get(), scopeProvider.get(), applicationProvider.get());
  }

  public static MapViewModel_Factory create(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Scope> scopeProvider, Provider<Application> applicationProvider) {
    return new MapViewModel_Factory(metaRepositoryProvider, scopeProvider, applicationProvider);
  }

  /**
   * Builds from concrete objects and bypasses the providers and their scoping.
   */
  public static MapViewModel newMapViewModel(MetaRepository metaRepository, Scope scope,
      Application application) {
    return new MapViewModel(metaRepository, scope, application);
  }
}
