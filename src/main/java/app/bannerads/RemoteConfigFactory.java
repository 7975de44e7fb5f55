/*
 * Builds a StoreViewModel from fifteen injected dependencies, each held behind its own provider.
 * The constructor and create() only store the providers, so no dependency is resolved until get()
 * runs. Each get() call resolves every provider once and hands the results to createInstance(),
 * which passes them to the StoreViewModel constructor in the same fixed order. No result is cached
 * here, so each call yields a new view model. createInstance() can also be called directly with
 * ready objects, which bypasses the providers entirely.
 */
package app.bannerads;

import ads2.QlRepository;

import app.account.auth.AuthGate;
import app.core.CoroutineDispatchers;
import app.database.di.RecentlyViewedMerchantRepository;
import app.di.ConnectivityMonitor;
import app.di.clients.ApptentiveTracker;
import app.location.LocationRepository;
import app.session.providers.MerchantPreviewRepository;
import app.tracking.ThirdPartyTrackingClient;

import abtest.ABTestClient;

import analytics.PageInfoProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import amplitude.AmplitudeEventLogger;

import remoteconfig.RemoteConfigProvider;

import user.UserController;

public final class RemoteConfigFactory implements Factory<StoreViewModel> {
    /**
     * The fifteen provider fields are final and set once in the constructor; their declaration
     * order is also the parameter order of the constructor, create(), createInstance() and the
     * StoreViewModel call.
     */
    private final javax.inject.Provider<QlRepository> qlRepositoryProvider;
    private final javax.inject.Provider<CoroutineDispatchers> dispatchersProvider;
    private final javax.inject.Provider<AuthGate> authGateProvider;
    private final javax.inject.Provider<UserController> userControllerProvider;
    private final javax.inject.Provider<PageInfoProvider> pageInfoProvider;
    private final javax.inject.Provider<ApptentiveTracker> apptentiveTrackerProvider;
    private final javax.inject.Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;
    private final javax.inject.Provider<LocationRepository> locationRepositoryProvider;
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;
    private final javax.inject.Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider;
    private final javax.inject.Provider<MerchantPreviewRepository> merchantPreviewRepositoryProvider;
    private final javax.inject.Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;
    /**
     * Despite its name, this field supplies the FirebaseRemoteConfig object, which is passed as
     * the thirteenth argument.
     */
    private final javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final javax.inject.Provider<ABTestClient> abTestClientProvider;
    /**
     * This field is typed as RemoteConfigProvider and fills the last argument of the view model;
     * its name does not describe that type.
     */
    private final javax.inject.Provider<RemoteConfigProvider> firebaseEventLoggerProvider;

    /**
     * All fifteen parameters have distinct Provider types, so passing two providers in swapped
     * positions fails to compile instead of silently mixing up dependencies. No provider is called
     * here; each provider's get() first runs when this factory's get() does.
     */
    public RemoteConfigFactory(javax.inject.Provider<QlRepository> qlRepositoryProvider, javax.inject.Provider<CoroutineDispatchers> dispatchersProvider, javax.inject.Provider<AuthGate> authGateProvider, javax.inject.Provider<UserController> userControllerProvider, javax.inject.Provider<PageInfoProvider> pageInfoProvider, javax.inject.Provider<ApptentiveTracker> apptentiveTrackerProvider, javax.inject.Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider, javax.inject.Provider<LocationRepository> locationRepositoryProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider, javax.inject.Provider<MerchantPreviewRepository> merchantPreviewRepositoryProvider, javax.inject.Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider, javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider, javax.inject.Provider<ABTestClient> abTestClientProvider, javax.inject.Provider<RemoteConfigProvider> firebaseEventLoggerProvider) {
        // Nothing is read until get(), so the order of these assignments has no effect on
        // behaviour.
        this.qlRepositoryProvider = qlRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.authGateProvider = authGateProvider;
        this.userControllerProvider = userControllerProvider;
        this.pageInfoProvider = pageInfoProvider;
        this.apptentiveTrackerProvider = apptentiveTrackerProvider;
        this.thirdPartyTrackingClientProvider = thirdPartyTrackingClientProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.recentlyViewedMerchantRepositoryProvider = recentlyViewedMerchantRepositoryProvider;
        this.merchantPreviewRepositoryProvider = merchantPreviewRepositoryProvider;
        this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.abTestClientProvider = abTestClientProvider;
        this.firebaseEventLoggerProvider = firebaseEventLoggerProvider;
    }

    /**
     * Static entry point that forwards to the constructor in the same parameter order and adds no
     * checks, so a null provider is stored and only fails with a NullPointerException when get()
     * calls it.
     */
    public static RemoteConfigFactory create(javax.inject.Provider<QlRepository> qlRepositoryProvider, javax.inject.Provider<CoroutineDispatchers> dispatchersProvider, javax.inject.Provider<AuthGate> authGateProvider, javax.inject.Provider<UserController> userControllerProvider, javax.inject.Provider<PageInfoProvider> pageInfoProvider, javax.inject.Provider<ApptentiveTracker> apptentiveTrackerProvider, javax.inject.Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider, javax.inject.Provider<LocationRepository> locationRepositoryProvider, javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider, javax.inject.Provider<MerchantPreviewRepository> merchantPreviewRepositoryProvider, javax.inject.Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider, javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider, javax.inject.Provider<ABTestClient> abTestClientProvider, javax.inject.Provider<RemoteConfigProvider> firebaseEventLoggerProvider) {
        return new RemoteConfigFactory(qlRepositoryProvider, dispatchersProvider, authGateProvider, userControllerProvider, pageInfoProvider, apptentiveTrackerProvider, thirdPartyTrackingClientProvider, locationRepositoryProvider, connectivityMonitorProvider, recentlyViewedMerchantRepositoryProvider, merchantPreviewRepositoryProvider, amplitudeEventLoggerProvider, remoteConfigProvider, abTestClientProvider, firebaseEventLoggerProvider);
    }

    /**
     * Constructs the view model from objects that are already resolved, passing them through
     * unchanged and in the same order. A caller that already holds the objects can use it without
     * any providers, and any null argument goes straight to the StoreViewModel constructor.
     */
    public static StoreViewModel createInstance(QlRepository qlRepository, CoroutineDispatchers dispatchers, AuthGate authGate, UserController userController, PageInfoProvider pageInfoProvider, ApptentiveTracker apptentiveTracker, ThirdPartyTrackingClient thirdPartyTrackingClient, LocationRepository locationRepository, ConnectivityMonitor connectivityMonitor, RecentlyViewedMerchantRepository recentlyViewedMerchantRepository, MerchantPreviewRepository merchantPreviewRepository, AmplitudeEventLogger amplitudeEventLogger, FirebaseRemoteConfig remoteConfig, ABTestClient abTestClient, RemoteConfigProvider firebaseEventLogger) {
        return new StoreViewModel(qlRepository, dispatchers, authGate, userController, pageInfoProvider, apptentiveTracker, thirdPartyTrackingClient, locationRepository, connectivityMonitor, recentlyViewedMerchantRepository, merchantPreviewRepository, amplitudeEventLogger, remoteConfig, abTestClient, firebaseEventLogger);
    }

    /**
     * The result is not memoized, so two calls return two distinct StoreViewModel objects,
     * although a provider that caches may hand both of them the same dependency.
     */
    @Override
    public StoreViewModel get() {
        // Java evaluates arguments left to right, so providers are resolved in field order,
        // qlRepository first and firebaseEventLogger last. Any side effect of a provider happens in
        // that order. A provider that throws stops the rest, and no view model is built.
        return createInstance(this.qlRepositoryProvider.get(), this.dispatchersProvider.get(), this.authGateProvider.get(), this.userControllerProvider.get(), this.pageInfoProvider.get(), this.apptentiveTrackerProvider.get(), this.thirdPartyTrackingClientProvider.get(), this.locationRepositoryProvider.get(), this.connectivityMonitorProvider.get(), this.recentlyViewedMerchantRepositoryProvider.get(), this.merchantPreviewRepositoryProvider.get(), this.amplitudeEventLoggerProvider.get(), this.remoteConfigProvider.get(), this.abTestClientProvider.get(), this.firebaseEventLoggerProvider.get());
    }
}
