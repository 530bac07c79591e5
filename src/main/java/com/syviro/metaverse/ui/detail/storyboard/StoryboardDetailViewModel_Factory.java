/*
 * Creates StoryboardDetailViewModel instances from providers of a MetaRepository and the
 * Application. get delegates to provideInstance, which resolves both providers at call time and
 * passes the values to the constructor, so each get builds a new view model. create wraps the two
 * providers in a factory, and newStoryboardDetailViewModel builds one directly from values already
 * resolved.
 */
package com.syviro.metaverse.ui.detail.storyboard;

import android.app.Application;

import com.syviro.metaverse.sdk.repository.MetaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryboardDetailViewModel_Factory implements Factory<StoryboardDetailViewModel> {
  private final Provider<MetaRepository> metaRepositoryProvider;

  /**
   * Resolved on each get, together with the repository, not when the factory is created.
   */
  private final Provider<Application> applicationProvider;

  public StoryboardDetailViewModel_Factory(Provider<MetaRepository> metaRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.metaRepositoryProvider = metaRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryboardDetailViewModel get() {
    return provideInstance(metaRepositoryProvider, applicationProvider);
  }

  public static StoryboardDetailViewModel provideInstance(
      Provider<MetaRepository> metaRepositoryProvider, Provider<Application> applicationProvider) {
    // The repository is fetched before the application, and both are passed in the constructor's
    // order.
    return new StoryboardDetailViewModel(metaRepositoryProvider.get(), applicationProvider.get());
  }

  public static StoryboardDetailViewModel_Factory create(
      Provider<MetaRepository> metaRepositoryProvider, Provider<Application> applicationProvider) {
    return new StoryboardDetailViewModel_Factory(metaRepositoryProvider, applicationProvider);
  }

  public static StoryboardDetailViewModel newStoryboardDetailViewModel(
      MetaRepository metaRepository, Application application) {
    return new StoryboardDetailViewModel(metaRepository, application);
  }
}
