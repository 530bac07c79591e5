/*
 * Builds SettingsViewModel instances from a MetaRepository and an Application, read from two
 * providers each time get is called. The static helpers let a caller build either a factory or a
 * view model directly, without first holding a factory instance.
 */
package com.syviro.metaverse.ui.settings;

import android.app.Application;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public SettingsViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Goes through the static path, so instance and static creation share one construction step.
    return provideInstance(metaRepositoryProvider, applicationProvider);
  }

  public static SettingsViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    // The repository is fetched before the application, matching the constructor's argument order.
    return new SettingsViewModel(metaRepositoryProvider.get(), applicationProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new SettingsViewModel_Factory(metaRepositoryProvider, applicationProvider);
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static SettingsViewModel newSettingsViewModel(MetaRepository metaRepository,
      Application application) {
    return new SettingsViewModel(metaRepository, application);
  }
}
