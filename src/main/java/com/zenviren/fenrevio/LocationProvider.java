package com.zenviren.fenrevio;

import android.location.Location;
import android.location.LocationListener;

import app.location.LocationPermissions;
import app.location.LocationRepository;

/**
 * The older screens' location helper. It hands on to the current app's location code: the last
 * fix is the one app.location's LocationRepository holds, and the location is available when the
 * app has the grant and the phone's location is on.
 */
public class LocationProvider {

    /** Only screens that take location updates pass a listener; the calls here need none. */
    public LocationProvider(LocationListener listener) {
    }

    public static boolean isLocationAvailable() {
        return LocationPermissions.Companion.isLocationAvailable(App.getContext());
    }

    /** The last fix the app received, or null before any. */
    public Location getLastLocation() {
        LocationRepository repository = App.getInstance().getCoreComponent().getLocationRepository();
        return repository == null ? null : repository.getLocation();
    }
}
