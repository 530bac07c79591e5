/*
 * Builds a MetaRepository from nine dependencies: the meta and auth services, the database, the
 * cache, a Scope, the Application, and the Google, Microsoft and Facebook sign-in objects. The
 * factory keeps one Provider for each dependency. get() passes them to provideInstance, which
 * calls each provider's get() once and feeds the results to the MetaRepository constructor.
 * newMetaRepository takes values that are already resolved. The result comes straight from a
 * constructor call, so it cannot be null, and no null check is made.
 */
package com.syviro.metaverse.sdk.repository;

import android.app.Application;

import com.facebook.CallbackManager;
import com.syviro.metaverse.sdk.Scope;
import com.syviro.metaverse.sdk.repository.api.AuthService;
import com.syviro.metaverse.sdk.repository.api.MetaService;
import com.syviro.metaverse.sdk.store.MetaCache;
import com.syviro.metaverse.sdk.store.MetaDatabase;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.microsoft.identity.client.PublicClientApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetaRepository_Factory implements Factory<MetaRepository> {
  private final Provider<MetaService> metaServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<MetaDatabase> metaDatabaseProvider;

  private final Provider<MetaCache> metaCacheProvider;

  private final Provider<Scope> scopeProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<PublicClientApplication> microsoftSignInClientProvider;

  /**
   * Holds the Facebook SDK CallbackManager, which the repository receives as its
   * facebookSignInClient argument.
   */
  private final Provider<CallbackManager> facebookSignInClientProvider;

  public MetaRepository_Factory(Provider<MetaService> metaServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<MetaDatabase> metaDatabaseProvider,
      Provider<MetaCache> metaCacheProvider, Provider<Scope> scopeProvider,
      Provider<Application> applicationProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<PublicClientApplication> microsoftSignInClientProvider,
      Provider<CallbackManager> facebookSignInClientProvider) {
    this.metaServiceProvider = metaServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.metaDatabaseProvider = metaDatabaseProvider;
    this.metaCacheProvider = metaCacheProvider;
    this.scopeProvider = scopeProvider;
    this.applicationProvider = applicationProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.microsoftSignInClientProvider = microsoftSignInClientProvider;
    this.facebookSignInClientProvider = facebookSignInClientProvider;
  }

  @Override
  public MetaRepository get() {
    // Delegating to the public static provideInstance keeps resolution in one method that other
    // code can also call with its own providers.
    return provideInstance(metaServiceProvider, authServiceProvider, metaDatabaseProvider, metaCacheProvider, scopeProvider, applicationProvider, googleSignInClientProvider, microsoftSignInClientProvider, facebookSignInClientProvider);
  }

  public static MetaRepository provideInstance(Provider<MetaService> metaServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<MetaDatabase> metaDatabaseProvider,
      Provider<MetaCache> metaCacheProvider, Provider<Scope> scopeProvider,
      Provider<Application> applicationProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<PublicClientApplication> microsoftSignInClientProvider,
      Provider<CallbackManager> facebookSignInClientProvider) {
    // Providers are read left to right in the constructor's parameter order, so any side effect of
    // one provider's get() happens before the next one starts. Each call constructs a new
    // MetaRepository. A provider that throws stops construction before the repository exists.
    return new MetaRepository(metaServiceProvider.get(), authServiceProvider.get(), metaDatabaseProvider.get(), metaCacheProvider.get(), scopeProvider.get(), applicationProvider.get(), googleSignInClientProvider.get(), microsoftSignInClientProvider.get(), facebookSignInClientProvider.get());
  }

  public static MetaRepository_Factory create(Provider<MetaService> metaServiceProvider,
      Provider<AuthService> authServiceProvider, Provider<MetaDatabase> metaDatabaseProvider,
      Provider<MetaCache> metaCacheProvider, Provider<Scope> scopeProvider,
      Provider<Application> applicationProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<PublicClientApplication> microsoftSignInClientProvider,
      Provider<CallbackManager> facebookSignInClientProvider) {
    // create() only stores the nine providers. None of them is read until get() or provideInstance
    // runs.
    return new MetaRepository_Factory(metaServiceProvider, authServiceProvider, metaDatabaseProvider, metaCacheProvider, scopeProvider, applicationProvider, googleSignInClientProvider, microsoftSignInClientProvider, facebookSignInClientProvider);
  }

  public static MetaRepository newMetaRepository(MetaService metaService,
      AuthService authService, MetaDatabase metaDatabase, MetaCache metaCache, Scope scope,
      Application application, GoogleSignInClient googleSignInClient,
      PublicClientApplication microsoftSignInClient, CallbackManager facebookSignInClient) {
    // Bypasses the providers entirely, so the caller must supply all nine values itself and decide
    // whether they are shared or new.
    return new MetaRepository(metaService, authService, metaDatabase, metaCache, scope, application, googleSignInClient, microsoftSignInClient, facebookSignInClient);
  }
}
