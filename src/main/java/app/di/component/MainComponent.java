/*
 * Wires the app-wide AppComponent on top of a CoreComponent. Almost every accessor forwards
 * straight to a CoreComponent getter and throws if that getter returns null. Separately,
 * initialize builds a graph of Provider objects, some memoized with DoubleCheck, that feeds the
 * HomeActivityViewModel factory. Injecting a HomeActivity pushes module services, a fresh
 * ForcedUpdateChecker and a ViewModelFactory keyed on HomeActivityViewModel into the activity. A
 * MainComponent is obtained only through builder(), setModule and build, and its constructor runs
 * initialize before returning.
 */
package app.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import advertising.AdInteractor;

import analytics.PageInfoProvider;

import app.CoreComponent;

import app.account.auth.AuthGate;

import app.advertising.AdvertisingIdTracker;

import app.braze.BrazeBadgeIndicatorUseCase;

import app.braze.BrazeContentCardsRepository;

import app.braze.BrazeController;

import app.braze.RepositoryFactory;

import app.callbacks.AuthController;

import coroutines.CoroutineDispatchersFactory;

import app.core2.ViewModelFactory;

import app.di.ConnectivityMonitor;

import app.di.clients.ApptentiveTracker;

import app.di.core.ForterTracker;

import app.di.services.Clock;

import app.geofence.GeofenceSource;

import app.home.injection.ForcedUpdateChecker;

import app.home.injection.HomeActivityInjector;

import app.location.LocationPermissions;

import app.location.LocationRepository;

import app.request.ElteTraApi;

import app.storage.AdTrackerFactory;

import app.storage.OutclickController;

import app.storage.OutclickUtils;

import app.storage.PageCacheFactory;

import app.storage.UrlLauncher;

import app.viewmodel.ClickApi;

import auth.AccountManager2;

import com.braze.Braze;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.fenrevio.core.database.RmnDatabase;

import com.fenrevio.core.database.dao.AdUnitInteractionDao;

import com.fenrevio.core.externalservices.Environment2;

import com.fenrevio.core.preferences.DefaultPrefs;

import com.fenrevio.core.preferences.DefaultPrefsFactory;

import com.fenrevio.core.preferences.GlobalPrefs;

import com.fenrevio.core.preferences.GlobalPrefsFactory;

import com.zenviren.fenrevio.HomeActivity;

import home.HomeActivityViewModel;

import home.HomeActivityViewModelFactory;

import offers.OffersRepository;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import push.PushNotifier;

import amplitude.AmplitudeEventLogger;

import user.UserController;

import java.util.Collections;
import java.util.Map;

public final class MainComponent implements AppComponent {
    /**
     * The single upstream source for this component. Every accessor, inner provider and injection
     * step reads services from it, and it is fixed for the component's lifetime.
     */
    private final CoreComponent module;
    
    /**
     * The provider fields are assigned only in initialize, which is why they are not final. Those
     * built from the inner classes below fetch nothing from the module until their get() is
     * called.
     */
    private Provider<OffersRepository> offersRepositoryProvider;
    
    private Provider<BrazeContentCardsRepository> brazeContentCardsRepositoryProvider;
    
    private Provider<PushNotifier> pushNotifierProvider;
    
    private Provider<Application> applicationProvider;
    
    private Provider<GlobalPrefs> globalPrefsProvider;
    
    private Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider;
    
    private Provider<OkHttpClient> okHttpProvider;
    
    private Provider<UserController> userControllerProvider;
    
    private Provider<LocationRepository> locationRepositoryProvider;
    
    private Provider<GeofenceSource> geofenceSourceProvider;
    
    private Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;
    
    private Provider<PageInfoProvider> pageInfoProviderProvider;
    
    private Provider<AdUnitInteractionDao> adUnitDaoProvider;
    
    private Provider<DefaultPrefs> defaultPrefsProvider;
    
    private Provider<OutclickUtils> outclickUtilsProvider;
    
    private Provider<OutclickController> outclickControllerProvider;
    
    private Provider<ApptentiveTracker> apptentiveTrackerProvider;
    
    private Provider<AuthController> authControllerProvider;
    
    private Provider<AdInteractor> adInteractorProvider;
    
    private Provider<HomeActivityViewModel> homeActivityViewModelProvider;
    
    /**
     * Because initialize runs inside the private constructor, every provider field is already set
     * by the time a caller holds the component.
     */
    private MainComponent(CoreComponent module) {
        this.module = module;
        initialize(module);
    }
    
    /**
     * Builds a new ForcedUpdateChecker on every call from the module's remote config and page
     * info. If either getter returns null, NullPointerException is thrown before the constructor
     * runs.
     */
    private ForcedUpdateChecker forcedUpdateChecker() {
        return new ForcedUpdateChecker(dagger.internal.Preconditions.checkNotNullFromComponent(module.getFirebaseRemoteConfig()), dagger.internal.Preconditions.checkNotNullFromComponent(module.getPageInfoProvider()));
    }
    
    /**
     * The only way to obtain a MainComponent, since the constructor is private.
     */
    public static AppComponent.Builder builder() {
        return new MainComponentBuilder();
    }
    
    /**
     * Order matters here. Each field is read at the moment its create call is evaluated, so a
     * provider passed onward must already be assigned above. For example, applicationProvider must
     * be set before GlobalPrefsFactory.create and DefaultPrefsFactory.create receive it, or they
     * would get null. initialize itself never calls get() on any provider.
     */
    private void initialize(final CoreComponent module) {
        this.offersRepositoryProvider = new OffersRepositoryProvider(module);
        this.brazeContentCardsRepositoryProvider = new BrazeContentCardsRepositoryProvider(module);
        this.pushNotifierProvider = new PushNotifierProvider(module);
        this.applicationProvider = new ApplicationProvider(module);
        
        // DoubleCheck.provider memoizes. The first get() builds GlobalPrefs, and every later get()
        // returns that same object, so all consumers in this component share one instance. The
        // plain inner providers, by contrast, ask the module again on every get().
        this.globalPrefsProvider = dagger.internal.DoubleCheck.provider(GlobalPrefsFactory.create(applicationProvider));
        // Receives the three providers assigned just above, plus a dispatchers factory. Moving
        // this line above any of those assignments would pass null for that dependency.
        this.brazeBadgeIndicatorUseCaseProvider = RepositoryFactory.create(brazeContentCardsRepositoryProvider, pushNotifierProvider, globalPrefsProvider, CoroutineDispatchersFactory.create());
        this.okHttpProvider = new OkHttpProvider(module);
        this.userControllerProvider = new UserControllerProvider(module);
        this.locationRepositoryProvider = new LocationRepositoryProvider(module);
        this.geofenceSourceProvider = new GeofenceSourceProvider(module);
        this.advertisingIdTrackerProvider = new AdvertisingIdTrackerProvider(module);
        this.pageInfoProviderProvider = new PageInfoProviderProvider(module);
        this.adUnitDaoProvider = new AdUnitDaoProvider(module);
        // Memoized like GlobalPrefs and built from the same applicationProvider. It must be
        // assigned before the outclick utilities on the next line, which take it as their last
        // dependency.
        this.defaultPrefsProvider = dagger.internal.DoubleCheck.provider(DefaultPrefsFactory.create(applicationProvider));
        // The outclick utilities and the controller on the next line are both memoized. Once
        // requested, one OutclickUtils and one OutclickController therefore serve the whole
        // component. Seven providers feed the utilities, and all of them are assigned above.
        this.outclickUtilsProvider = dagger.internal.DoubleCheck.provider(AdTrackerFactory.create(userControllerProvider, locationRepositoryProvider, geofenceSourceProvider, advertisingIdTrackerProvider, pageInfoProviderProvider, adUnitDaoProvider, defaultPrefsProvider));
        this.outclickControllerProvider = dagger.internal.DoubleCheck.provider(PageCacheFactory.create(okHttpProvider, outclickUtilsProvider));
        this.apptentiveTrackerProvider = new ApptentiveTrackerProvider(module);
        this.authControllerProvider = new AuthControllerProvider(module);
        this.adInteractorProvider = new AdInteractorProvider(module);
        // Unlike the prefs and outclick providers, this provider is not wrapped in DoubleCheck
        // here. It is assigned last because it depends on eight providers set above, including the
        // memoized outclick controller.
        this.homeActivityViewModelProvider = HomeActivityViewModelFactory.create(offersRepositoryProvider, brazeBadgeIndicatorUseCaseProvider, outclickControllerProvider, pageInfoProviderProvider, apptentiveTrackerProvider, userControllerProvider, authControllerProvider, adInteractorProvider);
    }
    
    /**
     * Sets services on the activity in a fixed order and returns the same instance. Each module
     * getter is null-checked, so a missing service throws NullPointerException partway through and
     * leaves the earlier services already set.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        HomeActivityInjector.injectConnectivityMonitor(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getConnectivityMonitor()));
        HomeActivityInjector.injectCustomTabsLauncher(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getCustomTabsLauncher()));
        HomeActivityInjector.injectUrlLauncher(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getUrlLauncher()));
        // A new ViewModelFactory and map are built for each injection, but every one wraps the
        // same homeActivityViewModelProvider field.
        HomeActivityInjector.injectViewModelFactory(instance, viewModelFactory());
        HomeActivityInjector.injectForcedUpdateChecker(instance, forcedUpdateChecker());
        HomeActivityInjector.injectAuthGate(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getAuthGate()));
        // The remote config is read from the module again here, in a separate call from the one
        // that fed the ForcedUpdateChecker two lines above.
        HomeActivityInjector.injectRemoteConfig(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getFirebaseRemoteConfig()));
        HomeActivityInjector.injectApptentiveTracker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getApptentiveTracker()));
        return instance;
    }
    
    /**
     * Returns an immutable map with exactly one key, HomeActivityViewModel.class. The raw Provider
     * cast is needed because Provider<HomeActivityViewModel> is not a subtype of
     * Provider<ViewModel> under Java generics.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap() {
        return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HomeActivityViewModel.class, (Provider) homeActivityViewModelProvider);
    }
    
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(providerMap());
    }
    
    @Override
    public OkHttpClient okHttpClient() {
        // Like the accessors that follow, this reads the module on every call and throws
        // NullPointerException on a null result. It does not go through the provider fields, so no
        // memoization applies.
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getOkHttpClient());
    }
    
    @Override
    public AdUnitInteractionDao adUnitInteractionDao() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAdUnitInteractionDao());
    }
    
    @Override
    public FirebaseRemoteConfig remoteConfig() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getFirebaseRemoteConfig());
    }
    
    /**
     * Accepts any Object but casts it to HomeActivity, so any other type throws ClassCastException
     * before injection starts. A null target passes the cast and reaches the injector calls as
     * null.
     */
    @Override
    public void inject(Object target) {
        injectActivity((HomeActivity) target);
    }
    
    /**
     * Typed entry point that skips the cast. The return value of injectHomeActivity is dropped
     * because the activity is modified in place.
     */
    public void injectActivity(HomeActivity target) {
        injectHomeActivity(target);
    }
    
    @Override
    public LocationPermissions locationPermissions() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getLocationPermissions());
    }
    
    @Override
    public AuthController authController() {
        // Reads the module directly on each call. The view model instead receives the auth
        // controller through authControllerProvider, which asks the module separately at its own
        // get().
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAuthController());
    }
    
    @Override
    public PageInfoProvider pageInfoProvider() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getPageInfoProvider());
    }
    
    @Override
    public ApptentiveTracker apptentiveTracker() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getApptentiveTracker());
    }
    
    @Override
    public Application application() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getApplication());
    }
    
    @Override
    public UrlLauncher urlLauncher() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getUrlLauncher());
    }
    
    @Override
    public PushNotifier pushNotifier() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getPushNotifier());
    }
    
    @Override
    public AmplitudeEventLogger amplitudeEventLogger() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAmplitudeEventLogger());
    }
    
    @Override
    public ConnectivityMonitor connectivityMonitor() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getConnectivityMonitor());
    }
    
    @Override
    public UserController userController() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getUserController());
    }
    
    @Override
    public LocationRepository locationRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getLocationRepository());
    }
    
    @Override
    public AuthGate authGate() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAuthGate());
    }
    
    @Override
    public ForterTracker forterTracker() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getForterTracker());
    }
    
    @Override
    public AdvertisingIdTracker advertisingIdTracker() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAdvertisingIdTracker());
    }
    
    @Override
    public BrazeContentCardsRepository brazeContentCardsRepository() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getBrazeContentCardsRepository());
    }
    
    @Override
    public ClickApi clickApi() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getClickApi());
    }
    
    @Override
    public Braze braze() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getBraze());
    }
    
    @Override
    public RmnDatabase rmnDatabase() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getRmnDatabase());
    }
    
    @Override
    public GeofenceSource geofenceSource() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getGeofenceSource());
    }
    
    @Override
    public Clock clock() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getClock());
    }
    
    @Override
    public BrazeController brazeController() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getBrazeController());
    }
    
    @Override
    public ElteTraApi elteTraApi() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getElteTraApi());
    }
    
    @Override
    public AccountManager2 accountManager() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAccountManager2());
    }
    
    @Override
    public Environment2 environment() {
        // Exposed as environment() but backed by the module's getApiEnvironment getter.
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getApiEnvironment());
    }
    
    // region ---------------------------------------------------------
    // region Inner Classes
    // region --------------------------- MainComponentBuilder ---------------------------
    private static final class MainComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until setModule is called; build checks it.
         */
        private CoreComponent module;
        
        @Override
        public MainComponentBuilder setModule(CoreComponent module) {
            // Rejects null immediately with NullPointerException. Calling it again replaces the
            // earlier module, and only the last one set reaches build.
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }
        
        @Override
        public AppComponent build() {
            // Throws IllegalStateException when no module was set, so every MainComponent built
            // here has a non-null module.
            dagger.internal.Preconditions.checkBuilderRequirement(module, CoreComponent.class);
            return new MainComponent(module);
        }
    }
    // endregion
    
    // region --------------------------- AuthControllerProvider ---------------------------
    private static final class AuthControllerProvider implements Provider<AuthController> {
        /**
         * Like the other inner providers below, it caches nothing. Each get() calls the module
         * getter again and throws NullPointerException if that getter returns null.
         */
        private final CoreComponent module;
        
        AuthControllerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AuthController get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAuthController());
        }
    }
    // endregion
    
    // region --------------------------- AdUnitDaoProvider ---------------------------
    private static final class AdUnitDaoProvider implements Provider<AdUnitInteractionDao> {
        private final CoreComponent module;
        
        AdUnitDaoProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AdUnitInteractionDao get() {
            // Used only as an input to the memoized outclick utilities in initialize.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAdUnitInteractionDao());
        }
    }
    // endregion
    
    // region --------------------------- AdvertisingIdTrackerProvider ---------------------------
    private static final class AdvertisingIdTrackerProvider implements Provider<AdvertisingIdTracker> {
        private final CoreComponent module;
        
        AdvertisingIdTrackerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AdvertisingIdTracker get() {
            // Also consumed only by the memoized outclick utilities.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAdvertisingIdTracker());
        }
    }
    // endregion
    
    // region --------------------------- AdInteractorProvider ---------------------------
    private static final class AdInteractorProvider implements Provider<AdInteractor> {
        private final CoreComponent module;
        
        AdInteractorProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AdInteractor get() {
            // Feeds only the HomeActivityViewModel factory.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAdInteractor());
        }
    }
    // endregion
    
    // region --------------------------- ApplicationProvider ---------------------------
    private static final class ApplicationProvider implements Provider<Application> {
        /**
         * Feeds both memoized prefs providers in initialize, so it must be created before them.
         */
        private final CoreComponent module;
        
        ApplicationProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getApplication());
        }
    }
    // endregion
    
    // region --------------------------- GeofenceSourceProvider ---------------------------
    private static final class GeofenceSourceProvider implements Provider<GeofenceSource> {
        private final CoreComponent module;
        
        GeofenceSourceProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public GeofenceSource get() {
            // Consumed only by the memoized outclick utilities.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getGeofenceSource());
        }
    }
    // endregion
    
    // region --------------------------- ApptentiveTrackerProvider ---------------------------
    private static final class ApptentiveTrackerProvider implements Provider<ApptentiveTracker> {
        private final CoreComponent module;
        
        ApptentiveTrackerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public ApptentiveTracker get() {
            // Feeds only the HomeActivityViewModel factory. The activity itself gets the tracker
            // straight from the module during injection.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getApptentiveTracker());
        }
    }
    // endregion
    
    // region --------------------------- BrazeContentCardsRepositoryProvider ---------------------------
    private static final class BrazeContentCardsRepositoryProvider implements Provider<BrazeContentCardsRepository> {
        private final CoreComponent module;
        
        BrazeContentCardsRepositoryProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public BrazeContentCardsRepository get() {
            // Used only as an input to the badge indicator use case.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getBrazeContentCardsRepository());
        }
    }
    // endregion
    
    // region --------------------------- PageInfoProviderProvider ---------------------------
    private static final class PageInfoProviderProvider implements Provider<PageInfoProvider> {
        private final CoreComponent module;
        
        PageInfoProviderProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public PageInfoProvider get() {
            // Shared by the outclick utilities and the HomeActivityViewModel factory; each get()
            // asks the module again.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getPageInfoProvider());
        }
    }
    // endregion
    
    // region --------------------------- LocationRepositoryProvider ---------------------------
    private static final class LocationRepositoryProvider implements Provider<LocationRepository> {
        private final CoreComponent module;
        
        LocationRepositoryProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public LocationRepository get() {
            // Consumed only by the memoized outclick utilities.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getLocationRepository());
        }
    }
    // endregion
    
    // region --------------------------- OffersRepositoryProvider ---------------------------
    private static final class OffersRepositoryProvider implements Provider<OffersRepository> {
        private final CoreComponent module;
        
        OffersRepositoryProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public OffersRepository get() {
            // Feeds only the HomeActivityViewModel factory.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getOffersRepository());
        }
    }
    // endregion
    
    // region --------------------------- UserControllerProvider ---------------------------
    private static final class UserControllerProvider implements Provider<UserController> {
        private final CoreComponent module;
        
        UserControllerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public UserController get() {
            // Shared by the outclick utilities and the HomeActivityViewModel factory.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getUserController());
        }
    }
    // endregion
    
    // region --------------------------- PushNotifierProvider ---------------------------
    private static final class PushNotifierProvider implements Provider<PushNotifier> {
        private final CoreComponent module;
        
        PushNotifierProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public PushNotifier get() {
            // Used only as an input to the badge indicator use case.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getPushNotifier());
        }
    }
    // endregion
    
    // region --------------------------- OkHttpProvider ---------------------------
    private static final class OkHttpProvider implements Provider<OkHttpClient> {
        private final CoreComponent module;
        
        OkHttpProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public OkHttpClient get() {
            // Passed together with outclickUtilsProvider into PageCacheFactory to build the
            // memoized OutclickController. The okHttpClient() accessor bypasses this provider and
            // reads the module directly.
            return dagger.internal.Preconditions.checkNotNullFromComponent(module.getOkHttpClient());
        }
    }
    // endregion
    // endregion
}
