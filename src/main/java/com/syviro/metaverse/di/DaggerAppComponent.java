/*
 * Assembles the application's dependency graph, then injects the application object, two activity
 * classes and twenty-two fragment classes from it. The static builder() returns a Builder whose
 * build() checks its inputs and calls the constructor, which runs initialize() once to fill every
 * provider field in dependency order. inject(MetaverseApp) then gives the application one
 * DispatchingAndroidInjector per Android component type, each built from the same
 * class-to-subcomponent-builder entries. When an activity or fragment is injected, its class
 * selects a subcomponent builder whose Impl sets its fields from the shared providers. Providers
 * wrapped in DoubleCheck hold one instance per component, so the repository, services, database,
 * cache and ViewModelFactory are shared by every screen.
 */
package com.syviro.metaverse.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;

import com.facebook.CallbackManager;
import com.syviro.metaverse.di.viewmodel.ViewModelFactory;
import com.syviro.metaverse.di.viewmodel.ViewModelFactory_Factory;
import com.syviro.metaverse.sdk.Scope;
import com.syviro.metaverse.sdk.Scope_Factory;
import com.syviro.metaverse.sdk.repository.MetaRemoteConfig;
import com.syviro.metaverse.sdk.repository.MetaRemoteConfig_Factory;
import com.syviro.metaverse.sdk.repository.MetaRepository;
import com.syviro.metaverse.sdk.repository.MetaRepository_Factory;
import com.syviro.metaverse.sdk.repository.api.AuthService;
import com.syviro.metaverse.sdk.repository.api.DateConverterFactory_Factory;
import com.syviro.metaverse.sdk.repository.api.DateDeserializer;
import com.syviro.metaverse.sdk.repository.api.DateDeserializer_Factory;
import com.syviro.metaverse.sdk.repository.api.HeaderInterceptor_Factory;
import com.syviro.metaverse.sdk.repository.api.MetaAuthenticator_Factory;
import com.syviro.metaverse.sdk.repository.api.MetaService;
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl;
import com.syviro.metaverse.sdk.repository.api.model.ImgixUrl_Adapter_Factory;
import com.syviro.metaverse.sdk.store.MetaCache;
import com.syviro.metaverse.sdk.store.MetaCache_Factory;
import com.syviro.metaverse.sdk.store.MetaDatabase;
import com.syviro.metaverse.ui.BaseActivity_MembersInjector;
import com.syviro.metaverse.ui.BaseFragment_MembersInjector;
import com.syviro.metaverse.ui.MainActivity;
import com.syviro.metaverse.ui.MainActivity_MembersInjector;
import com.syviro.metaverse.ui.MainViewModel;
import com.syviro.metaverse.ui.MainViewModel_Factory;
import com.syviro.metaverse.ui.MetaverseApp;
import com.syviro.metaverse.ui.auth.clever.CleverLoginFragment;
import com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel;
import com.syviro.metaverse.ui.auth.clever.CleverLoginViewModel_Factory;
import com.syviro.metaverse.ui.auth.create.CreateAccountFragment;
import com.syviro.metaverse.ui.auth.create.CreateAccountViewModel;
import com.syviro.metaverse.ui.auth.create.CreateAccountViewModel_Factory;
import com.syviro.metaverse.ui.auth.facebook.FacebookLoginFragment;
import com.syviro.metaverse.ui.auth.facebook.FacebookLoginViewModel;
import com.syviro.metaverse.ui.auth.facebook.FacebookLoginViewModel_Factory;
import com.syviro.metaverse.ui.auth.google.GoogleLoginFragment;
import com.syviro.metaverse.ui.auth.google.GoogleLoginViewModel;
import com.syviro.metaverse.ui.auth.google.GoogleLoginViewModel_Factory;
import com.syviro.metaverse.ui.auth.login.LoginFragment;
import com.syviro.metaverse.ui.auth.login.LoginViewModel;
import com.syviro.metaverse.ui.auth.login.LoginViewModel_Factory;
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginFragment;
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginViewModel;
import com.syviro.metaverse.ui.auth.microsoft.MicrosoftLoginViewModel_Factory;
import com.syviro.metaverse.ui.auth.selection.AuthMethodSelectionFragment;
import com.syviro.metaverse.ui.auth.username.SetUsernameFragment;
import com.syviro.metaverse.ui.auth.username.SetUsernameViewModel;
import com.syviro.metaverse.ui.auth.username.SetUsernameViewModel_Factory;
import com.syviro.metaverse.ui.barcode.BarcodeScanActivity;
import com.syviro.metaverse.ui.barcode.BarcodeScanViewModel;
import com.syviro.metaverse.ui.barcode.BarcodeScanViewModel_Factory;
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment;
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetFragment_MembersInjector;
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel;
import com.syviro.metaverse.ui.detail.QrCodeBottomSheetViewModel_Factory;
import com.syviro.metaverse.ui.detail.group.GroupDetailFragment;
import com.syviro.metaverse.ui.detail.group.GroupDetailViewModel;
import com.syviro.metaverse.ui.detail.group.GroupDetailViewModel_Factory;
import com.syviro.metaverse.ui.detail.item.ItemDetailDialogFragment;
import com.syviro.metaverse.ui.detail.item.ItemDetailDialogFragment_MembersInjector;
import com.syviro.metaverse.ui.detail.item.ItemDetailViewModel;
import com.syviro.metaverse.ui.detail.item.ItemDetailViewModel_Factory;
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailFragment;
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel;
import com.syviro.metaverse.ui.detail.storyboard.StoryboardDetailViewModel_Factory;
import com.syviro.metaverse.ui.detail.user.ProfileFragment;
import com.syviro.metaverse.ui.detail.user.ProfileViewModel;
import com.syviro.metaverse.ui.detail.user.ProfileViewModel_Factory;
import com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameFragment;
import com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameViewModel;
import com.syviro.metaverse.ui.detail.user.resolve.ResolveUsernameViewModel_Factory;
import com.syviro.metaverse.ui.main.MainFragment;
import com.syviro.metaverse.ui.main.MainFragmentViewModel;
import com.syviro.metaverse.ui.main.MainFragmentViewModel_Factory;
import com.syviro.metaverse.ui.main.favorites.FavoritesFragment;
import com.syviro.metaverse.ui.main.favorites.FavoritesViewModel;
import com.syviro.metaverse.ui.main.favorites.FavoritesViewModel_Factory;
import com.syviro.metaverse.ui.main.history.HistoryFragment;
import com.syviro.metaverse.ui.main.history.HistoryViewModel;
import com.syviro.metaverse.ui.main.history.HistoryViewModel_Factory;
import com.syviro.metaverse.ui.main.inventory.InventoryFragment;
import com.syviro.metaverse.ui.main.inventory.InventoryFragment_MembersInjector;
import com.syviro.metaverse.ui.main.inventory.InventoryViewModel;
import com.syviro.metaverse.ui.main.inventory.InventoryViewModel_Factory;
import com.syviro.metaverse.ui.main.profile.ProfileContainerFragment;
import com.syviro.metaverse.ui.main.profile.ProfileContainerViewModel;
import com.syviro.metaverse.ui.main.profile.ProfileContainerViewModel_Factory;
import com.syviro.metaverse.ui.main.profile.StubProfileFragment;
import com.syviro.metaverse.ui.main.profile.StubProfileFragment_MembersInjector;
import com.syviro.metaverse.ui.main.profile.StubProfileViewModel;
import com.syviro.metaverse.ui.main.profile.StubProfileViewModel_Factory;
import com.syviro.metaverse.ui.map.MapFragment;
import com.syviro.metaverse.ui.map.MapViewModel;
import com.syviro.metaverse.ui.map.MapViewModel_Factory;
import com.syviro.metaverse.ui.settings.SettingsFragment;
import com.syviro.metaverse.ui.settings.SettingsViewModel;
import com.syviro.metaverse.ui.settings.SettingsViewModel_Factory;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;
import com.microsoft.identity.client.PublicClientApplication;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts used to fill the two class-keyed maps need these suppressions: each
 * field is typed to one specific subcomponent builder or view-model factory, while the maps hold
 * providers of a common supertype, and Java generics do not treat those provider types as
 * compatible without a cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Cached adapter passed to the Gson provider together with dateDeserializerProvider; it has no
  // other consumer in this component.
  private Provider<ImgixUrl.Adapter> adapterProvider;

  private Provider<Application> applicationProvider;

  // Every field ending in SubcomponentBuilderProvider returns a new builder on each get();
  // together they are the values of the map built in getMapOfClassOfAndProviderOfFactoryOf.
  private Provider<FragmentModule_AuthMethodSelectionFragment.AuthMethodSelectionFragmentSubcomponent.Builder> authMethodSelectionFragmentSubcomponentBuilderProvider;

  private Provider<ActivityModule_BarcodeScanActivity.BarcodeScanActivitySubcomponent.Builder> barcodeScanActivitySubcomponentBuilderProvider;

  // Fields typed as a concrete _Factory, like this one, are not wrapped in DoubleCheck, so this
  // component keeps no instance for them; the view-model ones only feed the view-model map.
  private BarcodeScanViewModel_Factory barcodeScanViewModelProvider;

  private Provider<FragmentModule_CleverLoginFragment.CleverLoginFragmentSubcomponent.Builder> cleverLoginFragmentSubcomponentBuilderProvider;

  private CleverLoginViewModel_Factory cleverLoginViewModelProvider;

  private Provider<FragmentModule_CreateAccountFragment.CreateAccountFragmentSubcomponent.Builder> createAccountFragmentSubcomponentBuilderProvider;

  private CreateAccountViewModel_Factory createAccountViewModelProvider;

  private DateConverterFactory_Factory dateConverterFactoryProvider;

  private Provider<DateDeserializer> dateDeserializerProvider;

  private Provider<FragmentModule_FacebookLoginFragment.FacebookLoginFragmentSubcomponent.Builder> facebookLoginFragmentSubcomponentBuilderProvider;

  private FacebookLoginViewModel_Factory facebookLoginViewModelProvider;

  private Provider<FragmentModule_FavoritesFragment.FavoritesFragmentSubcomponent.Builder> favoritesFragmentSubcomponentBuilderProvider;

  private FavoritesViewModel_Factory favoritesViewModelProvider;

  private Provider<FragmentModule_GoogleLoginFragment.GoogleLoginFragmentSubcomponent.Builder> googleLoginFragmentSubcomponentBuilderProvider;

  private GoogleLoginViewModel_Factory googleLoginViewModelProvider;

  private Provider<FragmentModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Builder> groupDetailFragmentSubcomponentBuilderProvider;

  private GroupDetailViewModel_Factory groupDetailViewModelProvider;

  private HeaderInterceptor_Factory headerInterceptorProvider;

  private Provider<FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Builder> historyFragmentSubcomponentBuilderProvider;

  private HistoryViewModel_Factory historyViewModelProvider;

  private Provider<FragmentModule_InventoryFragment.InventoryFragmentSubcomponent.Builder> inventoryFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ItemDetailDialogFragment.ItemDetailDialogFragmentSubcomponent.Builder> itemDetailDialogFragmentSubcomponentBuilderProvider;

  private ItemDetailViewModel_Factory itemDetailViewModelProvider;

  private Provider<FragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder> loginFragmentSubcomponentBuilderProvider;

  private LoginViewModel_Factory loginViewModelProvider;

  private Provider<ActivityModule_MainActivity.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private Provider<FragmentModule_MainFragment.MainFragmentSubcomponent.Builder> mainFragmentSubcomponentBuilderProvider;

  private MainViewModel_Factory mainViewModelProvider;

  private Provider<FragmentModule_MapFragment.MapFragmentSubcomponent.Builder> mapFragmentSubcomponentBuilderProvider;

  // Provider of the class-to-view-model-provider map; ViewModelFactory captures it, so it must be
  // assigned before viewModelFactoryProvider in initialize.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private MapViewModel_Factory mapViewModelProvider;

  private MetaAuthenticator_Factory metaAuthenticatorProvider;

  // Cached cache object read by the header interceptor, the authenticator and the repository, so
  // all three see the same stored state.
  private Provider<MetaCache> metaCacheProvider;

  private Provider<MetaRemoteConfig> metaRemoteConfigProvider;

  // Cached repository; every view model in this component that takes a repository, and
  // MainActivity, receives this single instance.
  private Provider<MetaRepository> metaRepositoryProvider;

  private Provider<FragmentModule_MicrosoftLoginFragment.MicrosoftLoginFragmentSubcomponent.Builder> microsoftLoginFragmentSubcomponentBuilderProvider;

  private MicrosoftLoginViewModel_Factory microsoftLoginViewModelProvider;

  private Provider<FragmentModule_ProfileContainerFragment.ProfileContainerFragmentSubcomponent.Builder> profileContainerFragmentSubcomponentBuilderProvider;

  private ProfileContainerViewModel_Factory profileContainerViewModelProvider;

  private Provider<FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder> profileFragmentSubcomponentBuilderProvider;

  private ProfileViewModel_Factory profileViewModelProvider;

  // Client used only by the auth service; it is unscoped, but its single consumer is cached, so in
  // practice it is built once.
  private SdkModule_ProvideAuthOkHttpClientFactory provideAuthOkHttpClientProvider;

  private Provider<AuthService> provideAuthServiceProvider;

  private SdkModule_ProvideDatabaseNameFactory provideDatabaseNameProvider;

  private Provider<MetaDatabase> provideDatabaseProvider;

  // Client used only by the meta service; unlike the auth client it also carries the
  // authenticator.
  private SdkModule_ProvideDefaultOkHttpClientFactory provideDefaultOkHttpClientProvider;

  // Cached CallbackManager shared by MetaRepository and StubProfileFragment.
  private Provider<CallbackManager> provideFacebookSignInClientProvider;

  private Provider<GoogleSignInClient> provideGoogleSignInClientProvider;

  private Provider<GoogleSignInOptions> provideGoogleSignInOptionsProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<MetaService> provideMetaServiceProvider;

  private SdkModule_ProvideMetaServiceUrlFactory provideMetaServiceUrlProvider;

  private Provider<PublicClientApplication> provideMicrosoftSignInClientProvider;

  private SdkModule_ProvideUserAgentFactory provideUserAgentProvider;

  private Provider<FragmentModule_QrCodeBottomSheetFragment.QrCodeBottomSheetFragmentSubcomponent.Builder> qrCodeBottomSheetFragmentSubcomponentBuilderProvider;

  private QrCodeBottomSheetViewModel_Factory qrCodeBottomSheetViewModelProvider;

  private Provider<FragmentModule_ResolveUsernameFragment.ResolveUsernameFragmentSubcomponent.Builder> resolveUsernameFragmentSubcomponentBuilderProvider;

  private ResolveUsernameViewModel_Factory resolveUsernameViewModelProvider;

  // Cached Scope shared by MetaRepository and MapViewModel.
  private Provider<Scope> scopeProvider;

  private Provider<FragmentModule_SetUsernameFragment.SetUsernameFragmentSubcomponent.Builder> setUsernameFragmentSubcomponentBuilderProvider;

  private SetUsernameViewModel_Factory setUsernameViewModelProvider;

  private Provider<FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder> settingsFragmentSubcomponentBuilderProvider;

  private SettingsViewModel_Factory settingsViewModelProvider;

  private Provider<FragmentModule_StoryboardDetailFragment.StoryboardDetailFragmentSubcomponent.Builder> storyboardDetailFragmentSubcomponentBuilderProvider;

  private StoryboardDetailViewModel_Factory storyboardDetailViewModelProvider;

  private Provider<FragmentModule_StubProfileFragment.StubProfileFragmentSubcomponent.Builder> stubProfileFragmentSubcomponentBuilderProvider;

  private StubProfileViewModel_Factory stubProfileViewModelProvider;

  // Cached factory given to every activity and fragment that is injected through BaseActivity or
  // BaseFragment members injectors.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Private so that only Builder.build() creates the component, after its inputs are checked;
  // initialize() must finish before any inject call, since every injection reads the fields it
  // assigns.
  private DaggerAppComponent(DaggerAppComponent.Builder builder) {
    initialize(builder);
  }

  // Returns a fresh builder on each call; callers must supply application(...) and
  // seedInstance(...) before build(), or build() throws IllegalStateException.
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // Collects the component's inputs; the component reads sdkModule and application from it only
  // once, while initialize() runs inside the constructor.
  private static final class Builder extends AppComponent.Builder {
    private Application application;

    private SdkModule sdkModule;

    private MetaverseApp seedInstance;

    @Override
    public AppComponent build() {
      // A missing SdkModule is not an error: a default instance is created here, so every
      // SdkModule factory created in initialize receives a non-null module.
      if (sdkModule == null) {
        this.sdkModule = new SdkModule();
      }
      // The app is checked before the application, so when both are missing the exception names
      // MetaverseApp; these checks catch setters that were never called, while the setters
      // themselves catch null arguments.
      if (seedInstance == null) {
        throw new IllegalStateException(MetaverseApp.class.getCanonicalName() + " must be set");
      }
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // The constructor runs initialize(), so the returned component is fully wired and ready for
      // inject.
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(MetaverseApp instance) {
      // Preconditions.checkNotNull throws NullPointerException on a null argument, so a null app
      // fails at this call rather than at build().
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // Same null rule as seedInstance; this object later becomes applicationProvider through
      // InstanceFactory and is served to MetaCache, the database, the sign-in clients and several
      // view models.
      this.application = Preconditions.checkNotNull(application);
      // Returning the builder allows chaining this call, whereas seedInstance returns void and
      // must be a separate statement.
      return this;
    }
  }

  // Builds the lookup table that the dispatching injectors use: each key is an activity or
  // fragment class, each value a provider of its subcomponent builder, cast to the common
  // AndroidInjector.Factory type. The size hint of 24 matches the 24 put calls, two activities and
  // twenty-two fragments. The map is rebuilt on every call, so every injector made from it gets
  // its own copy. A class that is not a key here has no subcomponent and cannot be injected
  // through these injectors.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf(
      ) {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24).put(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider).put(BarcodeScanActivity.class, (Provider) barcodeScanActivitySubcomponentBuilderProvider).put(FavoritesFragment.class, (Provider) favoritesFragmentSubcomponentBuilderProvider).put(HistoryFragment.class, (Provider) historyFragmentSubcomponentBuilderProvider).put(InventoryFragment.class, (Provider) inventoryFragmentSubcomponentBuilderProvider).put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider).put(QrCodeBottomSheetFragment.class, (Provider) qrCodeBottomSheetFragmentSubcomponentBuilderProvider).put(ItemDetailDialogFragment.class, (Provider) itemDetailDialogFragmentSubcomponentBuilderProvider).put(AuthMethodSelectionFragment.class, (Provider) authMethodSelectionFragmentSubcomponentBuilderProvider).put(FacebookLoginFragment.class, (Provider) facebookLoginFragmentSubcomponentBuilderProvider).put(SetUsernameFragment.class, (Provider) setUsernameFragmentSubcomponentBuilderProvider).put(MainFragment.class, (Provider) mainFragmentSubcomponentBuilderProvider).put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentBuilderProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider).put(CreateAccountFragment.class, (Provider) createAccountFragmentSubcomponentBuilderProvider).put(StoryboardDetailFragment.class, (Provider) storyboardDetailFragmentSubcomponentBuilderProvider).put(ResolveUsernameFragment.class, (Provider) resolveUsernameFragmentSubcomponentBuilderProvider).put(GroupDetailFragment.class, (Provider) groupDetailFragmentSubcomponentBuilderProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentBuilderProvider).put(ProfileContainerFragment.class, (Provider) profileContainerFragmentSubcomponentBuilderProvider).put(StubProfileFragment.class, (Provider) stubProfileFragmentSubcomponentBuilderProvider).put(CleverLoginFragment.class, (Provider) cleverLoginFragmentSubcomponentBuilderProvider).put(GoogleLoginFragment.class, (Provider) googleLoginFragmentSubcomponentBuilderProvider).put(MicrosoftLoginFragment.class, (Provider) microsoftLoginFragmentSubcomponentBuilderProvider).build();
  }

  // Each of the six injector methods returns a new injector over a new copy of the same 24
  // entries; the three trailing maps are empty, so the class-keyed map is their only source of
  // factories. They differ only in the declared instance type.
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    // None of the 24 keys is a BroadcastReceiver class, so this injector finds a subcomponent for
    // no receiver; the application still receives it for its receiver injector field.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  // Typed for the framework android.app.Fragment; it goes to the application and to each activity
  // as the framework-fragment injector.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    // None of the 24 keys is a Service class, so no service can be matched by this injector.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    // None of the 24 keys is a ContentProvider class, so no provider can be matched by this
    // injector.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  // Typed for androidx fragments; every activity and fragment injection in this class asks for it
  // as the child-fragment injector, and each such request builds a new one.
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment> getDispatchingAndroidInjectorOfFragment2(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(), Collections.emptyMap(), Collections.emptyMap());
  }

  // Builds the bottom sheet's view model with the cached repository instead of through
  // ViewModelFactory, so each injection of that fragment receives a new instance.
  private QrCodeBottomSheetViewModel getQrCodeBottomSheetViewModel() {
    return new QrCodeBottomSheetViewModel(metaRepositoryProvider.get());
  }

  // Built the same direct way for the item detail dialog; each injection of the dialog receives a
  // new instance sharing the cached repository.
  private ItemDetailViewModel getItemDetailViewModel() {
    return new ItemDetailViewModel(metaRepositoryProvider.get());
  }

  // Assigns every provider field once, in an order where each factory is created only after the
  // providers it receives exist; create() keeps the provider reference it is handed, so moving a
  // line above one of its inputs would pass null and fail at first use. Subcomponent builder
  // providers come first because they need nothing, then serialization, the HTTP clients and
  // services, storage, the repository, the view-model factories, and finally the view-model map
  // and ViewModelFactory.
  private void initialize(final DaggerAppComponent.Builder builder) {
    // As inner anonymous classes these providers can build subcomponents that reach the enclosing
    // component's fields; each get() makes a new builder, so every injection request gets its own
    // builder and subcomponent.
    this.mainActivitySubcomponentBuilderProvider = new Provider<ActivityModule_MainActivity.MainActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_MainActivity.MainActivitySubcomponent.Builder get() {
        return new MainActivitySubcomponentBuilder();
      }
    };
    this.barcodeScanActivitySubcomponentBuilderProvider = new Provider<ActivityModule_BarcodeScanActivity.BarcodeScanActivitySubcomponent.Builder>() {
      @Override
      public ActivityModule_BarcodeScanActivity.BarcodeScanActivitySubcomponent.Builder get() {
        return new BarcodeScanActivitySubcomponentBuilder();
      }
    };
    // Fragment entries follow the same pattern; none of these builder providers reads another, so
    // their relative order does not matter.
    this.favoritesFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_FavoritesFragment.FavoritesFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_FavoritesFragment.FavoritesFragmentSubcomponent.Builder get() {
        return new FavoritesFragmentSubcomponentBuilder();
      }
    };
    this.historyFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Builder get() {
        return new HistoryFragmentSubcomponentBuilder();
      }
    };
    this.inventoryFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_InventoryFragment.InventoryFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_InventoryFragment.InventoryFragmentSubcomponent.Builder get() {
        return new InventoryFragmentSubcomponentBuilder();
      }
    };
    this.profileFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder get() {
        return new ProfileFragmentSubcomponentBuilder();
      }
    };
    this.qrCodeBottomSheetFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_QrCodeBottomSheetFragment.QrCodeBottomSheetFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_QrCodeBottomSheetFragment.QrCodeBottomSheetFragmentSubcomponent.Builder get() {
        return new QrCodeBottomSheetFragmentSubcomponentBuilder();
      }
    };
    this.itemDetailDialogFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ItemDetailDialogFragment.ItemDetailDialogFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ItemDetailDialogFragment.ItemDetailDialogFragmentSubcomponent.Builder get() {
        return new ItemDetailDialogFragmentSubcomponentBuilder();
      }
    };
    this.authMethodSelectionFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_AuthMethodSelectionFragment.AuthMethodSelectionFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_AuthMethodSelectionFragment.AuthMethodSelectionFragmentSubcomponent.Builder get() {
        return new AuthMethodSelectionFragmentSubcomponentBuilder();
      }
    };
    this.facebookLoginFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_FacebookLoginFragment.FacebookLoginFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_FacebookLoginFragment.FacebookLoginFragmentSubcomponent.Builder get() {
        return new FacebookLoginFragmentSubcomponentBuilder();
      }
    };
    this.setUsernameFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_SetUsernameFragment.SetUsernameFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_SetUsernameFragment.SetUsernameFragmentSubcomponent.Builder get() {
        return new SetUsernameFragmentSubcomponentBuilder();
      }
    };
    this.mainFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_MainFragment.MainFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_MainFragment.MainFragmentSubcomponent.Builder get() {
        return new MainFragmentSubcomponentBuilder();
      }
    };
    this.settingsFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder get() {
        return new SettingsFragmentSubcomponentBuilder();
      }
    };
    this.loginFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder get() {
        return new LoginFragmentSubcomponentBuilder();
      }
    };
    this.createAccountFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CreateAccountFragment.CreateAccountFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CreateAccountFragment.CreateAccountFragmentSubcomponent.Builder get() {
        return new CreateAccountFragmentSubcomponentBuilder();
      }
    };
    this.storyboardDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_StoryboardDetailFragment.StoryboardDetailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_StoryboardDetailFragment.StoryboardDetailFragmentSubcomponent.Builder get() {
        return new StoryboardDetailFragmentSubcomponentBuilder();
      }
    };
    this.resolveUsernameFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ResolveUsernameFragment.ResolveUsernameFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ResolveUsernameFragment.ResolveUsernameFragmentSubcomponent.Builder get() {
        return new ResolveUsernameFragmentSubcomponentBuilder();
      }
    };
    this.groupDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Builder get() {
        return new GroupDetailFragmentSubcomponentBuilder();
      }
    };
    this.mapFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_MapFragment.MapFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_MapFragment.MapFragmentSubcomponent.Builder get() {
        return new MapFragmentSubcomponentBuilder();
      }
    };
    this.profileContainerFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_ProfileContainerFragment.ProfileContainerFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_ProfileContainerFragment.ProfileContainerFragmentSubcomponent.Builder get() {
        return new ProfileContainerFragmentSubcomponentBuilder();
      }
    };
    this.stubProfileFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_StubProfileFragment.StubProfileFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_StubProfileFragment.StubProfileFragmentSubcomponent.Builder get() {
        return new StubProfileFragmentSubcomponentBuilder();
      }
    };
    this.cleverLoginFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_CleverLoginFragment.CleverLoginFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_CleverLoginFragment.CleverLoginFragmentSubcomponent.Builder get() {
        return new CleverLoginFragmentSubcomponentBuilder();
      }
    };
    this.googleLoginFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_GoogleLoginFragment.GoogleLoginFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_GoogleLoginFragment.GoogleLoginFragmentSubcomponent.Builder get() {
        return new GoogleLoginFragmentSubcomponentBuilder();
      }
    };
    this.microsoftLoginFragmentSubcomponentBuilderProvider = new Provider<FragmentModule_MicrosoftLoginFragment.MicrosoftLoginFragmentSubcomponent.Builder>() {
      @Override
      public FragmentModule_MicrosoftLoginFragment.MicrosoftLoginFragmentSubcomponent.Builder get() {
        return new MicrosoftLoginFragmentSubcomponentBuilder();
      }
    };
    // Unscoped, but its only consumers are the two service providers below, which are cached, so
    // the URL is read once for each service.
    this.provideMetaServiceUrlProvider = SdkModule_ProvideMetaServiceUrlFactory.create(builder.sdkModule);
    // The cached deserializer is shared by Gson and by dateConverterFactoryProvider, so both
    // conversion paths use one instance.
    this.dateDeserializerProvider = DoubleCheck.provider(DateDeserializer_Factory.create());
    this.adapterProvider = DoubleCheck.provider(ImgixUrl_Adapter_Factory.create());
    // Must follow the deserializer and adapter lines because this factory captures both providers;
    // the cached Gson is then used by both services.
    this.provideGsonProvider = DoubleCheck.provider(SdkModule_ProvideGsonFactory.create(builder.sdkModule, dateDeserializerProvider, adapterProvider));
    // Unscoped user agent whose only consumer is the header interceptor.
    this.provideUserAgentProvider = SdkModule_ProvideUserAgentFactory.create(builder.sdkModule);
    // InstanceFactory returns the very object passed to Builder.application, which build() has
    // already required to be set.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Depends only on the application and is cached; it must precede the header interceptor,
    // authenticator and repository, which capture it.
    this.metaCacheProvider = DoubleCheck.provider(MetaCache_Factory.create(applicationProvider));
    // HeaderInterceptor is not cached here, so the auth client and the default client each obtain
    // their own instance when they are built.
    this.headerInterceptorProvider = HeaderInterceptor_Factory.create(provideUserAgentProvider, metaCacheProvider);
    // The auth client receives only the header interceptor and no authenticator; because
    // MetaAuthenticator itself depends on AuthService, keeping it off this client keeps the graph
    // free of a cycle.
    this.provideAuthOkHttpClientProvider = SdkModule_ProvideAuthOkHttpClientFactory.create(builder.sdkModule, headerInterceptorProvider);
    // Cached, so the unscoped auth client above is built only once, the first time AuthService is
    // requested, using the URL, Gson and that client.
    this.provideAuthServiceProvider = DoubleCheck.provider(SdkModule_ProvideAuthServiceFactory.create(builder.sdkModule, provideMetaServiceUrlProvider, provideGsonProvider, provideAuthOkHttpClientProvider));
    // Unscoped authenticator that needs AuthService and MetaCache, so it must come after both; its
    // only consumer is the default client.
    this.metaAuthenticatorProvider = MetaAuthenticator_Factory.create(provideAuthServiceProvider, metaCacheProvider);
    // The default client takes the authenticator and a header interceptor, so both lines above
    // must already have run.
    this.provideDefaultOkHttpClientProvider = SdkModule_ProvideDefaultOkHttpClientFactory.create(builder.sdkModule, metaAuthenticatorProvider, headerInterceptorProvider);
    // Converter factory sharing the cached date deserializer; its only consumer is the meta
    // service.
    this.dateConverterFactoryProvider = DateConverterFactory_Factory.create(dateDeserializerProvider);
    // Cached MetaService combining the URL, the shared Gson, the default client with its
    // authenticator, and the date converter factory.
    this.provideMetaServiceProvider = DoubleCheck.provider(SdkModule_ProvideMetaServiceFactory.create(builder.sdkModule, provideMetaServiceUrlProvider, provideGsonProvider, provideDefaultOkHttpClientProvider, dateConverterFactoryProvider));
    // Unscoped database name; the cached database below reads it once, when first built.
    this.provideDatabaseNameProvider = SdkModule_ProvideDatabaseNameFactory.create(builder.sdkModule);
    // Cached database built from the application and the name, so every user of MetaRepository
    // works against one database instance.
    this.provideDatabaseProvider = DoubleCheck.provider(SdkModule_ProvideDatabaseFactory.create(builder.sdkModule, applicationProvider, provideDatabaseNameProvider));
    // Cached Scope with no inputs, shared by the repository and MapViewModel.
    this.scopeProvider = DoubleCheck.provider(Scope_Factory.create());
    // Sign-in options must exist before the Google client line, which captures this provider.
    this.provideGoogleSignInOptionsProvider = DoubleCheck.provider(SdkModule_ProvideGoogleSignInOptionsFactory.create(builder.sdkModule));
    // Cached Google sign-in client, handed to both MetaRepository and GoogleLoginViewModel, so
    // they act on the same client.
    this.provideGoogleSignInClientProvider = DoubleCheck.provider(SdkModule_ProvideGoogleSignInClientFactory.create(builder.sdkModule, applicationProvider, provideGoogleSignInOptionsProvider));
    // Cached PublicClientApplication built from the application; only MetaRepository receives it.
    this.provideMicrosoftSignInClientProvider = DoubleCheck.provider(SdkModule_ProvideMicrosoftSignInClientFactory.create(builder.sdkModule, applicationProvider));
    // Cached CallbackManager with no inputs besides the module; shared by MetaRepository and
    // StubProfileFragment.
    this.provideFacebookSignInClientProvider = DoubleCheck.provider(SdkModule_ProvideFacebookSignInClientFactory.create(builder.sdkModule));
    // Takes nine providers, every one assigned above; being cached, it is the single repository
    // behind every view model, MainActivity, and the two view models built directly by
    // getQrCodeBottomSheetViewModel and getItemDetailViewModel.
    this.metaRepositoryProvider = DoubleCheck.provider(MetaRepository_Factory.create(provideMetaServiceProvider, provideAuthServiceProvider, provideDatabaseProvider, metaCacheProvider, scopeProvider, applicationProvider, provideGoogleSignInClientProvider, provideMicrosoftSignInClientProvider, provideFacebookSignInClientProvider));
    // View-model factories are not wrapped in DoubleCheck, so this component does not reuse view
    // models; each one shares the cached repository.
    this.mainViewModelProvider = MainViewModel_Factory.create(metaRepositoryProvider);
    this.favoritesViewModelProvider = FavoritesViewModel_Factory.create(metaRepositoryProvider);
    // History, profile, settings, storyboard and group detail view models also receive the
    // application along with the repository.
    this.historyViewModelProvider = HistoryViewModel_Factory.create(metaRepositoryProvider, applicationProvider);
    this.profileViewModelProvider = ProfileViewModel_Factory.create(metaRepositoryProvider, applicationProvider);
    this.settingsViewModelProvider = SettingsViewModel_Factory.create(metaRepositoryProvider, applicationProvider);
    this.storyboardDetailViewModelProvider = StoryboardDetailViewModel_Factory.create(metaRepositoryProvider, applicationProvider);
    this.barcodeScanViewModelProvider = BarcodeScanViewModel_Factory.create(metaRepositoryProvider);
    this.qrCodeBottomSheetViewModelProvider = QrCodeBottomSheetViewModel_Factory.create(metaRepositoryProvider);
    this.itemDetailViewModelProvider = ItemDetailViewModel_Factory.create(metaRepositoryProvider);
    this.facebookLoginViewModelProvider = FacebookLoginViewModel_Factory.create(metaRepositoryProvider);
    this.setUsernameViewModelProvider = SetUsernameViewModel_Factory.create(metaRepositoryProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(metaRepositoryProvider);
    this.createAccountViewModelProvider = CreateAccountViewModel_Factory.create(metaRepositoryProvider);
    this.resolveUsernameViewModelProvider = ResolveUsernameViewModel_Factory.create(metaRepositoryProvider);
    this.groupDetailViewModelProvider = GroupDetailViewModel_Factory.create(metaRepositoryProvider, applicationProvider);
    // MapViewModel is the only view model here given the shared Scope, in addition to the
    // repository and application.
    this.mapViewModelProvider = MapViewModel_Factory.create(metaRepositoryProvider, scopeProvider, applicationProvider);
    this.profileContainerViewModelProvider = ProfileContainerViewModel_Factory.create(metaRepositoryProvider);
    // Created just before its only consumer here, the stub profile view model; it is cached, so
    // that view model always sees one config object.
    this.metaRemoteConfigProvider = DoubleCheck.provider(MetaRemoteConfig_Factory.create());
    // Needs the repository, the application and the remote config, all assigned above.
    this.stubProfileViewModelProvider = StubProfileViewModel_Factory.create(metaRepositoryProvider, applicationProvider, metaRemoteConfigProvider);
    this.cleverLoginViewModelProvider = CleverLoginViewModel_Factory.create(metaRepositoryProvider);
    // The Google login view model takes the cached sign-in client first, then the repository, in
    // the order its factory expects.
    this.googleLoginViewModelProvider = GoogleLoginViewModel_Factory.create(provideGoogleSignInClientProvider, metaRepositoryProvider);
    this.microsoftLoginViewModelProvider = MicrosoftLoginViewModel_Factory.create(metaRepositoryProvider);
    // Maps 23 view-model classes to their providers; InventoryViewModel and MainFragmentViewModel
    // take no dependencies, so their factories are created inline instead of being kept in fields.
    // The size hint of 23 matches the put calls. The map must be complete before the next line,
    // whose factory captures this provider.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(23).put(MainViewModel.class, (Provider) mainViewModelProvider).put(FavoritesViewModel.class, (Provider) favoritesViewModelProvider).put(HistoryViewModel.class, (Provider) historyViewModelProvider).put(ProfileViewModel.class, (Provider) profileViewModelProvider).put(InventoryViewModel.class, (Provider) InventoryViewModel_Factory.create()).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(StoryboardDetailViewModel.class, (Provider) storyboardDetailViewModelProvider).put(BarcodeScanViewModel.class, (Provider) barcodeScanViewModelProvider).put(QrCodeBottomSheetViewModel.class, (Provider) qrCodeBottomSheetViewModelProvider).put(ItemDetailViewModel.class, (Provider) itemDetailViewModelProvider).put(FacebookLoginViewModel.class, (Provider) facebookLoginViewModelProvider).put(SetUsernameViewModel.class, (Provider) setUsernameViewModelProvider).put(MainFragmentViewModel.class, (Provider) MainFragmentViewModel_Factory.create()).put(LoginViewModel.class, (Provider) loginViewModelProvider).put(CreateAccountViewModel.class, (Provider) createAccountViewModelProvider).put(ResolveUsernameViewModel.class, (Provider) resolveUsernameViewModelProvider).put(GroupDetailViewModel.class, (Provider) groupDetailViewModelProvider).put(MapViewModel.class, (Provider) mapViewModelProvider).put(ProfileContainerViewModel.class, (Provider) profileContainerViewModelProvider).put(StubProfileViewModel.class, (Provider) stubProfileViewModelProvider).put(CleverLoginViewModel.class, (Provider) cleverLoginViewModelProvider).put(GoogleLoginViewModel.class, (Provider) googleLoginViewModelProvider).put(MicrosoftLoginViewModel.class, (Provider) microsoftLoginViewModelProvider).build();
    // Cached, so every BaseActivity and BaseFragment injection receives the same factory and the
    // same 23-entry map behind it.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(MetaverseApp app) {
    injectMetaverseApp(app);
  }

  // Sets five framework injectors, records that injection ran, then sets the androidx fragment
  // injector; each get call builds a new map and injector, so the app holds six separate injector
  // objects over equal entries.
  private MetaverseApp injectMetaverseApp(MetaverseApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    // Runs after the five framework injectors are in place and before the support one; it records
    // on the instance that its injection has happened.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // Uses the support library's members injector, since the androidx Fragment injector field is
    // not set by the framework-level calls above.
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment2());
    return instance;
  }

  // One builder is created per injection request by mainActivitySubcomponentBuilderProvider;
  // seedInstance receives the activity and build() refuses to continue without it.
  private final class MainActivitySubcomponentBuilder extends ActivityModule_MainActivity.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public void seedInstance(MainActivity instance) {
      // A null activity throws NullPointerException here through checkNotNull.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_MainActivity.MainActivitySubcomponent build() {
      // Catches the case where seedInstance was never called; the exception message names the
      // expected activity class.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }
  }

  // Holds no state of its own; injection takes everything from the enclosing component through
  // DaggerAppComponent.this.
  private final class MainActivitySubcomponentImpl implements ActivityModule_MainActivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Sets the androidx and framework child-fragment injectors, then the shared ViewModelFactory
     * and the shared MetaRepository; each call builds fresh dispatching injectors but hands over
     * the same cached factory and repository.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // Among the classes injected here, only MainActivity receives the repository as a field.
      MainActivity_MembersInjector.injectMetaRepository(instance, DaggerAppComponent.this.metaRepositoryProvider.get());
      return instance;
    }
  }

  // Same contract as the MainActivity builder: a new one per request, null rejected by
  // seedInstance, unset instance rejected by build().
  private final class BarcodeScanActivitySubcomponentBuilder extends ActivityModule_BarcodeScanActivity.BarcodeScanActivitySubcomponent.Builder {
    private BarcodeScanActivity seedInstance;

    @Override
    public void seedInstance(BarcodeScanActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public ActivityModule_BarcodeScanActivity.BarcodeScanActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BarcodeScanActivity.class.getCanonicalName() + " must be set");
      }
      return new BarcodeScanActivitySubcomponentImpl(this);
    }
  }

  private final class BarcodeScanActivitySubcomponentImpl implements ActivityModule_BarcodeScanActivity.BarcodeScanActivitySubcomponent {
    private BarcodeScanActivitySubcomponentImpl(BarcodeScanActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(BarcodeScanActivity barcodeScanActivity) {
      injectBarcodeScanActivity(barcodeScanActivity);
    }

    /**
     * Same steps as MainActivity's injection without the repository; this activity reaches the
     * repository only through view models that the factory creates, such as BarcodeScanViewModel.
     */
    private BarcodeScanActivity injectBarcodeScanActivity(BarcodeScanActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // A new builder per FavoritesFragment injection; seedInstance rejects null and build() rejects a
  // builder whose seedInstance was never called.
  private final class FavoritesFragmentSubcomponentBuilder extends FragmentModule_FavoritesFragment.FavoritesFragmentSubcomponent.Builder {
    private FavoritesFragment seedInstance;

    @Override
    public void seedInstance(FavoritesFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_FavoritesFragment.FavoritesFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FavoritesFragment.class.getCanonicalName() + " must be set");
      }
      return new FavoritesFragmentSubcomponentImpl(this);
    }
  }

  // Stateless; its inject delegates to a method that reads the enclosing component's providers.
  private final class FavoritesFragmentSubcomponentImpl implements FragmentModule_FavoritesFragment.FavoritesFragmentSubcomponent {
    private FavoritesFragmentSubcomponentImpl(FavoritesFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment(favoritesFragment);
    }

    /**
     * Gives the fragment a new androidx injector for its own child fragments, then the cached
     * ViewModelFactory, through which FavoritesViewModel gets the shared repository.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class HistoryFragmentSubcomponentBuilder extends FragmentModule_HistoryFragment.HistoryFragmentSubcomponent.Builder {
    private HistoryFragment seedInstance;

    @Override
    public void seedInstance(HistoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_HistoryFragment.HistoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new HistoryFragmentSubcomponentImpl(this);
    }
  }

  private final class HistoryFragmentSubcomponentImpl implements FragmentModule_HistoryFragment.HistoryFragmentSubcomponent {
    private HistoryFragmentSubcomponentImpl(HistoryFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    /**
     * Same two steps as FavoritesFragment; HistoryViewModel created by the factory also receives
     * the application.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract; build() names InventoryFragment in its error.
  private final class InventoryFragmentSubcomponentBuilder extends FragmentModule_InventoryFragment.InventoryFragmentSubcomponent.Builder {
    private InventoryFragment seedInstance;

    @Override
    public void seedInstance(InventoryFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_InventoryFragment.InventoryFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(InventoryFragment.class.getCanonicalName() + " must be set");
      }
      return new InventoryFragmentSubcomponentImpl(this);
    }
  }

  private final class InventoryFragmentSubcomponentImpl implements FragmentModule_InventoryFragment.InventoryFragmentSubcomponent {
    private InventoryFragmentSubcomponentImpl(InventoryFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(InventoryFragment inventoryFragment) {
      injectInventoryFragment(inventoryFragment);
    }

    /**
     * Besides the child injector and the factory, InventoryFragment receives an InventoryViewModel
     * constructed right here with no arguments.
     */
    private InventoryFragment injectInventoryFragment(InventoryFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // This view model is a new object on each injection and is separate from any instance the
      // factory would produce for InventoryViewModel.
      InventoryFragment_MembersInjector.injectViewModel(instance, new InventoryViewModel());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class ProfileFragmentSubcomponentBuilder extends FragmentModule_ProfileFragment.ProfileFragmentSubcomponent.Builder {
    private ProfileFragment seedInstance;

    @Override
    public void seedInstance(ProfileFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ProfileFragment.ProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentSubcomponentImpl(this);
    }
  }

  private final class ProfileFragmentSubcomponentImpl implements FragmentModule_ProfileFragment.ProfileFragmentSubcomponent {
    private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ProfileFragment profileFragment) {
      injectProfileFragment(profileFragment);
    }

    /**
     * Child injector plus the cached factory; ProfileViewModel from the factory receives the
     * repository and the application.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract; build() names QrCodeBottomSheetFragment in its error.
  private final class QrCodeBottomSheetFragmentSubcomponentBuilder extends FragmentModule_QrCodeBottomSheetFragment.QrCodeBottomSheetFragmentSubcomponent.Builder {
    private QrCodeBottomSheetFragment seedInstance;

    @Override
    public void seedInstance(QrCodeBottomSheetFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_QrCodeBottomSheetFragment.QrCodeBottomSheetFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(QrCodeBottomSheetFragment.class.getCanonicalName() + " must be set");
      }
      return new QrCodeBottomSheetFragmentSubcomponentImpl(this);
    }
  }

  private final class QrCodeBottomSheetFragmentSubcomponentImpl implements FragmentModule_QrCodeBottomSheetFragment.QrCodeBottomSheetFragmentSubcomponent {
    private QrCodeBottomSheetFragmentSubcomponentImpl(QrCodeBottomSheetFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(QrCodeBottomSheetFragment qrCodeBottomSheetFragment) {
      injectQrCodeBottomSheetFragment(qrCodeBottomSheetFragment);
    }

    /**
     * Unlike most fragments it gets no ViewModelFactory; its own members injector sets the child
     * injector and a view model from getQrCodeBottomSheetViewModel, which is new on every
     * injection.
     */
    private QrCodeBottomSheetFragment injectQrCodeBottomSheetFragment(
        QrCodeBottomSheetFragment instance) {
      QrCodeBottomSheetFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      QrCodeBottomSheetFragment_MembersInjector.injectViewModel(instance, DaggerAppComponent.this.getQrCodeBottomSheetViewModel());
      return instance;
    }
  }

  // Follows the same builder contract; build() names ItemDetailDialogFragment in its error.
  private final class ItemDetailDialogFragmentSubcomponentBuilder extends FragmentModule_ItemDetailDialogFragment.ItemDetailDialogFragmentSubcomponent.Builder {
    private ItemDetailDialogFragment seedInstance;

    @Override
    public void seedInstance(ItemDetailDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ItemDetailDialogFragment.ItemDetailDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ItemDetailDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new ItemDetailDialogFragmentSubcomponentImpl(this);
    }
  }

  private final class ItemDetailDialogFragmentSubcomponentImpl implements FragmentModule_ItemDetailDialogFragment.ItemDetailDialogFragmentSubcomponent {
    private ItemDetailDialogFragmentSubcomponentImpl(ItemDetailDialogFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ItemDetailDialogFragment itemDetailDialogFragment) {
      injectItemDetailDialogFragment(itemDetailDialogFragment);
    }

    /**
     * Uses the DaggerAppCompatDialogFragment members injector for the child injector, then a
     * directly built ItemDetailViewModel; because ItemDetailViewModel is also in the view-model
     * map, a lookup through the factory would give a different instance.
     */
    private ItemDetailDialogFragment injectItemDetailDialogFragment(
        ItemDetailDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      ItemDetailDialogFragment_MembersInjector.injectViewModel(instance, DaggerAppComponent.this.getItemDetailViewModel());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class AuthMethodSelectionFragmentSubcomponentBuilder extends FragmentModule_AuthMethodSelectionFragment.AuthMethodSelectionFragmentSubcomponent.Builder {
    private AuthMethodSelectionFragment seedInstance;

    @Override
    public void seedInstance(AuthMethodSelectionFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_AuthMethodSelectionFragment.AuthMethodSelectionFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthMethodSelectionFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthMethodSelectionFragmentSubcomponentImpl(this);
    }
  }

  private final class AuthMethodSelectionFragmentSubcomponentImpl implements FragmentModule_AuthMethodSelectionFragment.AuthMethodSelectionFragmentSubcomponent {
    private AuthMethodSelectionFragmentSubcomponentImpl(AuthMethodSelectionFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(AuthMethodSelectionFragment authMethodSelectionFragment) {
      injectAuthMethodSelectionFragment(authMethodSelectionFragment);
    }

    /**
     * Child injector plus the cached factory; AuthMethodSelectionFragment gets no other field from
     * this component.
     */
    private AuthMethodSelectionFragment injectAuthMethodSelectionFragment(
        AuthMethodSelectionFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class FacebookLoginFragmentSubcomponentBuilder extends FragmentModule_FacebookLoginFragment.FacebookLoginFragmentSubcomponent.Builder {
    private FacebookLoginFragment seedInstance;

    @Override
    public void seedInstance(FacebookLoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_FacebookLoginFragment.FacebookLoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FacebookLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new FacebookLoginFragmentSubcomponentImpl(this);
    }
  }

  private final class FacebookLoginFragmentSubcomponentImpl implements FragmentModule_FacebookLoginFragment.FacebookLoginFragmentSubcomponent {
    private FacebookLoginFragmentSubcomponentImpl(FacebookLoginFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(FacebookLoginFragment facebookLoginFragment) {
      injectFacebookLoginFragment(facebookLoginFragment);
    }

    /**
     * The Facebook login view model arrives only through the factory; the cached CallbackManager
     * is not set on this fragment and, as injected here, reaches only MetaRepository and
     * StubProfileFragment.
     */
    private FacebookLoginFragment injectFacebookLoginFragment(FacebookLoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class SetUsernameFragmentSubcomponentBuilder extends FragmentModule_SetUsernameFragment.SetUsernameFragmentSubcomponent.Builder {
    private SetUsernameFragment seedInstance;

    @Override
    public void seedInstance(SetUsernameFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_SetUsernameFragment.SetUsernameFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SetUsernameFragment.class.getCanonicalName() + " must be set");
      }
      return new SetUsernameFragmentSubcomponentImpl(this);
    }
  }

  private final class SetUsernameFragmentSubcomponentImpl implements FragmentModule_SetUsernameFragment.SetUsernameFragmentSubcomponent {
    private SetUsernameFragmentSubcomponentImpl(SetUsernameFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SetUsernameFragment setUsernameFragment) {
      injectSetUsernameFragment(setUsernameFragment);
    }

    /**
     * Child injector plus the cached factory; SetUsernameViewModel from the factory takes only the
     * repository.
     */
    private SetUsernameFragment injectSetUsernameFragment(SetUsernameFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class MainFragmentSubcomponentBuilder extends FragmentModule_MainFragment.MainFragmentSubcomponent.Builder {
    private MainFragment seedInstance;

    @Override
    public void seedInstance(MainFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_MainFragment.MainFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
      }
      return new MainFragmentSubcomponentImpl(this);
    }
  }

  private final class MainFragmentSubcomponentImpl implements FragmentModule_MainFragment.MainFragmentSubcomponent {
    private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MainFragment mainFragment) {
      injectMainFragment(mainFragment);
    }

    /**
     * Child injector plus the cached factory; MainFragmentViewModel's entry in the view-model map
     * uses a factory with no dependencies.
     */
    private MainFragment injectMainFragment(MainFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class SettingsFragmentSubcomponentBuilder extends FragmentModule_SettingsFragment.SettingsFragmentSubcomponent.Builder {
    private SettingsFragment seedInstance;

    @Override
    public void seedInstance(SettingsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_SettingsFragment.SettingsFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
      }
      return new SettingsFragmentSubcomponentImpl(this);
    }
  }

  private final class SettingsFragmentSubcomponentImpl implements FragmentModule_SettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    /**
     * Child injector plus the cached factory; SettingsViewModel from the factory receives the
     * repository and the application.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class LoginFragmentSubcomponentBuilder extends FragmentModule_LoginFragment.LoginFragmentSubcomponent.Builder {
    private LoginFragment seedInstance;

    @Override
    public void seedInstance(LoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_LoginFragment.LoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponentImpl(this);
    }
  }

  private final class LoginFragmentSubcomponentImpl implements FragmentModule_LoginFragment.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(LoginFragment loginFragment) {
      injectLoginFragment(loginFragment);
    }

    /**
     * Child injector plus the cached factory; LoginViewModel from the factory takes only the
     * repository.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class CreateAccountFragmentSubcomponentBuilder extends FragmentModule_CreateAccountFragment.CreateAccountFragmentSubcomponent.Builder {
    private CreateAccountFragment seedInstance;

    @Override
    public void seedInstance(CreateAccountFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_CreateAccountFragment.CreateAccountFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CreateAccountFragment.class.getCanonicalName() + " must be set");
      }
      return new CreateAccountFragmentSubcomponentImpl(this);
    }
  }

  private final class CreateAccountFragmentSubcomponentImpl implements FragmentModule_CreateAccountFragment.CreateAccountFragmentSubcomponent {
    private CreateAccountFragmentSubcomponentImpl(CreateAccountFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CreateAccountFragment createAccountFragment) {
      injectCreateAccountFragment(createAccountFragment);
    }

    /**
     * Child injector plus the cached factory; CreateAccountViewModel from the factory takes only
     * the repository.
     */
    private CreateAccountFragment injectCreateAccountFragment(CreateAccountFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class StoryboardDetailFragmentSubcomponentBuilder extends FragmentModule_StoryboardDetailFragment.StoryboardDetailFragmentSubcomponent.Builder {
    private StoryboardDetailFragment seedInstance;

    @Override
    public void seedInstance(StoryboardDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_StoryboardDetailFragment.StoryboardDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StoryboardDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new StoryboardDetailFragmentSubcomponentImpl(this);
    }
  }

  private final class StoryboardDetailFragmentSubcomponentImpl implements FragmentModule_StoryboardDetailFragment.StoryboardDetailFragmentSubcomponent {
    private StoryboardDetailFragmentSubcomponentImpl(StoryboardDetailFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StoryboardDetailFragment storyboardDetailFragment) {
      injectStoryboardDetailFragment(storyboardDetailFragment);
    }

    /**
     * Child injector plus the cached factory; StoryboardDetailViewModel from the factory receives
     * the repository and the application.
     */
    private StoryboardDetailFragment injectStoryboardDetailFragment(
        StoryboardDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class ResolveUsernameFragmentSubcomponentBuilder extends FragmentModule_ResolveUsernameFragment.ResolveUsernameFragmentSubcomponent.Builder {
    private ResolveUsernameFragment seedInstance;

    @Override
    public void seedInstance(ResolveUsernameFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ResolveUsernameFragment.ResolveUsernameFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ResolveUsernameFragment.class.getCanonicalName() + " must be set");
      }
      return new ResolveUsernameFragmentSubcomponentImpl(this);
    }
  }

  private final class ResolveUsernameFragmentSubcomponentImpl implements FragmentModule_ResolveUsernameFragment.ResolveUsernameFragmentSubcomponent {
    private ResolveUsernameFragmentSubcomponentImpl(ResolveUsernameFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ResolveUsernameFragment resolveUsernameFragment) {
      injectResolveUsernameFragment(resolveUsernameFragment);
    }

    /**
     * Child injector plus the cached factory; ResolveUsernameViewModel from the factory takes only
     * the repository.
     */
    private ResolveUsernameFragment injectResolveUsernameFragment(
        ResolveUsernameFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class GroupDetailFragmentSubcomponentBuilder extends FragmentModule_GroupDetailFragment.GroupDetailFragmentSubcomponent.Builder {
    private GroupDetailFragment seedInstance;

    @Override
    public void seedInstance(GroupDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_GroupDetailFragment.GroupDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GroupDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new GroupDetailFragmentSubcomponentImpl(this);
    }
  }

  private final class GroupDetailFragmentSubcomponentImpl implements FragmentModule_GroupDetailFragment.GroupDetailFragmentSubcomponent {
    private GroupDetailFragmentSubcomponentImpl(GroupDetailFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GroupDetailFragment groupDetailFragment) {
      injectGroupDetailFragment(groupDetailFragment);
    }

    /**
     * Child injector plus the cached factory; GroupDetailViewModel from the factory receives the
     * repository and the application.
     */
    private GroupDetailFragment injectGroupDetailFragment(GroupDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class MapFragmentSubcomponentBuilder extends FragmentModule_MapFragment.MapFragmentSubcomponent.Builder {
    private MapFragment seedInstance;

    @Override
    public void seedInstance(MapFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_MapFragment.MapFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
      }
      return new MapFragmentSubcomponentImpl(this);
    }
  }

  private final class MapFragmentSubcomponentImpl implements FragmentModule_MapFragment.MapFragmentSubcomponent {
    private MapFragmentSubcomponentImpl(MapFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MapFragment mapFragment) {
      injectMapFragment(mapFragment);
    }

    /**
     * Child injector plus the cached factory; MapViewModel from the factory receives the shared
     * Scope in addition to the repository and the application.
     */
    private MapFragment injectMapFragment(MapFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class ProfileContainerFragmentSubcomponentBuilder extends FragmentModule_ProfileContainerFragment.ProfileContainerFragmentSubcomponent.Builder {
    private ProfileContainerFragment seedInstance;

    @Override
    public void seedInstance(ProfileContainerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_ProfileContainerFragment.ProfileContainerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileContainerFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileContainerFragmentSubcomponentImpl(this);
    }
  }

  private final class ProfileContainerFragmentSubcomponentImpl implements FragmentModule_ProfileContainerFragment.ProfileContainerFragmentSubcomponent {
    private ProfileContainerFragmentSubcomponentImpl(ProfileContainerFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ProfileContainerFragment profileContainerFragment) {
      injectProfileContainerFragment(profileContainerFragment);
    }

    private ProfileContainerFragment injectProfileContainerFragment(
        ProfileContainerFragment instance) {
      // Child injector plus the cached factory; ProfileContainerViewModel from the factory takes
      // only the repository.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract; build() names StubProfileFragment in its error.
  private final class StubProfileFragmentSubcomponentBuilder extends FragmentModule_StubProfileFragment.StubProfileFragmentSubcomponent.Builder {
    private StubProfileFragment seedInstance;

    @Override
    public void seedInstance(StubProfileFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_StubProfileFragment.StubProfileFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StubProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new StubProfileFragmentSubcomponentImpl(this);
    }
  }

  private final class StubProfileFragmentSubcomponentImpl implements FragmentModule_StubProfileFragment.StubProfileFragmentSubcomponent {
    private StubProfileFragmentSubcomponentImpl(StubProfileFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(StubProfileFragment stubProfileFragment) {
      injectStubProfileFragment(stubProfileFragment);
    }

    /**
     * Child injector, the cached factory, and then the CallbackManager; StubProfileViewModel from
     * the factory also receives the cached remote config.
     */
    private StubProfileFragment injectStubProfileFragment(StubProfileFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      // The only fragment here that receives the CallbackManager directly; being cached, it is the
      // same instance MetaRepository holds, so callbacks registered on either side share one
      // manager.
      StubProfileFragment_MembersInjector.injectFacebookSignInClient(instance, DaggerAppComponent.this.provideFacebookSignInClientProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class CleverLoginFragmentSubcomponentBuilder extends FragmentModule_CleverLoginFragment.CleverLoginFragmentSubcomponent.Builder {
    private CleverLoginFragment seedInstance;

    @Override
    public void seedInstance(CleverLoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_CleverLoginFragment.CleverLoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(CleverLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new CleverLoginFragmentSubcomponentImpl(this);
    }
  }

  private final class CleverLoginFragmentSubcomponentImpl implements FragmentModule_CleverLoginFragment.CleverLoginFragmentSubcomponent {
    private CleverLoginFragmentSubcomponentImpl(CleverLoginFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(CleverLoginFragment cleverLoginFragment) {
      injectCleverLoginFragment(cleverLoginFragment);
    }

    /**
     * Child injector plus the cached factory; CleverLoginViewModel from the factory takes only the
     * repository.
     */
    private CleverLoginFragment injectCleverLoginFragment(CleverLoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class GoogleLoginFragmentSubcomponentBuilder extends FragmentModule_GoogleLoginFragment.GoogleLoginFragmentSubcomponent.Builder {
    private GoogleLoginFragment seedInstance;

    @Override
    public void seedInstance(GoogleLoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_GoogleLoginFragment.GoogleLoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GoogleLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new GoogleLoginFragmentSubcomponentImpl(this);
    }
  }

  private final class GoogleLoginFragmentSubcomponentImpl implements FragmentModule_GoogleLoginFragment.GoogleLoginFragmentSubcomponent {
    private GoogleLoginFragmentSubcomponentImpl(GoogleLoginFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(GoogleLoginFragment googleLoginFragment) {
      injectGoogleLoginFragment(googleLoginFragment);
    }

    /**
     * No GoogleSignInClient field is set on this fragment; GoogleLoginViewModel, created by the
     * factory, receives the cached client and the repository.
     */
    private GoogleLoginFragment injectGoogleLoginFragment(GoogleLoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Follows the same builder contract as the other fragment builders.
  private final class MicrosoftLoginFragmentSubcomponentBuilder extends FragmentModule_MicrosoftLoginFragment.MicrosoftLoginFragmentSubcomponent.Builder {
    private MicrosoftLoginFragment seedInstance;

    @Override
    public void seedInstance(MicrosoftLoginFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public FragmentModule_MicrosoftLoginFragment.MicrosoftLoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MicrosoftLoginFragment.class.getCanonicalName() + " must be set");
      }
      return new MicrosoftLoginFragmentSubcomponentImpl(this);
    }
  }

  private final class MicrosoftLoginFragmentSubcomponentImpl implements FragmentModule_MicrosoftLoginFragment.MicrosoftLoginFragmentSubcomponent {
    private MicrosoftLoginFragmentSubcomponentImpl(MicrosoftLoginFragmentSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MicrosoftLoginFragment microsoftLoginFragment) {
      injectMicrosoftLoginFragment(microsoftLoginFragment);
    }

    /**
     * Child injector plus the cached factory; PublicClientApplication reaches this screen only
     * through MetaRepository, since MicrosoftLoginViewModel's factory takes just the repository.
     */
    private MicrosoftLoginFragment injectMicrosoftLoginFragment(
        MicrosoftLoginFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DaggerAppComponent.this.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
