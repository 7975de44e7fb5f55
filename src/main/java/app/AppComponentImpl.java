/*
 * Builds the application-wide object graph and hands its objects out through the CoreComponent
 * getters and inject methods. The nested Builder takes an Application, and build creates the
 * module objects and calls the private constructor. initialize then stores one Provider per
 * binding, each wired to the providers it depends on. Most providers are wrapped in DoubleCheck or
 * SingleCheck, so their object is built on the first get() and reused after that; a few getters
 * create a new object on every call. Three DelegateFactory placeholders (cookie jar, auth
 * controller, page info) break dependency cycles, and initialize fills each one before any getter
 * can run.
 */
package app;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;

import androidx.core.app.NotificationManagerCompat;

import com.braze.Braze;
import com.criteo.publisher.Criteo;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.okta.authn.sdk.client.AuthenticationClient;
import com.okta.oidc.clients.AuthClient;
import com.okta.oidc.clients.web.WebAuthClient;
import com.fenrevio.core.database.DatabaseModule_ProvideAdUnitInteractionDaoFactory;
import com.fenrevio.core.database.DatabaseModule_ProvideDatabaseFactory;
import com.fenrevio.core.database.RmnDatabase;
import com.fenrevio.core.database.dao.AdUnitInteractionDao;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.externalservices.EnvironmentPrefs;
import com.fenrevio.core.messaging.receivers.BrazePushAnalyticsReceiver;
import com.fenrevio.core.preferences.ABTestDebugOverridePrefs;
import com.fenrevio.core.preferences.ABTestDebugOverridePrefsFactory;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.preferences.DebugPrefsFactory;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.DefaultPrefsFactory;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.fenrevio.core.preferences.GlobalPrefsFactory;
import com.fenrevio.core.preferences.PushPrefs;
import com.fenrevio.core.preferences.PushPrefsFactory;
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs;
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefsFactory;
import com.fenrevio.core.services.CrashlyticsInitJob;
import com.fenrevio.core.services.OverlordMetricsService;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.DelegateFactory;
import dagger.internal.InstanceFactory;
import dagger.internal.SingleCheck;

import com.apollographql.apollo.ApolloClient;

import analytics.LocationProvider;
import analytics.Logger;
import analytics.MetricsBatchUploader;
import analytics.PageInfoProvider;
import analytics.SessionState;

import app.util.ConfigSource;
import app.analytics.AnalyticsComponent;
import app.util.Device;
import app.util.PreferencesProvider;

import app.account.auth.AuthClientFactory;
import app.account.auth.ServiceAggregateFactory;
import app.account.auth.AuthGate;
import app.account.auth.AuthManagerFactory;
import app.account.auth.AuthModule;
import app.account.auth.TokenFactory;
import app.account.auth.AuthenticationClientFactory;
import app.account.auth.BaseClientFactory;
import app.account.auth.ContentProviderFactory;
import app.account.auth.ContextBoundFactory;
import app.account.auth.ContextHandlerFactory;
import app.account.auth.DefaultHandlerFactory;
import app.account.auth.HttpClientFactory;
import app.account.auth.PreferencesFactory;
import app.account.auth.RepositoryFactory;
import app.account.auth.AuthClientWithContextFactory;
import app.account.auth.WebAuthClientWithAppFactory;
import app.account.auth.GlobalAuthListener;
import app.account.auth.SettingsFactory;
import app.account.auth.WebAuthClientFactory;

import activation.ActivationApi;

import app.auth.OktaRegistrationApi;
import app.auth.AuthenticationService;
import app.auth.OktaApi;
import app.auth.PasswordRecovery;

import app.di.ConnectivityMonitor;
import app.di.ContextStoreFactory;
import app.di.InterceptedClientFactory;
import app.di.ClientFactory;

import app.di.clients.ApptentiveTracker;
import app.di.clients.ContextClientFactory;

import app.di3.AnalyticsFactory;
import app.di3.AppComponentModule;
import app.di3.ConfigFactory;
import app.di3.CouponRepositoryFactory;
import app.di3.ParamsDecorator;
import app.di.SecureClientFactory;
import app.di3.StoreRepositoryFactory;

import app.environment.EnvironmentManager;
import app.environment.EnvironmentManagerFactory;
import app.environment.EnvironmentModule;
import app.environment.PrefsFactory;
import app.environment.ServiceCustomValueFactory;
import app.environment.ServiceEnvironmentFactory;
import app.environment.ServiceUrlFactory;

import app.config2.ConfigServiceFactory;
import app.config2.CustomTabsServiceProvider;

import app.advertising.AdvertisingIdTaskFactory;
import app.advertising.AdvertisingIdTracker;
import app.advertising.AdvertisingIdTrackerFactory;

import app.geo.AlwaysEnabled;
import app.geo.DefaultSettingsFactory;

import app.apollo.ApolloClientFactory;
import apollo.ApolloLogWriterFactory;
import apollo.GraphQlApiFactory;

import app.viewmodel.ClickApi;
import app.viewmodel.SessionCookieJar;
import app.viewmodel.SessionCookieJarFactory;

import browser.CustomTabsLauncher;
import browser.CustomTabsLauncherFactory;
import browser.ProviderFactory;

import app.tracking.OverlordQueueFactory;
import app.tracking.TrackingPayloadFactory;

import app.analytics2.AnalyticsStarter;
import app.analytics2.ContextPrefsFactory;

import app.core.CoroutineDispatchers;
import coroutines.CoroutineDispatchersFactory;

import app.braze.BrazeAnalytics;
import app.braze.BrazeContentCardsRepository;
import app.braze.BrazeController;
import app.braze.BrazeTrackerFactory;
import app.braze.BrazeWrapperFactory;
import app.braze.DeepLinkActionHandler;
import app.braze.ServiceFactory;

import app.braze2.BrazeFactory;
import app.braze2.NotificationManagerFactory;

import app.geofence.GeofenceAnalyticsListener;
import geofence.GeofenceAnalyticsListenerFactory;
import app.geofence.GeofenceSource;

import app.location.ConfigStoreFactory;
import app.location.LocationPermissions;
import app.location.LocationRepository;
import app.location.LocationRequestFactory;
import app.location.LocationSourceFactory;
import app.location.SessionFactory;
import app.location.SessionStoreFactory;

import location.FusedLocationSource;
import fusedlocation.FusedLocationSourceFactory;

import abtest.ABTestClient;
import abtest.ABTestClientFactory;

import search.LocalRecentSearchDataSource;
import search.LocalRecentSearchDataSourceFactory;
import search.RecentSearchRepository;
import search.RecentSearchRepositoryFactory;

import app.callbacks.AuthController;

import app.injection.services.CrashlyticsInitJobInjector;
import app.injection.services.OverlordMetricsServiceInjector;

import app.storage.UrlLauncher;

import app.request.ElteTraApi;

import offers.OffersRepository;

import pushtracking.PushReceiverStoreFactory;
import app.push.PushTapTracker;

import push.NotificationChannels;
import push.NotificationChannelsFactory;
import push.PushNotificationFactory;
import push.PushNotificationFactoryBuilder;
import push.PushNotifier;
import push.PushNotifierFactory;

import amplitude.AmplitudeEventLogger;
import amplitude.AmplitudeEventLoggerFactory;

import firebase.PerformanceFactory;
import remoteconfig.RemoteConfigProvider;
import remoteconfig.RemoteConfigProviderFactory;

import app.di.core.AppConfigFactory;
import app.di.core.ForterTracker;

import remoteconfig.FirebaseRemoteConfigFactory;

import device.DeviceInfo;
import device.StorageHelper;

import user.UserController;

import auth.AccountManager2;


import app.di.services.Clock;

import advertising.AdInteractor;
import ads.CriteoFactory;

import receivers.BrazePushInjector;

/**
 * Each getter or inject method reads a provider field that initialize has already assigned. The
 * constructor runs initialize, so a fully built component never has a null provider field.
 */
public final class AppComponentImpl implements CoreComponent {

    /**
     * Held apart from applicationProvider so getApplication, debugPrefs and
     * getRemoteConfigDebugOverridePrefs can read it directly.
     */
    private final Application application;

    /**
     * Root of the graph. Most context-consuming bindings take contextProvider instead; a few, such
     * as the prefs factories, Criteo and the web auth clients, take this one.
     */
    private Provider<Application> applicationProvider;

    private Provider<Context> contextProvider;

    private Provider<PushPrefs> pushPrefsProvider;

    private Provider<NotificationChannels> notificationChannelsProvider;

    private Provider<NotificationManagerCompat> notificationManagerCompatProvider;

    private Provider<PushNotifier> pushNotifierProvider;

    private Provider<StorageHelper> storageHelperProvider;

    private Provider<DebugPrefs> debugPrefsProvider;

    private Provider<RemoteConfigDebugOverridePrefs> remoteConfigDebugOverridePrefsProvider;

    private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    private Provider<SessionState> sessionStateProvider;

    private Provider<AlwaysEnabled> alwaysEnabledProvider;

    private Provider<EnvironmentPrefs> environmentPrefsProvider;

    private Provider<EnvironmentManager> environmentManagerProvider;

    private Provider<GlobalPrefs> globalPrefsProvider;

    private Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

    private Provider<app.util.Logger> authLoggerProvider;

    private Provider<AccountManager2> accountManagerProvider;

    /**
     * A second AccountManager2 binding, built from the context instead of the auth logger.
     * getAccountManager2 returns accountManagerProvider, not this one. Both are passed side by
     * side to the UserController and AuthController factories, where only argument position tells
     * them apart.
     */
    private Provider<AccountManager2> platformAccountsProvider;

    private Provider<PreferencesProvider> preferencesProvider;

    private Provider<Device> provideDeviceProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<ConfigSource> facebookLogoutHandlerProvider;

    private Provider<SessionCookieJar> jarProvider;

    private Provider<OkHttpClient> apolloHttpClientProvider;

    private Provider<ApolloClient> apolloClientProvider;

    private Provider<RmnDatabase> rmnDatabaseProvider;

    private Provider<LocalRecentSearchDataSource> localRecentSearchDataSourceProvider;

    private Provider<RecentSearchRepository> recentSearchRepositoryProvider;

    private Provider<ApptentiveTracker> apptentiveTrackerProvider;

    private Provider<AuthController> authControllerProvider;

    private Provider<DefaultPrefs> defaultPrefsProvider;

    private Provider<GlobalAuthListener> globalAuthListenerProvider;

    private Provider<ConfigSource> googleLogoutHandlerProvider;

    private Provider<ActivationApi> activationApiProvider;

    private Provider<PasswordRecovery> passwordRecoveryProvider;

    private Provider<OktaRegistrationApi> oktaRegistrationApiProvider;

    private Provider<AuthenticationService> authenticationServiceProvider;

    private Provider<AuthenticationClient> authenticationClientProvider;

    /**
     * AuthClient and WebAuthClient each have two bindings of the same type. AuthManagerFactory
     * receives them in the order primary then secondary, so swapping arguments there would still
     * compile.
     */
    private Provider<AuthClient> authClientProvider;

    private Provider<AuthClient> secondaryAuthClientProvider;

    private Provider<WebAuthClient> webAuthClientProvider;

    private Provider<WebAuthClient> secondaryWebAuthClientProvider;

    private Provider<OktaApi> oktaApiProvider;

    private Provider<ElteTraApi> graphQlApiProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<OkHttpClient> secureClientProvider;

    private Provider<ConnectivityMonitor> connectivityMonitorProvider;

    private Provider<DeviceInfo> deviceInfoProvider;

    private Provider<ABTestDebugOverridePrefs> aBTestDebugOverridePrefsProvider;

    private Provider<ABTestClient> abTestClientProvider;

    private Provider<TrackingPayloadFactory> trackingPayloadFactoryProvider;

    private Provider<Logger> loggerProvider;

    private Provider<PageInfoProvider> pageInfoProvider;

    private Provider<com.amplitude.api.AmplitudeClient> amplitudeProvider;

    private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

    private Provider<PushNotificationFactory> pushNotificationFactoryProvider;

    private Provider<DeepLinkActionHandler> deepLinkActionHandlerProvider;

    private Provider<Braze> brazeInstanceProvider;

    private Provider<BrazeAnalytics> brazeAnalyticsProvider;

    private Provider<GeofenceAnalyticsListener> geofenceAnalyticsListenerProvider;

    private Provider<GeofenceSource> geofenceSourceProvider;

    private Provider<BluetoothAdapter> bluetoothAdapterProvider;

    private Provider<ActivityLifecycleTracker> activityLifecycleTrackerProvider;

    private Provider<ParamsDecorator> paramsDecoratorProvider;

    private Provider<FusedLocationSource> fusedLocationSourceProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<LocationProvider> locationProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<Handler> handlerProvider;

    private Provider<AnalyticsComponent> analyticsComponentProvider;

    private Provider<PushTapTracker> pushTapTrackerProvider;

    private Provider<MetricsBatchUploader> metricsBatchUploaderProvider;

    private Provider<Environment2> environmentProvider;

    private Provider<OkHttpClient> provideServiceClientProvider;

    private Provider<Environment2> provideEnvironmentUrlProvider;

    private Provider<Environment2> provideEnvironmentServiceConfigProvider;

    private Provider<AdUnitInteractionDao> provideAdUnitInteractionDaoProvider;

    private Provider<BrazeController> brazeControllerProvider;

    private Provider<AnalyticsStarter> analyticsStarterProvider;

    private Provider<Criteo> criteoProvider;

    private Provider<CustomTabsLauncher> customTabsLauncherProvider;

    private Provider<RemoteConfigProvider> remoteConfigProvider;

    private Provider<FirebasePerformance> performanceProvider;

    private Provider<ForterTracker> forterTrackerProvider;

    private Provider<LocationPermissions> locationPermissionsProvider;

    private Provider<retrofit2.Retrofit> retrofitProvider;

    private Provider<ClickApi> clickApiProvider;

    private Provider<UrlLauncher> urlLauncherProvider;

    /**
     * Created when the instance is constructed, before the constructor body runs, and not managed
     * by any provider. The matching getter returns this same object on every call.
     */
    private final standins.AdSlotProvider adSlotProvider = new standins.AdSlotProvider();

    private final standins.ConsentManager consentManager = new standins.ConsentManager();

    private final standins.TopSearches topSearches = new standins.TopSearches();

    /**
     * Only Builder.build calls this. The application field is assigned before initialize so that
     * any method that reads the field finds it set.
     */
    private AppComponentImpl(
            AppModule appModule,
            EnvironmentModule environmentModule,
            AuthModule authModule,
            AppComponentModule appComponentModule,
            CustomTabsLauncherFactory customTabsLauncherFactory,
            ApolloClientFactory apolloClientFactory,
            CustomTabsServiceProvider customTabsServiceProvider,
            Application applicationArg) {
        this.application = applicationArg;
        initialize(
                appModule,
                environmentModule,
                authModule,
                appComponentModule,
                customTabsLauncherFactory,
                apolloClientFactory,
                customTabsServiceProvider,
                applicationArg);
    }

    /**
     * Callers must call application(...) on the returned builder before build(); otherwise build
     * fails its requirement check.
     */
    public static CoreComponent.AppComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Builds a new DebugPrefs on every call, apart from debugPrefsProvider. Only the
     * OverlordMetricsService injection uses it.
     */
    private DebugPrefs debugPrefs() {
        return new DebugPrefs(application);
    }

    /**
     * Each factory keeps the provider object passed to it at the moment it is created. A field
     * must therefore be assigned before it appears as an argument, which fixes the order of these
     * statements. Reassigning a field later would not reach the factories already built from it.
     * Objects behind DoubleCheck or SingleCheck are not created here; they are built on the first
     * get(), which comes after initialize returns.
     */
    private void initialize(
            final AppModule appModule,
            final EnvironmentModule environmentModule,
            final AuthModule authModule,
            final AppComponentModule appComponentModule,
            final CustomTabsLauncherFactory customTabsLauncherFactory,
            final ApolloClientFactory apolloClientFactory,
            final CustomTabsServiceProvider customTabsServiceProvider,
            final Application applicationArg) {
        // InstanceFactory always returns the given Application, so no caching is needed.
        this.applicationProvider = InstanceFactory.create(applicationArg);
        // DoubleCheck caches the result under a lock, so every binding below that takes
        // contextProvider shares one Context.
        this.contextProvider =
                DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create(appModule, applicationProvider));
        // SingleCheck caches without DoubleCheck's lock, so two threads making the first get() at
        // once may each run the factory. The push prefs feed the notification channels, the
        // notifier and the push notification factory.
        this.pushPrefsProvider = SingleCheck.provider(PushPrefsFactory.create(applicationProvider));
        this.notificationChannelsProvider = DoubleCheck.provider(NotificationChannelsFactory.create(
                contextProvider,
                pushPrefsProvider
        ));
        // The notifier takes this together with the channels and push prefs. The first get() on
        // pushNotifierProvider builds all three if they are not yet cached.
        this.notificationManagerCompatProvider =
                DoubleCheck.provider(NotificationManagerFactory.create(contextProvider));
        this.pushNotifierProvider = DoubleCheck.provider(PushNotifierFactory.create(
                notificationChannelsProvider,
                notificationManagerCompatProvider,
                pushPrefsProvider
        ));
        // This binding reaches the analytics component only. The separate deviceInfoProvider below
        // feeds the tracking payload factory.
        this.storageHelperProvider = DoubleCheck.provider(
                AppModule_ProvideDeviceInfoFactory.create(appModule));
        // Not wrapped, so each get() goes back to DebugPrefsFactory. Remote config, the session
        // state, the geofence listener and the auth controller receive this provider.
        this.debugPrefsProvider = DebugPrefsFactory.create(applicationProvider);
        this.remoteConfigDebugOverridePrefsProvider =
                RemoteConfigDebugOverridePrefsFactory.create(applicationProvider);
        // The remote config object reads the debug override prefs, so any override applies
        // wherever this single instance is shared: session state, A/B test client, cookie jar, URL
        // launcher and getAuthGate.
        this.firebaseRemoteConfigProvider = DoubleCheck.provider(
                FirebaseRemoteConfigFactory.create(contextProvider,
                        remoteConfigDebugOverridePrefsProvider
                ));
        this.sessionStateProvider = DoubleCheck.provider(
                ConfigFactory.create(appComponentModule,
                        debugPrefsProvider, firebaseRemoteConfigProvider
                ));
        // Built from a no-argument factory instance; the environment manager is its only consumer.
        this.alwaysEnabledProvider = DoubleCheck.provider(DefaultSettingsFactory.instance());
        this.environmentPrefsProvider =
                PrefsFactory.create(applicationProvider);
        // One cached manager serves the Apollo client, the auth APIs, Braze, Criteo, Retrofit and
        // the three Environment2 bindings. An environment switch made through it is therefore seen
        // by each of them.
        this.environmentManagerProvider = DoubleCheck.provider(EnvironmentManagerFactory.create(
                environmentModule, contextProvider, alwaysEnabledProvider,
                environmentPrefsProvider
        ));
        this.globalPrefsProvider = SingleCheck.provider(GlobalPrefsFactory.create(applicationProvider));
        // AdvertisingIdTaskFactory.create() is passed straight in, with no caching wrapper around
        // it.
        this.advertisingIdTrackerProvider = DoubleCheck.provider(AdvertisingIdTrackerFactory.create(
                applicationProvider,
                globalPrefsProvider,
                AdvertisingIdTaskFactory.create()
        ));
        // The authModule bindings start from one Logger. The account manager takes it, and the
        // UserController binding further down takes the account manager.
        this.authLoggerProvider = DoubleCheck.provider(
                BaseClientFactory.create(authModule));
        // The auth logger is cached, so this account manager and any other holder of
        // authLoggerProvider share one Logger.
        this.accountManagerProvider = DoubleCheck.provider(
                ContentProviderFactory.create(authModule, authLoggerProvider));
        this.platformAccountsProvider = DoubleCheck.provider(
                ContextBoundFactory.create(authModule, contextProvider));
        this.preferencesProvider = DoubleCheck.provider(
                PreferencesFactory.create(authModule, contextProvider));
        this.provideDeviceProvider = DoubleCheck.provider(
                HttpClientFactory.create(authModule, contextProvider));
        // The four providers are passed in the factory's fixed order; accountManagerProvider and
        // platformAccountsProvider share a type, so swapping them would still compile.
        this.userControllerProvider = DoubleCheck.provider(RepositoryFactory.create(authModule,
                accountManagerProvider, platformAccountsProvider, preferencesProvider, provideDeviceProvider));
        // This is one of two ConfigSource bindings; the other is googleLogoutHandlerProvider. They
        // share a type, so ServiceAggregateFactory tells them apart only by argument position.
        this.facebookLogoutHandlerProvider = DoubleCheck.provider(DefaultHandlerFactory.create(authModule));
        // Placeholder for the cookie jar. The real jar needs authControllerProvider. That
        // provider, through globalAuthListenerProvider, apolloClientProvider and
        // apolloHttpClientProvider, needs the jar again. The empty holder is handed to factories here
        // and filled by setDelegate once the auth controller is bound. Before that point,
        // initialize only passes it along and never calls get() on it.
        this.jarProvider = new DelegateFactory<>();
        // This OkHttpClient feeds only the Apollo client. okHttpClientProvider below is a separate
        // binding over the same jar.
        this.apolloHttpClientProvider = DoubleCheck.provider(ClientFactory.create(jarProvider));
        // ApolloLogWriterFactory builds the client from the apolloClientFactory module object, the
        // Apollo HTTP client and the environment manager. The global auth listener,
        // graphQlApiProvider and getApolloClient share this one client.
        this.apolloClientProvider = DoubleCheck.provider(
                ApolloLogWriterFactory.create(apolloClientFactory, contextProvider,
                        apolloHttpClientProvider, environmentManagerProvider));
        // Cached, so the recent-search data source and the ad-unit interaction DAO both work
        // against one database instance.
        this.rmnDatabaseProvider =
                DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(contextProvider));
        // Neither this nor the repository below is cached. Each get() on
        // recentSearchRepositoryProvider runs both factories again over the shared database.
        this.localRecentSearchDataSourceProvider =
                LocalRecentSearchDataSourceFactory.create(rmnDatabaseProvider);
        this.recentSearchRepositoryProvider =
                RecentSearchRepositoryFactory.create(localRecentSearchDataSourceProvider);
        // The global auth listener, the activity lifecycle tracker and the push tap tracker take
        // this same tracker.
        this.apptentiveTrackerProvider = DoubleCheck.provider(
                ContextClientFactory.create(contextProvider, userControllerProvider,
                        advertisingIdTrackerProvider));
        // Placeholder for the AuthController. SettingsFactory takes the controller, and the
        // controller's own factory takes globalAuthListenerProvider. The controller therefore starts
        // empty and is filled by setDelegate after its inputs exist.
        this.authControllerProvider = new DelegateFactory<>();
        // Shared through SingleCheck by the global auth listener, the cookie jar and the analytics
        // starter.
        this.defaultPrefsProvider = SingleCheck.provider(DefaultPrefsFactory.create(applicationProvider));
        // Receives the AuthController placeholder while it is still empty. That is fine here
        // because nothing calls get() on the listener until initialize has filled the placeholder.
        this.globalAuthListenerProvider = DoubleCheck.provider(SettingsFactory.create(
                CoroutineDispatchersFactory.create(),
                apolloClientProvider,
                recentSearchRepositoryProvider,
                apptentiveTrackerProvider,
                authControllerProvider,
                defaultPrefsProvider
        ));
        // The second ConfigSource binding, built with the context. In the ServiceAggregateFactory
        // call it sits two positions after facebookLogoutHandlerProvider, with
        // globalAuthListenerProvider between them.
        this.googleLogoutHandlerProvider = DoubleCheck.provider(
                ContextHandlerFactory.create(authModule, contextProvider));
        // activationApiProvider and oktaRegistrationApiProvider are each built from the
        // environment manager. Each one then feeds a single wrapper: password recovery and the
        // authentication service.
        this.activationApiProvider = DoubleCheck.provider(
                app.account.auth.ClientFactory.create(authModule, environmentManagerProvider));
        this.passwordRecoveryProvider = DoubleCheck.provider(
                TokenFactory.create(authModule, activationApiProvider));
        this.oktaRegistrationApiProvider = DoubleCheck.provider(
                app.account.auth.SessionStoreFactory.create(authModule, environmentManagerProvider));
        this.authenticationServiceProvider = DoubleCheck.provider(
                app.account.auth.SessionFactory.create(authModule, oktaRegistrationApiProvider));
        this.authenticationClientProvider = DoubleCheck.provider(
                AuthenticationClientFactory.create(authModule, environmentManagerProvider));
        this.authClientProvider = DoubleCheck.provider(
                AuthClientFactory.create(authModule, contextProvider, environmentManagerProvider));
        this.secondaryAuthClientProvider = DoubleCheck.provider(
                AuthClientWithContextFactory.create(authModule, contextProvider, environmentManagerProvider));
        this.webAuthClientProvider = DoubleCheck.provider(
                WebAuthClientFactory.create(authModule, contextProvider, applicationProvider,
                        environmentManagerProvider));
        this.secondaryWebAuthClientProvider = DoubleCheck.provider(
                WebAuthClientWithAppFactory.create(authModule, contextProvider, applicationProvider,
                        environmentManagerProvider));
        // Gathers the auth bindings above into one API object, which the auth controller receives
        // through oktaApiProvider.
        this.oktaApiProvider = DoubleCheck.provider(AuthManagerFactory.create(
                authModule,
                passwordRecoveryProvider,
                authenticationServiceProvider,
                authenticationClientProvider,
                authClientProvider,
                secondaryAuthClientProvider,
                webAuthClientProvider,
                secondaryWebAuthClientProvider
        ));
        // Wraps the same cached Apollo client. getElteTraApi returns this object, and
        // getOffersRepository uses it too.
        this.graphQlApiProvider = DoubleCheck.provider(
                GraphQlApiFactory.create(apolloClientFactory, apolloClientProvider));
        // Fills the AuthController placeholder. This must follow the assignment of every provider
        // it passes, including globalAuthListenerProvider, oktaApiProvider and graphQlApiProvider.
        DelegateFactory.setDelegate(
                authControllerProvider,
                DoubleCheck.provider(ServiceAggregateFactory.create(
                        authModule,
                        accountManagerProvider,
                        platformAccountsProvider,
                        CoroutineDispatchersFactory.create(),
                        contextProvider,
                        debugPrefsProvider,
                        environmentManagerProvider,
                        facebookLogoutHandlerProvider,
                        globalAuthListenerProvider,
                        googleLogoutHandlerProvider,
                        oktaApiProvider,
                        preferencesProvider,
                        graphQlApiProvider,
                        advertisingIdTrackerProvider
                )));
        // Fills the cookie-jar placeholder after authControllerProvider has its delegate and after
        // the other four inputs are assigned. The jar is cached, so the Apollo HTTP client and
        // okHttpClientProvider use one jar and share its cookies.
        DelegateFactory.setDelegate(
                jarProvider,
                DoubleCheck.provider(SessionCookieJarFactory.create(
                        advertisingIdTrackerProvider,
                        userControllerProvider,
                        authControllerProvider,
                        defaultPrefsProvider,
                        firebaseRemoteConfigProvider
                )));
        // A separately cached client over the same jar. It is the base for secureClientProvider,
        // provideServiceClientProvider and retrofitProvider, so each of those builds on this one
        // instance.
        this.okHttpClientProvider = DoubleCheck.provider(SecureClientFactory.create(jarProvider));
        // appComponentModule wraps the shared client. The resulting secureClientProvider goes only
        // to the analytics component.
        this.secureClientProvider = DoubleCheck.provider(
                app.di3.HttpClientFactory.create(appComponentModule, okHttpClientProvider));
        this.connectivityMonitorProvider = DoubleCheck.provider(ContextStoreFactory.create(contextProvider));
        this.deviceInfoProvider = DoubleCheck.provider(
                AppModule_ProvideStorageHelperFactory.create(appModule, contextProvider));
        this.aBTestDebugOverridePrefsProvider = ABTestDebugOverridePrefsFactory.create(applicationProvider);
        // Reads the same remote config instance as the session state, with its own debug override
        // prefs. Like the other prefs providers, those override prefs are not cached.
        this.abTestClientProvider = DoubleCheck.provider(
                ABTestClientFactory.create(firebaseRemoteConfigProvider, aBTestDebugOverridePrefsProvider));
        // The tracking payload factory combines the advertising id, connectivity, device info and
        // A/B test client. It feeds the analytics component.
        this.trackingPayloadFactoryProvider = DoubleCheck.provider(OverlordQueueFactory.create(
                advertisingIdTrackerProvider,
                connectivityMonitorProvider,
                deviceInfoProvider,
                abTestClientProvider
        ));
        this.loggerProvider =
                DoubleCheck.provider(AppModule_ProvideBlMetricsFactory.create(appModule));
        // Placeholder for the PageInfoProvider. Its real binding comes from
        // analyticsComponentProvider. That component, through paramsDecoratorProvider, reaches
        // geofenceSourceProvider and activityLifecycleTrackerProvider. Both of those, directly or via
        // the geofence listener, need this provider. It is filled right after the analytics
        // component is built.
        this.pageInfoProvider = new DelegateFactory<>();
        // The Amplitude client is cached, and getAmplitude returns that same client. The event
        // logger built from it is cached too and shared by push notifications, deep links,
        // geofencing, offers and the URL launcher.
        this.amplitudeProvider =
                DoubleCheck.provider(AppModule_ProvideAmplitudeClientFactory.create(appModule));
        this.amplitudeEventLoggerProvider = DoubleCheck.provider(
                AmplitudeEventLoggerFactory.create(amplitudeProvider, connectivityMonitorProvider));
        // Not cached. Braze receives this provider, so any push notification factory comes from
        // here.
        this.pushNotificationFactoryProvider = PushNotificationFactoryBuilder.create(
                notificationChannelsProvider,
                pushPrefsProvider,
                amplitudeEventLoggerProvider
        );
        // Not cached either. ServiceFactory builds the deep link handler from the Amplitude event
        // logger, and only the Braze factory receives it.
        this.deepLinkActionHandlerProvider = ServiceFactory.create(amplitudeEventLoggerProvider);
        // Cached, so getBraze, getBrazeContentCardsRepository, brazeAnalyticsProvider and
        // brazeControllerProvider all work with one Braze instance.
        this.brazeInstanceProvider = DoubleCheck.provider(
                BrazeFactory.create(
                        contextProvider,
                        environmentManagerProvider,
                        pushNotificationFactoryProvider,
                        deepLinkActionHandlerProvider
                ));
        // Not cached. Each get() returns whatever BrazeWrapperFactory produces around the shared
        // Braze instance.
        this.brazeAnalyticsProvider = BrazeWrapperFactory.create(brazeInstanceProvider);
        // Holds the still-empty pageInfoProvider placeholder. Inside initialize no get() is made
        // on this listener or on the geofence source built from it.
        this.geofenceAnalyticsListenerProvider = DoubleCheck.provider(GeofenceAnalyticsListenerFactory.create(
                debugPrefsProvider, pageInfoProvider, brazeAnalyticsProvider));
        this.geofenceSourceProvider = DoubleCheck.provider(LocationSourceFactory.create(
                contextProvider,
                geofenceAnalyticsListenerProvider,
                amplitudeEventLoggerProvider));
        this.bluetoothAdapterProvider =
                DoubleCheck.provider(AppModule_ProvideBluetoothAdapterFactory.create(appModule));
        // Also receives the empty placeholder. getActivityTracker returns this cached tracker.
        this.activityLifecycleTrackerProvider = DoubleCheck.provider(
                SharedPrefsHolderFactory.create(apptentiveTrackerProvider, pageInfoProvider));
        // SessionStoreFactory (app.di3) receives the geofence source and the lifecycle tracker. Both hold
        // the PageInfoProvider placeholder, which is still empty at this point.
        this.paramsDecoratorProvider = DoubleCheck.provider(app.di3.SessionStoreFactory.create(
                appComponentModule,
                contextProvider,
                userControllerProvider,
                geofenceSourceProvider,
                bluetoothAdapterProvider,
                pushNotifierProvider,
                activityLifecycleTrackerProvider
        ));
        // Each get() on locationRepositoryProvider leads back to this one cached fused source.
        // LocationPermissions also uses that repository.
        this.fusedLocationSourceProvider = DoubleCheck.provider(FusedLocationSourceFactory.create(
                contextProvider, LocationRequestFactory.getInstance()));
        this.locationRepositoryProvider =
                DoubleCheck.provider(SessionFactory.create(fusedLocationSourceProvider));
        // Not cached. The analytics component receives this provider, which wraps the cached
        // repository.
        this.locationProvider =
                SessionStoreFactory.create(locationRepositoryProvider);
        this.firebaseAnalyticsProvider =
                DoubleCheck.provider(FirebaseAnalyticsFactory.create(appModule, contextProvider));
        this.handlerProvider = DoubleCheck.provider(HandlerFactory.create(appModule));
        // Takes thirteen providers, and several of them build large subgraphs. The first get() on
        // it, made for example through pageInfoProvider or metricsBatchUploaderProvider, builds
        // whatever parts of that graph are not yet cached.
        this.analyticsComponentProvider = DoubleCheck.provider(AnalyticsFactory.create(
                appComponentModule,
                contextProvider,
                storageHelperProvider,
                sessionStateProvider,
                environmentManagerProvider,
                secureClientProvider,
                trackingPayloadFactoryProvider,
                loggerProvider,
                paramsDecoratorProvider,
                connectivityMonitorProvider,
                locationProvider,
                firebaseAnalyticsProvider,
                handlerProvider
        ));
        // Fills the PageInfoProvider placeholder. Bindings created above that hold pageInfoProvider
        // resolve through this delegate.
        DelegateFactory.setDelegate(
                pageInfoProvider,
                DoubleCheck.provider(StoreRepositoryFactory.create(
                        appComponentModule, analyticsComponentProvider)));
        // Built after the page-info placeholder is filled. The tracker is injected into the Braze
        // push receiver.
        this.pushTapTrackerProvider = DoubleCheck.provider(
                PushReceiverStoreFactory.create(pageInfoProvider, apptentiveTrackerProvider));
        // Derived from the analytics component. Only the OverlordMetricsService injection uses
        // this uploader.
        this.metricsBatchUploaderProvider = DoubleCheck.provider(CouponRepositoryFactory
                .create(appComponentModule, analyticsComponentProvider));
        // Three Environment2 bindings come from the environment manager: service environment,
        // service URL and custom service value. They share a type, so only the field and the
        // getter tell them apart. getSocialEnvironment, getApiEnvironment and getAdEnvironment
        // return them in that order.
        this.environmentProvider =
                SingleCheck.provider(ServiceEnvironmentFactory.create(environmentModule,
                        environmentManagerProvider));
        // This is what getOkHttpClient returns. Callers get this wrapped client, not the shared
        // base client in okHttpClientProvider.
        this.provideServiceClientProvider = DoubleCheck.provider(
                InterceptedClientFactory.create(okHttpClientProvider));
        this.provideEnvironmentUrlProvider = SingleCheck.provider(
                ServiceUrlFactory.create(environmentModule, environmentManagerProvider));
        this.provideEnvironmentServiceConfigProvider = SingleCheck.provider(
                ServiceCustomValueFactory.create(environmentModule, environmentManagerProvider));
        // The DAO comes from the single cached database. getAdInteractor and
        // getAdUnitInteractionDao share the one DAO.
        this.provideAdUnitInteractionDaoProvider = DoubleCheck.provider(
                DatabaseModule_ProvideAdUnitInteractionDaoFactory.create(rmnDatabaseProvider));
        // Receives the filled auth controller and the shared Braze, user controller and push
        // notifier.
        this.brazeControllerProvider = DoubleCheck.provider(BrazeTrackerFactory.create(brazeInstanceProvider,
                userControllerProvider, authControllerProvider, pushNotifierProvider,
                contextProvider));
        this.analyticsStarterProvider = DoubleCheck.provider(
                ContextPrefsFactory.create(contextProvider, defaultPrefsProvider));
        // Criteo is built from the application and the environment manager. getCriteo returns this
        // cached instance.
        this.criteoProvider =
                DoubleCheck.provider(CriteoFactory.create(applicationProvider,
                        environmentManagerProvider));
        this.customTabsLauncherProvider = DoubleCheck.provider(
                ProviderFactory.create(customTabsLauncherFactory));
        this.remoteConfigProvider = DoubleCheck.provider(
                RemoteConfigProviderFactory.create(firebaseAnalyticsProvider));
        this.performanceProvider = DoubleCheck.provider(PerformanceFactory.create());
        this.forterTrackerProvider = DoubleCheck.provider(
                AppConfigFactory.create(applicationProvider, authControllerProvider,
                        userControllerProvider));
        this.locationPermissionsProvider =
                DoubleCheck.provider(ConfigStoreFactory.create(contextProvider, locationRepositoryProvider,
                        globalPrefsProvider));
        // Retrofit uses the shared base client and the environment manager. clickApiProvider is
        // the only binding built on it.
        this.retrofitProvider = DoubleCheck.provider(
                RetrofitClientFactory.create(appModule, okHttpClientProvider, environmentManagerProvider));
        this.clickApiProvider = DoubleCheck.provider(
                ExperimentsProviderFactory.create(appModule, retrofitProvider));
        // The URL launcher combines the custom tabs provider with the remote config and the event
        // logger.
        this.urlLauncherProvider = DoubleCheck.provider(
                ConfigServiceFactory.create(customTabsServiceProvider, customTabsLauncherProvider,
                        firebaseRemoteConfigProvider, amplitudeEventLoggerProvider));
    }

    /**
     * Field injection into a receiver that the caller already created. Each get() here may build
     * the object the first time. For example, the first call builds the notifier with its channels
     * and manager, and the push tap tracker with the analytics component behind page info.
     */
    private BrazePushAnalyticsReceiver injectMembers(
            BrazePushAnalyticsReceiver instance) {
        BrazePushInjector.injectNotifier(instance, pushNotifierProvider.get());
        BrazePushInjector.injectReceiverStore(instance, pushTapTrackerProvider.get());
        return instance;
    }

    /**
     * Injection for the crash reporting job. It gets the shared user controller and global prefs.
     */
    private CrashlyticsInitJob injectMembers(CrashlyticsInitJob instance) {
        CrashlyticsInitJobInjector.injectUserController(instance, userControllerProvider.get());
        CrashlyticsInitJobInjector.injectPreferences(instance, globalPrefsProvider.get());
        return instance;
    }

    /**
     * The debug prefs come from debugPrefs(), so each injection gets its own new DebugPrefs. The
     * CoroutineDispatchers object is also created new on each call.
     */
    private OverlordMetricsService injectMembers(OverlordMetricsService instance) {
        OverlordMetricsServiceInjector.injectDebugPrefs(instance, debugPrefs());
        OverlordMetricsServiceInjector.injectUploader(instance, metricsBatchUploaderProvider.get());
        OverlordMetricsServiceInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        OverlordMetricsServiceInjector.injectCoroutinesDispatcherProvider(instance, new CoroutineDispatchers());
        return instance;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        // Calling this twice returns the same client, because provideServiceClientProvider is
        // cached.
        return provideServiceClientProvider.get();
    }

    @Override
    public AdUnitInteractionDao getAdUnitInteractionDao() {
        return provideAdUnitInteractionDaoProvider.get();
    }

    @Override
    public RemoteConfigProvider getRemoteConfigProvider() {
        return remoteConfigProvider.get();
    }

    @Override
    public Environment2 getAdEnvironment() {
        return provideEnvironmentServiceConfigProvider.get();
    }

    @Override
    public LocationRequest getLocationRequest() {
        // Built through the static provider method on each call, not through a field. The fused
        // location source instead receives LocationRequestFactory.getInstance().
        return LocationRequestFactory.provideLocationRequest();
    }

    @Override
    public void injectOverlordMetricsService(OverlordMetricsService overlordMetricsService) {
        // Routes to the OverlordMetricsService overload of injectMembers, chosen by the argument's
        // type.
        injectMembers(overlordMetricsService);
    }

    @Override
    public CustomTabsLauncher getCustomTabsLauncher() {
        return customTabsLauncherProvider.get();
    }

    @Override
    public ActivityLifecycleTracker getActivityTracker() {
        return activityLifecycleTrackerProvider.get();
    }

    @Override
    public com.amplitude.api.AmplitudeClient getAmplitude() {
        return amplitudeProvider.get();
    }

    @Override
    public AdInteractor getAdInteractor() {
        // A new AdInteractor on each call, each wrapping the one shared DAO.
        return new AdInteractor(provideAdUnitInteractionDaoProvider.get());
    }

    @Override
    public Environment2 getSocialEnvironment() {
        return environmentProvider.get();
    }

    @Override
    public void injectCrashlyticsInitJob(CrashlyticsInitJob crashlyticsInitJob) {
        injectMembers(crashlyticsInitJob);
    }

    @Override
    public ABTestClient getAbTestClient() {
        return abTestClientProvider.get();
    }

    @Override
    public SessionState getSessionState() {
        return sessionStateProvider.get();
    }

    @Override
    public AnalyticsStarter getAnalyticsStarter() {
        return analyticsStarterProvider.get();
    }

    @Override
    public Criteo getCriteo() {
        return criteoProvider.get();
    }

    @Override
    public RemoteConfigDebugOverridePrefs getRemoteConfigDebugOverridePrefs() {
        // A new prefs object on each call. It is built from the application field, not from
        // remoteConfigDebugOverridePrefsProvider.
        return new RemoteConfigDebugOverridePrefs(application);
    }

    @Override
    public ApolloClient getApolloClient() {
        return apolloClientProvider.get();
    }

    @Override
    public OffersRepository getOffersRepository() {
        // A new repository on each call, built over the shared GraphQL API and event logger.
        return new OffersRepository(graphQlApiProvider.get(),
                amplitudeEventLoggerProvider.get());
    }

    @Override
    public void injectBrazePushReceiver(
            BrazePushAnalyticsReceiver brazePushAnalyticsReceiver) {
        injectMembers(brazePushAnalyticsReceiver);
    }

    @Override
    public LocationPermissions getLocationPermissions() {
        return locationPermissionsProvider.get();
    }

    @Override
    public AuthController getAuthController() {
        // Goes through the DelegateFactory. The constructor has already run initialize, which set
        // the delegate, so this returns the cached controller.
        return authControllerProvider.get();
    }

    @Override
    public PageInfoProvider getPageInfoProvider() {
        // Like getAuthController, this resolves through a delegate that initialize has filled.
        return pageInfoProvider.get();
    }

    @Override
    public ApptentiveTracker getApptentiveTracker() {
        return apptentiveTrackerProvider.get();
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public UrlLauncher getUrlLauncher() {
        return urlLauncherProvider.get();
    }

    @Override
    public PushNotifier getPushNotifier() {
        return pushNotifierProvider.get();
    }

    @Override
    public AmplitudeEventLogger getAmplitudeEventLogger() {
        return amplitudeEventLoggerProvider.get();
    }

    @Override
    public ConnectivityMonitor getConnectivityMonitor() {
        return connectivityMonitorProvider.get();
    }

    @Override
    public UserController getUserController() {
        return userControllerProvider.get();
    }

    @Override
    public LocationRepository getLocationRepository() {
        return locationRepositoryProvider.get();
    }

    @Override
    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfigProvider.get();
    }

    @Override
    public AuthGate getAuthGate() {
        // A new gate on each call, built over the shared auth controller and remote config.
        return new AuthGate(authControllerProvider.get(), firebaseRemoteConfigProvider.get());
    }

    @Override
    public ForterTracker getForterTracker() {
        return forterTrackerProvider.get();
    }

    @Override
    public AdvertisingIdTracker getAdvertisingIdTracker() {
        return advertisingIdTrackerProvider.get();
    }

    @Override
    public BrazeContentCardsRepository getBrazeContentCardsRepository() {
        // A new repository on each call, sharing the single Braze instance.
        return new BrazeContentCardsRepository(brazeInstanceProvider.get());
    }

    @Override
    public ClickApi getClickApi() {
        return clickApiProvider.get();
    }

    @Override
    public Braze getBraze() {
        return brazeInstanceProvider.get();
    }

    @Override
    public RmnDatabase getRmnDatabase() {
        return rmnDatabaseProvider.get();
    }

    @Override
    public GeofenceSource getGeofenceSource() {
        return geofenceSourceProvider.get();
    }

    @Override
    public EnvironmentManager getEnvironmentManager() {
        return environmentManagerProvider.get();
    }

    @Override
    public Clock getClock() {
        // No field holds the clock; each call goes to the static provideService method.
        return app.di.services.ServiceFactory.provideService();
    }

    @Override
    public BrazeController getBrazeController() {
        return brazeControllerProvider.get();
    }

    @Override
    public ElteTraApi getElteTraApi() {
        return graphQlApiProvider.get();
    }

    @Override
    public AccountManager2 getAccountManager2() {
        return accountManagerProvider.get();
    }

    @Override
    public Environment2 getApiEnvironment() {
        return provideEnvironmentUrlProvider.get();
    }

    @Override
    public standins.AdSlotProvider getAdSlotProvider() {
        return adSlotProvider;
    }

    @Override
    public standins.ConsentManager getConsentManager() {
        return consentManager;
    }

    @Override
    public void topSearchesSync() {
        // Each call runs sync on the same TopSearches instance that was created with the
        // component.
        topSearches.sync();
    }

    /**
     * Requires only the Application. The module objects are created inside build, so callers
     * cannot supply their own.
     */
    private static final class Builder implements CoreComponent.AppComponentBuilder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // checkNotNull throws NullPointerException on a null argument, so a null never reaches
            // the field.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public CoreComponent build() {
            // Throws if application(...) was never called, before any module or provider is
            // created.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // AuthModule is the only module that takes the application. Each build call creates a
            // separate component with its own cached objects.
            return new AppComponentImpl(new AppModule(), new EnvironmentModule(), new AuthModule(application),
                    new AppComponentModule(), new CustomTabsLauncherFactory(),
                    new ApolloClientFactory(), new CustomTabsServiceProvider(), application);
        }
    }
}
