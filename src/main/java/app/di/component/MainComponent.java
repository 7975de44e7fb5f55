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

import app.core.ViewModelCatalog;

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

import oi.a_2;

import okhttp3.OkHttpClient;

import push.PushNotifier;

import tracking.AmplitudeEventLogger;

import user.UserController;

import java.util.Collections;
import java.util.Map;

/**
 * Wires HomeActivity and its view model from one CoreComponent; most accessors below pass straight
 * through to the module's getters.
 */
public final class MainComponent implements AppComponent {
    /**
     * Source of every dependency; each nested provider keeps this same module.
     */
    private final CoreComponent module;
    
    /**
     * Assigned once in initialize, then read by factories created after them.
     */
    private a_2<OffersRepository> offersRepositoryProvider;
    
    private a_2<BrazeContentCardsRepository> brazeContentCardsRepositoryProvider;
    
    private a_2<PushNotifier> pushNotifierProvider;
    
    private a_2<Application> applicationProvider;
    
    private a_2<GlobalPrefs> globalPrefsProvider;
    
    private a_2<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider;
    
    private a_2<OkHttpClient> okHttpProvider;
    
    private a_2<UserController> userControllerProvider;
    
    private a_2<LocationRepository> locationRepositoryProvider;
    
    private a_2<GeofenceSource> geofenceSourceProvider;
    
    private a_2<AdvertisingIdTracker> advertisingIdTrackerProvider;
    
    private a_2<PageInfoProvider> pageInfoProviderProvider;
    
    private a_2<AdUnitInteractionDao> adUnitDaoProvider;
    
    private a_2<DefaultPrefs> defaultPrefsProvider;
    
    private a_2<OutclickUtils> outclickUtilsProvider;
    
    private a_2<OutclickController> outclickControllerProvider;
    
    private a_2<ApptentiveTracker> apptentiveTrackerProvider;
    
    private a_2<AuthController> authControllerProvider;
    
    private a_2<AdInteractor> adInteractorProvider;
    
    private a_2<HomeActivityViewModel> homeActivityViewModelProvider;
    
    /**
     * initialize runs inside the constructor, so every provider field is set before any accessor
     * or inject call can happen.
     */
    private MainComponent(CoreComponent module) {
        this.module = module;
        initialize(module);
    }
    
    /**
     * A new ForcedUpdateChecker on each call, built from the module's remote config and page info.
     */
    private ForcedUpdateChecker forcedUpdateChecker() {
        return new ForcedUpdateChecker(gi.g_2.d(module.getRemoteConfig()), gi.g_2.d(module.getPageInfoProvider()));
    }
    
    /**
     * Every call returns a new builder with its own module slot.
     */
    public static AppComponent.Builder builder() {
        return new MainComponentBuilder();
    }
    
    /**
     * Order matters: each factory gets the value a field holds when it is passed, and an
     * unassigned field is still null. A field must therefore be assigned above any line that
     * passes it.
     */
    private void initialize(final CoreComponent module) {
        this.offersRepositoryProvider = new OffersRepositoryProvider(module);
        this.brazeContentCardsRepositoryProvider = new BrazeContentCardsRepositoryProvider(module);
        this.pushNotifierProvider = new PushNotifierProvider(module);
        this.applicationProvider = new ApplicationProvider(module);
        
        // Relies on applicationProvider, assigned just above.
        this.globalPrefsProvider = gi.h_2.a(GlobalPrefsFactory.create(applicationProvider));
        // Needs brazeContentCardsRepositoryProvider, pushNotifierProvider and globalPrefsProvider,
        // all assigned above.
        this.brazeBadgeIndicatorUseCaseProvider = RepositoryFactory.create(brazeContentCardsRepositoryProvider, pushNotifierProvider, globalPrefsProvider, ViewModelCatalog.provider());
        this.okHttpProvider = new OkHttpProvider(module);
        this.userControllerProvider = new UserControllerProvider(module);
        this.locationRepositoryProvider = new LocationRepositoryProvider(module);
        this.geofenceSourceProvider = new GeofenceSourceProvider(module);
        this.advertisingIdTrackerProvider = new AdvertisingIdTrackerProvider(module);
        this.pageInfoProviderProvider = new PageInfoProviderProvider(module);
        this.adUnitDaoProvider = new AdUnitDaoProvider(module);
        // Like globalPrefsProvider, built from applicationProvider.
        this.defaultPrefsProvider = gi.h_2.a(DefaultPrefsFactory.create(applicationProvider));
        // Takes six module-backed providers plus defaultPrefsProvider; moving any of those
        // assignments below this line would hand it null.
        this.outclickUtilsProvider = gi.h_2.a(AdTrackerFactory.create(userControllerProvider, locationRepositoryProvider, geofenceSourceProvider, advertisingIdTrackerProvider, pageInfoProviderProvider, adUnitDaoProvider, defaultPrefsProvider));
        // Uses outclickUtilsProvider, so it must come after that assignment.
        this.outclickControllerProvider = gi.h_2.a(PageCacheFactory.create(okHttpProvider, outclickUtilsProvider));
        this.apptentiveTrackerProvider = new ApptentiveTrackerProvider(module);
        this.authControllerProvider = new AuthControllerProvider(module);
        this.adInteractorProvider = new AdInteractorProvider(module);
        // Comes last because it uses eight providers from above, including the derived
        // brazeBadgeIndicatorUseCaseProvider and outclickControllerProvider.
        this.homeActivityViewModelProvider = HomeActivityViewModelFactory.create(offersRepositoryProvider, brazeBadgeIndicatorUseCaseProvider, outclickControllerProvider, pageInfoProviderProvider, apptentiveTrackerProvider, userControllerProvider, authControllerProvider, adInteractorProvider);
    }
    
    /**
     * Sets each injected member of the activity and returns the same instance. Each call builds a
     * new view model factory and update checker.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        // Method names do not follow the values passed: injectAnalytics gets the connectivity
        // monitor, injectAdvertising the URL launcher, injectOfferRepository the view model
        // factory, injectConfigStore the update checker, injectLocation the auth gate,
        // injectSession the Apptentive tracker.
        HomeActivityInjector.injectAnalytics(instance, gi.g_2.d(module.getConnectivityMonitor()));
        HomeActivityInjector.injectEventBus(instance, gi.g_2.d(module.getEventBus()));
        HomeActivityInjector.injectAdvertising(instance, gi.g_2.d(module.getUrlLauncher()));
        HomeActivityInjector.injectOfferRepository(instance, viewModelFactory());
        HomeActivityInjector.injectConfigStore(instance, forcedUpdateChecker());
        HomeActivityInjector.injectLocation(instance, gi.g_2.d(module.getAuthGate()));
        HomeActivityInjector.injectRemoteConfig(instance, gi.g_2.d(module.getRemoteConfig()));
        HomeActivityInjector.injectSession(instance, gi.g_2.d(module.getApptentiveTracker()));
        return instance;
    }
    
    /**
     * Only HomeActivityViewModel is registered; a lookup for any other ViewModel class finds no
     * entry. Collections.singletonMap gives an immutable map.
     */
    private Map<Class<? extends ViewModel>, a_2<ViewModel>> providerMap() {
        // The raw cast lets the HomeActivityViewModel provider stand as a provider of ViewModel.
        // It is unchecked, so the field must keep supplying a ViewModel subtype.
        return Collections.<Class<? extends ViewModel>, a_2<ViewModel>>singletonMap(HomeActivityViewModel.class, (a_2) homeActivityViewModelProvider);
    }
    
    /**
     * A new factory and map on each call, both backed by the same homeActivityViewModelProvider.
     */
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(providerMap());
    }
    
    /**
     * This and the accessors below fetch from the module on each call and keep nothing in this
     * component.
     */
    @Override
    public OkHttpClient okHttpClient() {
        return gi.g_2.d(module.getOkHttpClient());
    }
    
    @Override
    public AdUnitInteractionDao adUnitInteractionDao() {
        return gi.g_2.d(module.getAdUnitInteractionDao());
    }
    
    @Override
    public FirebaseRemoteConfig remoteConfig() {
        return gi.g_2.d(module.getRemoteConfig());
    }
    
    /**
     * Only HomeActivity is accepted: any other type throws ClassCastException, while null passes
     * the cast and reaches injectHomeActivity.
     */
    @Override
    public void inject(Object target) {
        injectActivity((HomeActivity) target);
    }
    
    public void injectActivity(HomeActivity target) {
        injectHomeActivity(target);
    }
    
    @Override
    public LocationPermissions locationPermissions() {
        return gi.g_2.d(module.getLocationPermissions());
    }
    
    @Override
    public AuthController authController() {
        return gi.g_2.d(module.getAuthController());
    }
    
    @Override
    public PageInfoProvider pageInfoProvider() {
        return gi.g_2.d(module.getPageInfoProvider());
    }
    
    @Override
    public ApptentiveTracker apptentiveTracker() {
        return gi.g_2.d(module.getApptentiveTracker());
    }
    
    @Override
    public Application application() {
        return gi.g_2.d(module.getApplication());
    }
    
    @Override
    public UrlLauncher urlLauncher() {
        return gi.g_2.d(module.getUrlLauncher());
    }
    
    @Override
    public PushNotifier pushNotifier() {
        return gi.g_2.d(module.getPushNotifier());
    }
    
    @Override
    public AmplitudeEventLogger amplitudeEventLogger() {
        return gi.g_2.d(module.getAmplitudeEventLogger());
    }
    
    @Override
    public ConnectivityMonitor connectivityMonitor() {
        return gi.g_2.d(module.getConnectivityMonitor());
    }
    
    @Override
    public UserController userController() {
        return gi.g_2.d(module.getUserController());
    }
    
    @Override
    public LocationRepository locationRepository() {
        return gi.g_2.d(module.getLocationRepository());
    }
    
    @Override
    public AuthGate authGate() {
        return gi.g_2.d(module.getAuthGate());
    }
    
    @Override
    public ForterTracker forterTracker() {
        return gi.g_2.d(module.getForterTracker());
    }
    
    @Override
    public AdvertisingIdTracker advertisingIdTracker() {
        return gi.g_2.d(module.getAdvertisingIdTracker());
    }
    
    @Override
    public BrazeContentCardsRepository brazeContentCardsRepository() {
        return gi.g_2.d(module.getBrazeContentCardsRepository());
    }
    
    @Override
    public ClickApi clickApi() {
        return gi.g_2.d(module.getClickApi());
    }
    
    @Override
    public Braze braze() {
        return gi.g_2.d(module.getBraze());
    }
    
    @Override
    public RmnDatabase rmnDatabase() {
        return gi.g_2.d(module.getRmnDatabase());
    }
    
    @Override
    public GeofenceSource geofenceSource() {
        return gi.g_2.d(module.getGeofenceSource());
    }
    
    @Override
    public Clock clock() {
        return gi.g_2.d(module.getClock());
    }
    
    @Override
    public BrazeController brazeController() {
        return gi.g_2.d(module.getBrazeController());
    }
    
    @Override
    public ElteTraApi elteTraApi() {
        return gi.g_2.d(module.getElteTraApi());
    }
    
    @Override
    public AccountManager2 accountManager() {
        return gi.g_2.d(module.getAccountManager());
    }
    
    @Override
    public Environment2 environment() {
        return gi.g_2.d(module.getEnvironment());
    }
    
    // region ---------------------------------------------------------
    // region Inner Classes
    // region --------------------------- MainComponentBuilder ---------------------------
    private static final class MainComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until setModule is called; build passes whatever it holds to MainComponent.
         */
        private CoreComponent module;
        
        @Override
        public MainComponentBuilder setModule(CoreComponent module) {
            this.module = gi.g_2.b(module);
            return this;
        }
        
        @Override
        public AppComponent build() {
            gi.g_2.a(module, CoreComponent.class);
            return new MainComponent(module);
        }
    }
    // endregion
    
    // region --------------------------- AuthControllerProvider ---------------------------
    private static final class AuthControllerProvider implements a_2<AuthController> {
        /**
         * Each provider below holds only the module and calls its getter on every get(), so it
         * returns whatever the module returns at that moment.
         */
        private final CoreComponent module;
        
        AuthControllerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AuthController get() {
            return gi.g_2.d(module.getAuthController());
        }
    }
    // endregion
    
    // region --------------------------- AdUnitDaoProvider ---------------------------
    private static final class AdUnitDaoProvider implements a_2<AdUnitInteractionDao> {
        private final CoreComponent module;
        
        AdUnitDaoProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AdUnitInteractionDao get() {
            return gi.g_2.d(module.getAdUnitInteractionDao());
        }
    }
    // endregion
    
    // region --------------------------- AdvertisingIdTrackerProvider ---------------------------
    private static final class AdvertisingIdTrackerProvider implements a_2<AdvertisingIdTracker> {
        private final CoreComponent module;
        
        AdvertisingIdTrackerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AdvertisingIdTracker get() {
            return gi.g_2.d(module.getAdvertisingIdTracker());
        }
    }
    // endregion
    
    // region --------------------------- AdInteractorProvider ---------------------------
    private static final class AdInteractorProvider implements a_2<AdInteractor> {
        private final CoreComponent module;
        
        AdInteractorProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public AdInteractor get() {
            return gi.g_2.d(module.getAdInteractor());
        }
    }
    // endregion
    
    // region --------------------------- ApplicationProvider ---------------------------
    private static final class ApplicationProvider implements a_2<Application> {
        private final CoreComponent module;
        
        ApplicationProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public Application get() {
            return gi.g_2.d(module.getApplication());
        }
    }
    // endregion
    
    // region --------------------------- GeofenceSourceProvider ---------------------------
    private static final class GeofenceSourceProvider implements a_2<GeofenceSource> {
        private final CoreComponent module;
        
        GeofenceSourceProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public GeofenceSource get() {
            return gi.g_2.d(module.getGeofenceSource());
        }
    }
    // endregion
    
    // region --------------------------- ApptentiveTrackerProvider ---------------------------
    private static final class ApptentiveTrackerProvider implements a_2<ApptentiveTracker> {
        private final CoreComponent module;
        
        ApptentiveTrackerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public ApptentiveTracker get() {
            return gi.g_2.d(module.getApptentiveTracker());
        }
    }
    // endregion
    
    // region --------------------------- BrazeContentCardsRepositoryProvider ---------------------------
    private static final class BrazeContentCardsRepositoryProvider implements a_2<BrazeContentCardsRepository> {
        private final CoreComponent module;
        
        BrazeContentCardsRepositoryProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public BrazeContentCardsRepository get() {
            return gi.g_2.d(module.getBrazeContentCardsRepository());
        }
    }
    // endregion
    
    // region --------------------------- PageInfoProviderProvider ---------------------------
    private static final class PageInfoProviderProvider implements a_2<PageInfoProvider> {
        private final CoreComponent module;
        
        PageInfoProviderProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public PageInfoProvider get() {
            return gi.g_2.d(module.getPageInfoProvider());
        }
    }
    // endregion
    
    // region --------------------------- LocationRepositoryProvider ---------------------------
    private static final class LocationRepositoryProvider implements a_2<LocationRepository> {
        private final CoreComponent module;
        
        LocationRepositoryProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public LocationRepository get() {
            return gi.g_2.d(module.getLocationRepository());
        }
    }
    // endregion
    
    // region --------------------------- OffersRepositoryProvider ---------------------------
    private static final class OffersRepositoryProvider implements a_2<OffersRepository> {
        private final CoreComponent module;
        
        OffersRepositoryProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public OffersRepository get() {
            return gi.g_2.d(module.getOffersRepository());
        }
    }
    // endregion
    
    // region --------------------------- UserControllerProvider ---------------------------
    private static final class UserControllerProvider implements a_2<UserController> {
        private final CoreComponent module;
        
        UserControllerProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public UserController get() {
            return gi.g_2.d(module.getUserController());
        }
    }
    // endregion
    
    // region --------------------------- PushNotifierProvider ---------------------------
    private static final class PushNotifierProvider implements a_2<PushNotifier> {
        private final CoreComponent module;
        
        PushNotifierProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public PushNotifier get() {
            return gi.g_2.d(module.getPushNotifier());
        }
    }
    // endregion
    
    // region --------------------------- OkHttpProvider ---------------------------
    private static final class OkHttpProvider implements a_2<OkHttpClient> {
        private final CoreComponent module;
        
        OkHttpProvider(CoreComponent module) {
            this.module = module;
        }
        
        @Override
        public OkHttpClient get() {
            return gi.g_2.d(module.getOkHttpClient());
        }
    }
    // endregion
    // endregion
}
