package com.zenviren.fenrevio;

import android.app.Activity;

import app.geofence.Geofence;
import app.geofence.GeofenceSource;

/**
 * The older screens' geofence manager. It hands on to the current app's geofence source
 * (app.geofence, tracked through Radar): the mall the phone is in is the current geofence, and a
 * screen that registers as it comes to the front asks for a fresh fix against the geofences.
 */
public final class GeoManager {

    private static final GeoManager INSTANCE = new GeoManager();

    private GeoManager() {
    }

    public static GeoManager getInstance() {
        return INSTANCE;
    }

    private static GeofenceSource geofences() {
        return App.getInstance().getCoreComponent().getGeofenceSource();
    }

    public void register(Activity activity) {
        geofences().refresh();
    }

    /** The geofence source tracks in the background on its own, so nothing stops here. */
    public void unregister(Activity activity) {
    }

    public boolean isInMall() {
        return geofences().getCurrentGeofence() != null;
    }

    /** The mall the phone is in, or null outside every geofence. */
    public Mall getCurrentMall() {
        Geofence geofence = geofences().getCurrentGeofence();
        return geofence == null ? null : new Mall(geofence);
    }

    /** A mall as the current geofence gives it. */
    public static final class Mall {
        private final Geofence geofence;

        Mall(Geofence geofence) {
            this.geofence = geofence;
        }

        public String getIdentifier() {
            return geofence.getUuid();
        }

        /** The current geofences carry no offers, so none are counted for the mall. */
        public int getCouponCount() {
            return 0;
        }
    }
}
