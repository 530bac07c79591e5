/*
 * Builds StubProfileViewModel from three providers: a repository, the Application and a
 * remote-config object. get passes the stored providers to provideInstance, which reads each
 * provider once and calls the constructor. newStubProfileViewModel takes ready values instead.
 */
package com.syviro.metaverse.ui.main.profile;

import android.app.Application;

import com.syviro.metaverse.sdk.repository.MetaRemoteConfig;
import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StubProfileViewModel_Factory implements Factory<StubProfileViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MetaRemoteConfig> remoteConfigProvider;

  public StubProfileViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<MetaRemoteConfig> remoteConfigProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public StubProfileViewModel get() {
    return provideInstance(metaRepositoryProvider, applicationProvider, remoteConfigProvider);
  }

  public static StubProfileViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider, Provider<MetaRemoteConfig> remoteConfigProvider) {
    // The argument order must match the StubProfileViewModel constructor: repository, application,
    // then remote config. Swapping the two repository types would not compile, but the order still
    // mirrors the constructor.
    return new StubProfileViewModel(metaRepositoryProvider.get(), applicationProvider.get(), remoteConfigProvider.get());
  }

  public static StubProfileViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider, Provider<MetaRemoteConfig> remoteConfigProvider) {
    return new StubProfileViewModel_Factory(metaRepositoryProvider, applicationProvider, remoteConfigProvider);
  }

  /**
   * Builds without providers, so a caller with concrete objects, such as a test, can construct the
   * view model directly.
   */
  public static StubProfileViewModel newStubProfileViewModel(MetaRepository metaRepository,
      Application application, MetaRemoteConfig remoteConfig) {
    return new StubProfileViewModel(metaRepository, application, remoteConfig);
  }
}
