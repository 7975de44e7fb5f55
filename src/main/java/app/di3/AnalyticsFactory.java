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
import device.StorageHelper;

import okhttp3.OkHttpClient;

/**
 * Builds the AnalyticsComponent through module.createAppComponent. Two of its inputs, SessionState
 * and ParamsDecorator, are the types ConfigFactory and SessionStoreFactory produce.
 * StoreRepositoryFactory and CouponRepositoryFactory take its output.
 */
public final class AnalyticsFactory implements dagger.internal.Factory<AnalyticsComponent> {
    /**
     * The module is held directly rather than through a provider, so every call uses the one
     * instance given at construction.
     */
    private final AppComponentModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<StorageHelper> storageProvider;
    /**
     * Field names differ from what they carry. This one supplies SessionState, settingsProvider
     * the EnvironmentManager and tokenProvider the TrackingPayloadFactory. repoProvider supplies
     * the Logger, sessionProvider the ParamsDecorator, crashProvider the ConnectivityMonitor and
     * offersProvider the LocationProvider.
     */
    private final javax.inject.Provider<SessionState> networkMonitorProvider;
    private final javax.inject.Provider<EnvironmentManager> settingsProvider;
    private final javax.inject.Provider<OkHttpClient> httpClientProvider;
    private final javax.inject.Provider<TrackingPayloadFactory> tokenProvider;
    private final javax.inject.Provider<Logger> repoProvider;
    private final javax.inject.Provider<ParamsDecorator> sessionProvider;
    private final javax.inject.Provider<ConnectivityMonitor> crashProvider;
    private final javax.inject.Provider<LocationProvider> offersProvider;
    private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;
    private final javax.inject.Provider<Handler> handlerProvider;

    public AnalyticsFactory(
            AppComponentModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<StorageHelper> storageProvider,
            javax.inject.Provider<SessionState> networkMonitorProvider,
            javax.inject.Provider<EnvironmentManager> settingsProvider,
            javax.inject.Provider<OkHttpClient> httpClientProvider,
            javax.inject.Provider<TrackingPayloadFactory> tokenProvider,
            javax.inject.Provider<Logger> repoProvider,
            javax.inject.Provider<ParamsDecorator> sessionProvider,
            javax.inject.Provider<ConnectivityMonitor> crashProvider,
            javax.inject.Provider<LocationProvider> offersProvider,
            javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
            javax.inject.Provider<Handler> handlerProvider) {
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
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<StorageHelper> storageProvider,
            javax.inject.Provider<SessionState> networkMonitorProvider,
            javax.inject.Provider<EnvironmentManager> settingsProvider,
            javax.inject.Provider<OkHttpClient> httpClientProvider,
            javax.inject.Provider<TrackingPayloadFactory> tokenProvider,
            javax.inject.Provider<Logger> repoProvider,
            javax.inject.Provider<ParamsDecorator> sessionProvider,
            javax.inject.Provider<ConnectivityMonitor> crashProvider,
            javax.inject.Provider<LocationProvider> offersProvider,
            javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
            javax.inject.Provider<Handler> handlerProvider) {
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
        // The module's result is passed through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAppComponent(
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
