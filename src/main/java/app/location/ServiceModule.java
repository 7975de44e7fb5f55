/*
 * Static module methods that the factories in this package call to construct location objects.
 * None of them caches, so each call builds a new object, except provideSessionStore, which returns
 * its argument.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.fenrevio.core.preferences.GlobalPrefs;

import analytics.LocationProvider;
import app.geofence.GeofenceAnalyticsListener;
import app.geofence.GeofenceSource;
import location.FusedLocationSource;
import dagger.Lazy;
import radar.RadarGeofenceProvider;
import amplitude.AmplitudeEventLogger;

public abstract class ServiceModule {
    static GeofenceSource provideLocationSource(Context app, Lazy<GeofenceAnalyticsListener> bridge, Lazy<AmplitudeEventLogger> amplitudeEventLogger) {
        return new RadarGeofenceProvider(app,bridge, amplitudeEventLogger);
    }

    static LocationPermissions provideConfigStore(Context app, LocationRepository repository, GlobalPrefs prefs) {
        return new LocationPermissions(app, repository, prefs);
    }

    static LocationRepository provideSession(
            FusedLocationSource provider) {
        return new LocationRepository(provider);
    }

    static LocationRequest provideLocationRequest() {
        // Intervals are in milliseconds: updates are wanted about every 60 s and accepted no
        // faster than every 30 s, at balanced power and accuracy.
        return LocationRequest.create()
                .setInterval(60 * 1000)
                .setFastestInterval(30 * 1000)
                .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
    }

    static LocationProvider provideSessionStore(LocationRepository repository) {
        // Binds the LocationProvider interface to the repository itself, so both types resolve to
        // the same object.
        return repository;
    }
}
