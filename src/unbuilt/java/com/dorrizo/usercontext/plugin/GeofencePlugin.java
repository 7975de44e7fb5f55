/*
 * Connects geofencing to the plugin framework and keeps the core geofence processor's permission
 * state in step with the user's geofence permissions. init must run first: it obtains the
 * permission processor, subscribes this object to its changes, fetches the geofence processor and
 * pushes the current enabled and background flags. After that, permission changes and app
 * revocation push updated flags. The privacy control and the recommended sensors are created
 * lazily on first request.
 */
package com.dorrizo.usercontext.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.logging.core.PrivateLogger;
import com.logging.core.PrivateLoggerFactory;
import com.zalsavo.faar.plugin.privateapi.GPSSensor;
import com.zalsavo.faar.plugin.privateapi.Plugin;
import com.zalsavo.faar.plugin.privateapi.Sensor;
import com.zalsavo.faar.plugin.privateapi.WifiSensor;
import com.zalsavo.faar.plugin.privateapi.WifiSleepPolicySensor;
import com.zalsavo.faar.service.location.privateapi.GeofenceProcessor;
import com.dorrizo.usercontext.ConnectorPermissionChangeListener;
import com.dorrizo.usercontext.internal.GeofencePermissionProcessor;
import com.dorrizo.usercontext.plugin.debug.GeoFenceDebugView;
import com.dorrizo.usercontext.plugin.privacycontrol.GeofencePrivacyControl;
import com.dorrizo.usercontext.privateapi.PrivacyControl;
import com.dorrizo.usercontext.privateapi.PrivateCoreConnector;
import com.dorrizo.usercontext.view.privateapi.ContextDialog;

import java.util.ArrayList;
import java.util.List;

public class GeofencePlugin implements Plugin, ConnectorPermissionChangeListener {

    PrivateLogger privateLogger = PrivateLoggerFactory.getLogger(GeofencePlugin.class);
    private Context context;
    private GeofencePermissionProcessor permissions;
    private PrivacyControl privacyControl;
    private GeofenceProcessor geofenceProcessor;

    public GeofencePlugin(Context context) {
        this.context = context;
    }

    @Override
    public void permissionChanged(Boolean enabled) {
        // The enabled argument is not used; both flags are re-read from the permission processor,
        // so the background flag is pushed as well.
        geofenceProcessor.setPermissionState(permissions.isEnabled(), permissions.isBackgroundEnabled());
    }

    @Override
    public void init() {
        permissions = GeoFencePluginFactory.getGeofencePermissionProcessor(context);
        permissions.addPermissionChangeListener(this);
        geofenceProcessor = new PrivateCoreConnector(context).getGeofenceProcessor();
        // Pushes the current flags once, so the processor starts in step without waiting for a
        // change callback.
        geofenceProcessor.setPermissionState(permissions.isEnabled(), permissions.isBackgroundEnabled());
    }

    @Override
    public PrivacyControl getPrivacyControl() {
        // Created on the first call and the same instance is returned afterwards.
        if (privacyControl == null) {
            privacyControl = new GeofencePrivacyControl(context);
        }
        return privacyControl;
    }

    /**
     * Cached list, built once from the first Activity passed in while the permission is enabled,
     * and returned as the same instance on later calls.
     */
    private List<Sensor> recommendedSensors;

    @Override
    public List<Sensor> getRecommendedSensors(Activity activity) {
        List<Sensor> result;

        // With the permission off, a new empty list is returned and the cache is left untouched,
        // so enabling it later still builds the sensors.
        if (permissions.isEnabled()) {
            if (recommendedSensors == null) {
                createRecommendedSensors(activity);
            }
            result = recommendedSensors;
        } else {
            result = new ArrayList<Sensor>();
        }
        return result;
    }

    private void createRecommendedSensors(Activity activity) {
        // Fills the cache in a fixed order: Wi-Fi, GPS, then Wi-Fi sleep policy.
        recommendedSensors = new ArrayList<Sensor>();
        recommendedSensors.add(new WifiSensor(activity));
        recommendedSensors.add(new GPSSensor(activity));
        recommendedSensors.add(new WifiSleepPolicySensor(activity));
    }


    @Override
    public View getDebugView(Activity activity) {
        // A new debug view is built on every call.
        View view = new GeoFenceDebugView(activity);
        return view;
    }

    @Override
    public View getDetailView(Activity activity, ContextDialog contextDialog) {
        // This plugin offers no detail view; callers receive null.
        return null;
    }

    @Override
    public void appRevoked() {
        // Informs the permission processor first, then forces both flags to false directly instead
        // of re-reading them.
        permissions.userDeleted();
        geofenceProcessor.setPermissionState(false, false);
    }
}
