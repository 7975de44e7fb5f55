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

/**
 * Supplies a new StoreViewModel on every get(). Whether its fifteen dependencies are shared
 * between view models depends on each provider. This factory only resolves them and passes them
 * on.
 */
public final class RemoteConfigFactory implements Factory<StoreViewModel> {
    /**
     * Each field's type argument, not its name, says what it supplies. For example, clockProvider
     * yields AuthGate and imageLoaderProvider yields AmplitudeEventLogger.
     */
    private final javax.inject.Provider<QlRepository> settingsProvider;
    private final javax.inject.Provider<CoroutineDispatchers> sessionProvider;
    private final javax.inject.Provider<AuthGate> clockProvider;
    private final javax.inject.Provider<UserController> authProvider;
    private final javax.inject.Provider<PageInfoProvider> cacheProvider;
    private final javax.inject.Provider<ApptentiveTracker> httpClientProvider;
    private final javax.inject.Provider<ThirdPartyTrackingClient> eventTrackerProvider;
    private final javax.inject.Provider<LocationRepository> adsProvider;
    private final javax.inject.Provider<ConnectivityMonitor> pricingProvider;
    private final javax.inject.Provider<RecentlyViewedMerchantRepository> preferencesProvider;
    private final javax.inject.Provider<MerchantPreviewRepository> reviewProvider;
    private final javax.inject.Provider<AmplitudeEventLogger> imageLoaderProvider;
    private final javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final javax.inject.Provider<ABTestClient> couponProvider;
    private final javax.inject.Provider<RemoteConfigProvider> notificationProvider;

    /**
     * The parameter order here must stay aligned with create(), createInstance(), get() and the
     * StoreViewModel constructor. Adding a dependency means changing all five in the same
     * position.
     */
    public RemoteConfigFactory(javax.inject.Provider<QlRepository> settingsProvider, javax.inject.Provider<CoroutineDispatchers> sessionProvider, javax.inject.Provider<AuthGate> clockProvider, javax.inject.Provider<UserController> authProvider, javax.inject.Provider<PageInfoProvider> cacheProvider, javax.inject.Provider<ApptentiveTracker> httpClientProvider, javax.inject.Provider<ThirdPartyTrackingClient> eventTrackerProvider, javax.inject.Provider<LocationRepository> adsProvider, javax.inject.Provider<ConnectivityMonitor> pricingProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> preferencesProvider, javax.inject.Provider<MerchantPreviewRepository> reviewProvider, javax.inject.Provider<AmplitudeEventLogger> imageLoaderProvider, javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider, javax.inject.Provider<ABTestClient> couponProvider, javax.inject.Provider<RemoteConfigProvider> notificationProvider) {
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.authProvider = authProvider;
        this.cacheProvider = cacheProvider;
        this.httpClientProvider = httpClientProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.adsProvider = adsProvider;
        this.pricingProvider = pricingProvider;
        this.preferencesProvider = preferencesProvider;
        this.reviewProvider = reviewProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.couponProvider = couponProvider;
        this.notificationProvider = notificationProvider;
    }

    /**
     * Static entry point equal to the constructor. Argument order must match it.
     */
    public static RemoteConfigFactory create(javax.inject.Provider<QlRepository> settingsProvider, javax.inject.Provider<CoroutineDispatchers> sessionProvider, javax.inject.Provider<AuthGate> clockProvider, javax.inject.Provider<UserController> authProvider, javax.inject.Provider<PageInfoProvider> cacheProvider, javax.inject.Provider<ApptentiveTracker> httpClientProvider, javax.inject.Provider<ThirdPartyTrackingClient> eventTrackerProvider, javax.inject.Provider<LocationRepository> adsProvider, javax.inject.Provider<ConnectivityMonitor> pricingProvider, javax.inject.Provider<RecentlyViewedMerchantRepository> preferencesProvider, javax.inject.Provider<MerchantPreviewRepository> reviewProvider, javax.inject.Provider<AmplitudeEventLogger> imageLoaderProvider, javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider, javax.inject.Provider<ABTestClient> couponProvider, javax.inject.Provider<RemoteConfigProvider> notificationProvider) {
        return new RemoteConfigFactory(settingsProvider, sessionProvider, clockProvider, authProvider, cacheProvider, httpClientProvider, eventTrackerProvider, adsProvider, pricingProvider, preferencesProvider, reviewProvider, imageLoaderProvider, remoteConfigProvider, couponProvider, notificationProvider);
    }

    /**
     * Builds directly from already resolved dependencies, for use without providers. It passes
     * them to StoreViewModel in unchanged order.
     */
    public static StoreViewModel createInstance(QlRepository settings, CoroutineDispatchers dispatchers, AuthGate clock, UserController authManager, PageInfoProvider cache, ApptentiveTracker httpClient, ThirdPartyTrackingClient eventTracker, LocationRepository ads, ConnectivityMonitor pricing, RecentlyViewedMerchantRepository preferences, MerchantPreviewRepository review, AmplitudeEventLogger imageLoader, FirebaseRemoteConfig remoteConfig, ABTestClient coupon, RemoteConfigProvider notification) {
        return new StoreViewModel(settings, dispatchers, clock, authManager, cache, httpClient, eventTracker, ads, pricing, preferences, review, imageLoader, remoteConfig, coupon, notification);
    }

    @Override
    public StoreViewModel get() {
        // Java evaluates arguments left to right, so providers are resolved in field order,
        // settings first and notification last. Any side effect of a provider happens in that
        // order. A provider that throws stops the rest, and no view model is built.
        return createInstance(this.settingsProvider.get(), this.sessionProvider.get(), this.clockProvider.get(), this.authProvider.get(), this.cacheProvider.get(), this.httpClientProvider.get(), this.eventTrackerProvider.get(), this.adsProvider.get(), this.pricingProvider.get(), this.preferencesProvider.get(), this.reviewProvider.get(), this.imageLoaderProvider.get(), this.remoteConfigProvider.get(), this.couponProvider.get(), this.notificationProvider.get());
    }
}
