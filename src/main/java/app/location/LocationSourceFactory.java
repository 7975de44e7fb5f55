/*
 * Dagger factory for GeofenceSource. get() resolves the context at once but wraps the analytics
 * listener and event logger providers in Lazy handles. It then hands all three to ServiceModule,
 * which builds a RadarGeofenceProvider.
 */
package app.location;

import android.content.Context;

import app.geofence.GeofenceAnalyticsListener;
import app.geofence.GeofenceSource;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import amplitude.AmplitudeEventLogger;

public final class LocationSourceFactory implements Factory<GeofenceSource> {
    private final Provider<Context> contextProvider;

    private final Provider<GeofenceAnalyticsListener> geofenceAnalyticsListenerProvider;

    private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

    public LocationSourceFactory(Provider<Context> contextProvider, Provider<GeofenceAnalyticsListener> geofenceAnalyticsListenerProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.geofenceAnalyticsListenerProvider = geofenceAnalyticsListenerProvider;
        this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
    }

    public static LocationSourceFactory create(Provider<Context> contextProvider, Provider<GeofenceAnalyticsListener> geofenceAnalyticsListenerProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        return new LocationSourceFactory(contextProvider, geofenceAnalyticsListenerProvider, amplitudeEventLoggerProvider);
    }

    public static GeofenceSource provideService(Context app, Lazy<GeofenceAnalyticsListener> geofenceAnalyticsListener, Lazy<AmplitudeEventLogger> amplitudeEventLogger) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideLocationSource(app, geofenceAnalyticsListener, amplitudeEventLogger));
    }

    @Override
    public GeofenceSource get() {
        // DoubleCheck.lazy delays each provider's get() until the Lazy is first read and then
        // returns that same object. New Lazy handles are made on every get(), so this memoization
        // holds per GeofenceSource, not across them.
        return provideService(contextProvider.get(), DoubleCheck.lazy(geofenceAnalyticsListenerProvider), DoubleCheck.lazy(amplitudeEventLoggerProvider));
    }
}
