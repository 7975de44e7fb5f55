/*
 * Keeps a started service alive that monitors places through PlaceManager while geofence
 * notifications are allowed. The static helpers decide whether it runs. enableService and
 * disableService first store the geofencing preference. startIfAllowed then starts or stops the
 * service from GeofenceDismissals' answer. onCreate registers a GeofenceListener and starts
 * monitoring, and onDestroy undoes both.
 */
package com.zenviren.fenrevio.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ralrelix.android.Gimbal;
import com.ralrelix.android.PlaceManager;
import com.zenviren.fenrevio.preferences.GeofenceDismissals;
import com.zenviren.fenrevio.location.LocationTracker;
import com.zenviren.fenrevio.location.GeofenceListener;
import com.zenviren.fenrevio.utils.Logger;

public class GimbalService extends Service {

    private GeofenceListener placeListener;

    public static void ensureRunning(Context c) {
        Logger.debug("GimbalService", "ensureOperation()");
        startIfAllowed(c);
    }

    public static void enableService(Context c) {
        Logger.debug("GimbalService", "enableService()");
        // Storing true does not start the service by itself; startIfAllowed still decides from
        // isGeofenceNotificationAllowed.
        GeofenceDismissals.setGeofencingEnabled(true);
        startIfAllowed(c);
    }

    public static void disableService(Context c) {
        Logger.debug("GimbalService", "disableService()");
        GeofenceDismissals.setGeofencingEnabled(false);
        stopGimbal(c);
    }

    public static void startIfAllowed(Context c) {
        Logger.debug("GimbalService", "startService()");
        boolean iValue = GeofenceDismissals.isGeofenceNotificationAllowed("");
        Intent intent = new Intent(c, GimbalService.class);
        if (iValue) {
            Logger.debug("GimbalService", "Geofence notifications permitted");
            // Starting a service that is already running only delivers onStartCommand again.
            // onCreate runs once per instance, so repeated calls add no extra listeners.
            c.startService(intent);
        } else {
            Logger.debug("GimbalService", "Geofence notifications not allowed. Stopping service");
            // Stopping a service that is not running has no effect.
            c.stopService(intent);
        }
    }

    public static void stopGimbal(Context c) {
        Intent geofenceServiceIntent = new Intent(c, GimbalService.class);
        Logger.debug("GimbalService", "Stopping Gimbal service");
        c.stopService(geofenceServiceIntent);
    }

    @Override
    public void onCreate() {
        Logger.debug("GimbalService", "onCreate()");
        Logger.debug("GimbalService", "Setting Gimbal API key");
        Gimbal.setApiKey(this.getApplication(), "YOUR_GIMBAL_API_KEY");
        LocationTracker.initialize();
        // The listener is kept in a field so onDestroy removes the same instance that was added.
        placeListener = new GeofenceListener();
        PlaceManager.getInstance().addListener(placeListener);
        PlaceManager.getInstance().startMonitoring();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug("GimbalService", "onStartCommand()");
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed; the redelivered
        // intent may then be null.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.debug("GimbalService", "onDestroy()");
        super.onDestroy();
        // The listener is removed and monitoring stopped only while PlaceManager reports that it
        // is monitoring.
        if (PlaceManager.getInstance().isMonitoring()) {
            PlaceManager.getInstance().removeListener(placeListener);
            PlaceManager.getInstance().stopMonitoring();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service is started only and cannot be bound.
        return null;
    }

}
