/*
 * Turns AppComponentModule.createAppComponent into a factory that yields an AnalyticsComponent.
 * The module and twelve providers are stored, one provider per module parameter. get() pulls a
 * value from each provider in parameter order and hands the values to the static newInstance,
 * which calls the module and rejects a null result. Nothing is cached here: every get() queries
 * every provider again and runs the module again, so whether callers share one component depends
 * on how the providers and this factory are wrapped.
 */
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

public final class AnalyticsFactory implements dagger.internal.Factory<AnalyticsComponent> {
    /**
     * The module is called on every get(); the field is final, so one factory always delegates to
     * the same module instance.
     */
    private final AppComponentModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<StorageHelper> storageProvider;
    /**
     * ConfigFactory in this package produces SessionState values through createAnalyticsPolicy, so
     * this provider can be backed by it.
     */
    private final javax.inject.Provider<SessionState> sessionStateProvider;
    private final javax.inject.Provider<EnvironmentManager> environmentManagerProvider;
    /**
     * HttpClientFactory in this package produces OkHttpClient values through provideHttpClient.
     */
    private final javax.inject.Provider<OkHttpClient> httpClientProvider;
    private final javax.inject.Provider<TrackingPayloadFactory> trackingPayloadFactoryProvider;
    private final javax.inject.Provider<Logger> loggerProvider;
    /**
     * SessionStoreFactory in this package builds ParamsDecorator values through
     * createParamsDecorator.
     */
    private final javax.inject.Provider<ParamsDecorator> paramsDecoratorProvider;
    private final javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider;
    /**
     * Its LocationProvider value is passed as the module's locationProvider argument.
     */
    private final javax.inject.Provider<LocationProvider> locationDelegateProvider;
    private final javax.inject.Provider<FirebaseAnalytics> analyticsProvider;
    /**
     * The Handler it yields is passed to the module as the parameter named minSplashScreenHandler.
     */
    private final javax.inject.Provider<Handler> handlerProvider;

    /**
     * The constructor only stores references and queries no provider, so a null provider is not
     * detected here but surfaces as a NullPointerException on the first get().
     */
    public AnalyticsFactory(
            AppComponentModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<StorageHelper> storageProvider,
            javax.inject.Provider<SessionState> sessionStateProvider,
            javax.inject.Provider<EnvironmentManager> environmentManagerProvider,
            javax.inject.Provider<OkHttpClient> httpClientProvider,
            javax.inject.Provider<TrackingPayloadFactory> trackingPayloadFactoryProvider,
            javax.inject.Provider<Logger> loggerProvider,
            javax.inject.Provider<ParamsDecorator> paramsDecoratorProvider,
            javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
            javax.inject.Provider<LocationProvider> locationDelegateProvider,
            javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
            javax.inject.Provider<Handler> handlerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.sessionStateProvider = sessionStateProvider;
        this.environmentManagerProvider = environmentManagerProvider;
        this.httpClientProvider = httpClientProvider;
        this.trackingPayloadFactoryProvider = trackingPayloadFactoryProvider;
        this.loggerProvider = loggerProvider;
        this.paramsDecoratorProvider = paramsDecoratorProvider;
        this.connectivityMonitorProvider = connectivityMonitorProvider;
        this.locationDelegateProvider = locationDelegateProvider;
        this.analyticsProvider = analyticsProvider;
        this.handlerProvider = handlerProvider;
    }

    /**
     * Static equivalent of the constructor; each call returns a new, independent factory that
     * shares the given providers.
     */
    public static AnalyticsFactory create(
            AppComponentModule module,
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<StorageHelper> storageProvider,
            javax.inject.Provider<SessionState> sessionStateProvider,
            javax.inject.Provider<EnvironmentManager> environmentManagerProvider,
            javax.inject.Provider<OkHttpClient> httpClientProvider,
            javax.inject.Provider<TrackingPayloadFactory> trackingPayloadFactoryProvider,
            javax.inject.Provider<Logger> loggerProvider,
            javax.inject.Provider<ParamsDecorator> paramsDecoratorProvider,
            javax.inject.Provider<ConnectivityMonitor> connectivityMonitorProvider,
            javax.inject.Provider<LocationProvider> locationDelegateProvider,
            javax.inject.Provider<FirebaseAnalytics> analyticsProvider,
            javax.inject.Provider<Handler> handlerProvider) {
        return new AnalyticsFactory(
                module,
                contextProvider,
                storageProvider,
                sessionStateProvider,
                environmentManagerProvider,
                httpClientProvider,
                trackingPayloadFactoryProvider,
                loggerProvider,
                paramsDecoratorProvider,
                connectivityMonitorProvider,
                locationDelegateProvider,
                analyticsProvider,
                handlerProvider);
    }

    /**
     * Callers that already hold resolved values can use this directly and skip the providers; the
     * arguments go to createAppComponent unchanged and unchecked, and only the returned component
     * is checked, a null becoming a NullPointerException.
     */
    public static AnalyticsComponent newInstance(
            AppComponentModule module,
            Context context,
            StorageHelper storageHelper,
            SessionState sessionState,
            EnvironmentManager environmentManager,
            OkHttpClient httpClient,
            TrackingPayloadFactory trackingPayloadFactory,
            Logger logger,
            ParamsDecorator paramsDecorator,
            ConnectivityMonitor connectivityMonitor,
            LocationProvider locationProvider,
            FirebaseAnalytics firebaseAnalytics,
            Handler minSplashScreenHandler) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before it is
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createAppComponent(
                context,
                storageHelper,
                sessionState,
                environmentManager,
                httpClient,
                trackingPayloadFactory,
                logger,
                paramsDecorator,
                connectivityMonitor,
                locationProvider,
                firebaseAnalytics,
                minSplashScreenHandler));
    }

    @Override
    public AnalyticsComponent get() {
        // All twelve providers are resolved, left to right, before the module runs; if one throws,
        // the providers before it have already run and no component is built.
        return newInstance(
                module,
                contextProvider.get(),
                storageProvider.get(),
                sessionStateProvider.get(),
                environmentManagerProvider.get(),
                httpClientProvider.get(),
                trackingPayloadFactoryProvider.get(),
                loggerProvider.get(),
                paramsDecoratorProvider.get(),
                connectivityMonitorProvider.get(),
                locationDelegateProvider.get(),
                analyticsProvider.get(),
                handlerProvider.get());
    }
}
