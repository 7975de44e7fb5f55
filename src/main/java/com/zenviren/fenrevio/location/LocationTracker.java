package com.zenviren.fenrevio.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.zenviren.fenrevio.App;

import app.geofence.GeofenceSource;
import app.location.LocationPermissions;

/**
 * The older versions' location tracker: the phone's last fix and whether it is inside a geofence.
 * It hands on to the current app's geofence source (Radar), which tracks the geofences.
 */
public final class LocationTracker {

    private static final LocationTracker INSTANCE = new LocationTracker();

    private LocationTracker() {
    }

    public static LocationTracker getInstance() {
        return INSTANCE;
    }

    private static GeofenceSource geofences() {
        return App.getInstance().getCoreComponent().getGeofenceSource();
    }

    /** Starts geofence tracking. */
    public static void initialize() {
        geofences().start();
    }

    /** Asks for one location update now, checked against the geofences. */
    public static void requestUpdate() {
        geofences().refresh();
    }

    /** The last fix that any app received, or null without a location grant or a fix. */
    public static Location getLastLocation() {
        Context context = App.getContext();
        if (!LocationPermissions.Companion.hasForegroundPermission(context)) {
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }

    public boolean isInGeofence() {
        return geofences().getCurrentGeofence() != null;
    }

    public boolean isInsideGeofence() {
        return isInGeofence();
    }
}
