/*
 * Creates ProfileViewModel instances for Dagger. Each get() resolves a repository and the
 * Application from the stored providers and builds a new view model, so calls never share an
 * instance. create builds the factory from providers, while newProfileViewModel builds a view
 * model from values already resolved.
 */
package com.syviro.metaverse.ui.detail.user;

import android.app.Application;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfileViewModel from a repository and the Application.
 */
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public ProfileViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Delegates to the static path, so the same construction also works without a factory
    // instance.
    return provideInstance(metaRepositoryProvider, applicationProvider);
  }

  public static ProfileViewModel provideInstance(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ProfileViewModel(metaRepositoryProvider.get(), applicationProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new ProfileViewModel_Factory(metaRepositoryProvider, applicationProvider);
  }

  public static ProfileViewModel newProfileViewModel(MetaRepository metaRepository,
      Application application) {
    return new ProfileViewModel(metaRepository, application);
  }
}
