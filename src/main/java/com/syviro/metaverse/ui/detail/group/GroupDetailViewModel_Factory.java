/*
 * Creates GroupDetailViewModel objects from two providers, one for MetaRepository and one for the
 * Application. get() forwards to provideInstance, which asks each provider for a value and calls
 * the two-argument constructor. create builds a factory around the providers, and
 * newGroupDetailViewModel takes ready values instead.
 */
package com.syviro.metaverse.ui.detail.group;

import android.app.Application;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupDetailViewModel_Factory implements Factory<GroupDetailViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public GroupDetailViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GroupDetailViewModel get() {
    return provideInstance(metaRepositoryProvider, applicationProvider);
  }

  public static GroupDetailViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider, Provider<Application> applicationProvider) {
    // Arguments are evaluated left to right, so the repository is fetched before the application,
    // in the constructor's parameter order; every call yields a new view model.
    return new GroupDetailViewModel(metaRepositoryProvider.get(), applicationProvider.get());
  }

  public static GroupDetailViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider, Provider<Application> applicationProvider) {
    return new GroupDetailViewModel_Factory(metaRepositoryProvider, applicationProvider);
  }

  public static GroupDetailViewModel newGroupDetailViewModel(MetaRepository metaRepository,
      Application application) {
    return new GroupDetailViewModel(metaRepository, application);
  }
}
