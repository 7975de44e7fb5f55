package app.di3;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.LocationProvider;
import analytics.Logger;
import analytics.SessionState;
import app.analytics.AnalyticsComponent;
import app.di.ConnectivityMonitor;
import app.environment.EnvironmentManager;
import app.tracking.TrackingPayloadFactory;
import storage.StorageHelper;

import okhttp3.OkHttpClient;

/**
 * Builds the AnalyticsComponent through module.createAppComponent. Two of its inputs, SessionState
 * and ParamsDecorator, are the types ConfigFactory and SessionStoreFactory produce.
 * StoreRepositoryFactory and CouponRepositoryFactory take its output.
 */
public final class AnalyticsFactory implements gi.d_2<AnalyticsComponent> {
    /**
     * The module is held directly rather than through a provider, so every call uses the one
     * instance given at construction.
     */
    private final AppComponentModule module;
    private final oi.a_2<Context> contextProvider;
    private final oi.a_2<StorageHelper> storageProvider;
    /**
     * Field names differ from what they carry. This one supplies SessionState, settingsProvider
     * the EnvironmentManager and tokenProvider the TrackingPayloadFactory. repoProvider supplies
     * the Logger, sessionProvider the ParamsDecorator, crashProvider the ConnectivityMonitor and
     * offersProvider the LocationProvider.
     */
    private final oi.a_2<SessionState> networkMonitorProvider;
    private final oi.a_2<EnvironmentManager> settingsProvider;
    private final oi.a_2<OkHttpClient> httpClientProvider;
    private final oi.a_2<TrackingPayloadFactory> tokenProvider;
    private final oi.a_2<Logger> repoProvider;
    private final oi.a_2<ParamsDecorator> sessionProvider;
    private final oi.a_2<ConnectivityMonitor> crashProvider;
    private final oi.a_2<LocationProvider> offersProvider;
    private final oi.a_2<FirebaseAnalytics> analyticsProvider;
    private final oi.a_2<Handler> handlerProvider;

    public AnalyticsFactory(
            AppComponentModule module,
            oi.a_2<Context> contextProvider,
            oi.a_2<StorageHelper> storageProvider,
            oi.a_2<SessionState> networkMonitorProvider,
            oi.a_2<EnvironmentManager> settingsProvider,
            oi.a_2<OkHttpClient> httpClientProvider,
            oi.a_2<TrackingPayloadFactory> tokenProvider,
            oi.a_2<Logger> repoProvider,
            oi.a_2<ParamsDecorator> sessionProvider,
            oi.a_2<ConnectivityMonitor> crashProvider,
            oi.a_2<LocationProvider> offersProvider,
            oi.a_2<FirebaseAnalytics> analyticsProvider,
            oi.a_2<Handler> handlerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.settingsProvider = settingsProvider;
        this.httpClientProvider = httpClientProvider;
        this.tokenProvider = tokenProvider;
        this.repoProvider = repoProvider;
        this.sessionProvider = sessionProvider;
        this.crashProvider = crashProvider;
        this.offersProvider = offersProvider;
        this.analyticsProvider = analyticsProvider;
        this.handlerProvider = handlerProvider;
    }

    public static AnalyticsFactory create(
            AppComponentModule module,
            oi.a_2<Context> contextProvider,
            oi.a_2<StorageHelper> storageProvider,
            oi.a_2<SessionState> networkMonitorProvider,
            oi.a_2<EnvironmentManager> settingsProvider,
            oi.a_2<OkHttpClient> httpClientProvider,
            oi.a_2<TrackingPayloadFactory> tokenProvider,
            oi.a_2<Logger> repoProvider,
            oi.a_2<ParamsDecorator> sessionProvider,
            oi.a_2<ConnectivityMonitor> crashProvider,
            oi.a_2<LocationProvider> offersProvider,
            oi.a_2<FirebaseAnalytics> analyticsProvider,
            oi.a_2<Handler> handlerProvider) {
        return new AnalyticsFactory(
                module,
                contextProvider,
                storageProvider,
                networkMonitorProvider,
                settingsProvider,
                httpClientProvider,
                tokenProvider,
                repoProvider,
                sessionProvider,
                crashProvider,
                offersProvider,
                analyticsProvider,
                handlerProvider);
    }

    /**
     * Parameters are passed on by position. The twelve dependency types are all distinct, so a
     * swapped argument in get() fails to compile rather than wiring the wrong object.
     */
    public static AnalyticsComponent newInstance(
            AppComponentModule module,
            Context context,
            StorageHelper storageController,
            SessionState connectivityViewModel,
            EnvironmentManager settings,
            OkHttpClient httpClient,
            TrackingPayloadFactory sessionTokenGenerator,
            Logger inClickRepo,
            ParamsDecorator repositoryDefined,
            ConnectivityMonitor connectionMonitor,
            LocationProvider locationProvider,
            FirebaseAnalytics firebaseAnalytics,
            Handler minSplashScreenHandler) {
        // The module's result is passed through gi.g_2.e before it is returned.
        return gi.g_2.e(module.createAppComponent(
                context,
                storageController,
                connectivityViewModel,
                settings,
                httpClient,
                sessionTokenGenerator,
                inClickRepo,
                repositoryDefined,
                connectionMonitor,
                locationProvider,
                firebaseAnalytics,
                minSplashScreenHandler));
    }

    /**
     * Resolves all twelve providers on every call, and createAppComponent runs each time.
     */
    @Override
    public AnalyticsComponent get() {
        return newInstance(
                module,
                contextProvider.get(),
                storageProvider.get(),
                networkMonitorProvider.get(),
                settingsProvider.get(),
                httpClientProvider.get(),
                tokenProvider.get(),
                repoProvider.get(),
                sessionProvider.get(),
                crashProvider.get(),
                offersProvider.get(),
                analyticsProvider.get(),
                handlerProvider.get());
    }
}
