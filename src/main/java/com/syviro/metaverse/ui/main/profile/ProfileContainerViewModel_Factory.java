/*
 * Builds ProfileContainerViewModel from a MetaRepository provider. get passes the stored provider
 * to provideInstance, which calls get on it once for each view model. newProfileContainerViewModel
 * takes a ready repository and skips the provider.
 */
package com.syviro.metaverse.ui.main.profile;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileContainerViewModel_Factory implements Factory<ProfileContainerViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  public ProfileContainerViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
  }

  @Override
  public ProfileContainerViewModel get() {
    return provideInstance(metaRepositoryProvider);
  }

  public static ProfileContainerViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider) {
    // The repository is fetched on each call. A new view model gets a new repository unless the
    // provider is scoped.
    return new ProfileContainerViewModel(metaRepositoryProvider.get());
  }

  public static ProfileContainerViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider) {
    return new ProfileContainerViewModel_Factory(metaRepositoryProvider);
  }

  public static ProfileContainerViewModel newProfileContainerViewModel(
      MetaRepository metaRepository) {
    return new ProfileContainerViewModel(metaRepository);
  }
}
