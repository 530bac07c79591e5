/*
 * Creates HistoryViewModel instances from a MetaRepository and the Application. get delegates to
 * provideInstance, which resolves both providers at call time and passes the repository first and
 * the application second to the constructor. newHistoryViewModel skips the providers for callers
 * that already hold both objects.
 */
package com.syviro.metaverse.ui.main.history;

import android.app.Application;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public HistoryViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HistoryViewModel get() {
    return provideInstance(metaRepositoryProvider, applicationProvider);
  }

  public static HistoryViewModel provideInstance(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    // Both providers are queried on every call, so each call gives a new view model, and whether
    // its dependencies are shared is decided by the providers.
    return new HistoryViewModel(metaRepositoryProvider.get(), applicationProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new HistoryViewModel_Factory(metaRepositoryProvider, applicationProvider);
  }

  public static HistoryViewModel newHistoryViewModel(MetaRepository metaRepository,
      Application application) {
    return new HistoryViewModel(metaRepository, application);
  }
}
