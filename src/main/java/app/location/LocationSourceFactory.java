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

/**
 * Dagger factory for GeofenceSource. Each get() builds a new source through
 * ServiceModule.provideLocationSource.
 */
public final class LocationSourceFactory implements Factory<GeofenceSource> {
    private final Provider<Context> contextProvider;

    private final Provider<GeofenceAnalyticsListener> bridgeProvider;

    private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

    public LocationSourceFactory(Provider<Context> contextProvider, Provider<GeofenceAnalyticsListener> bridgeProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        this.contextProvider = contextProvider;
        this.bridgeProvider = bridgeProvider;
        this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
    }

    public static LocationSourceFactory create(Provider<Context> contextProvider, Provider<GeofenceAnalyticsListener> bridgeProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        return new LocationSourceFactory(contextProvider, bridgeProvider, amplitudeEventLoggerProvider);
    }

    /**
     * Throws NullPointerException if the module method returns null, instead of passing null on.
     */
    public static GeofenceSource provideService(Context app, Lazy<GeofenceAnalyticsListener> bridge, Lazy<AmplitudeEventLogger> amplitudeEventLogger) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideLocationSource(app, bridge, amplitudeEventLogger));
    }

    @Override
    public GeofenceSource get() {
        // DoubleCheck.lazy fetches the listener and logger at most once per source, and only when
        // they are first used.
        return provideService(contextProvider.get(), DoubleCheck.lazy(bridgeProvider), DoubleCheck.lazy(amplitudeEventLoggerProvider));
    }
}
