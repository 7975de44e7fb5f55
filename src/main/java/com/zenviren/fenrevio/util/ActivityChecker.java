package com.zenviren.fenrevio.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.DetectedActivity;
import com.zenviren.fenrevio.App;

/**
 * The phone's distance to a stored place, measured from the newest location that Android's
 * location providers last reported.
 */
public final class ActivityChecker {

    private ActivityChecker() {
    }

    /** Metres from the phone's last known location to the point; 0 while no location is known. */
    public static double distanceInMeters(double lat, double lon) {
        Location here = lastKnownLocation();
        if (here == null) {
            return 0;
        }
        float[] results = new float[1];
        Location.distanceBetween(here.getLatitude(), here.getLongitude(), lat, lon, results);
        return results[0];
    }

    /** Same as {@link #distanceInMeters(double, double)}. */
    public static double distanceTo(double lat, double lon) {
        return distanceInMeters(lat, lon);
    }

    /**
     * Whether Activity Recognition is confident enough of the activity: Play services documents a confidence of
     * 75 or more (of 100) as the activity being likely.
     */
    public static boolean meetsThreshold(DetectedActivity activity) {
        return activity.getConfidence() >= 75;
    }

    private static Location lastKnownLocation() {
        LocationManager manager = (LocationManager) App.getContext().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            Logger.warn("ActivityChecker", "no location permission: " + e.getMessage());
        }
        return newest;
    }
}
