/*
 * Decides whether geofence monitoring runs, recomputing that decision in updateRunState whenever
 * the permission state, the runnable or background settings, or an activity's visibility changes.
 * The constructor adds itself as a listener to the PermissionRegistry. Monitoring needs location
 * permission and the runnable setting, plus either background permission with background enabled,
 * or the app in the foreground; otherwise a running monitor is stopped. The runnable and
 * background switches persist in ServiceSettings, while the two permission flags live only in
 * memory.
 */
package com.zalsavo.faar.service.location.privateapi;

import android.app.Activity;

import com.common.logging.ErrorLogger;
import com.common.logging.ErrorLoggerFactory;
import com.common.logging.Logger;
import com.common.logging.LoggerFactory;
import com.zalsavo.faar.service.ServiceCallback;
import com.zalsavo.faar.service.lifecycle.LocationController;
import com.zalsavo.faar.service.lifecycle.PermissionRegistry;
import com.zalsavo.faar.service.location.GeofenceMonitor;
import com.zalsavo.faar.service.places.PlacesService;
import com.zalsavo.faar.service.util.ServiceSettings;
import com.zalsavo.faar.service.util.UserContextProperties;

/**
 * Gimbal location controller. Encapsulates the logic around enabling and disabling geofencing
 * based on the permission registry state of the application along with the application properties
 * defining configuration.
 */
public class GimbalLocationEnabler implements LocationController, GeofenceProcessor {

    static final Logger logger = LoggerFactory.getLogger(GimbalLocationEnabler.class);
    static final ErrorLogger errorLogger = ErrorLoggerFactory.getLogger(GimbalLocationEnabler.class);

    private final ServiceSettings settings;
    private final GeofenceMonitor geofenceMonitor;
    private final PlacesService placesService;
    private final PermissionRegistry permissionRegistry;
    private final UserContextProperties properties;

    /**
     * Both flags default to false, so monitoring cannot start before the first setPermissionState
     * call.
     */
    private boolean locationPermitted;
    private boolean backgroundPermitted;

    public GimbalLocationEnabler(ServiceSettings settings, GeofenceMonitor geofenceMonitor, PlacesService placesService, PermissionRegistry permissionRegistry,
                                 UserContextProperties properties) {
        this.settings           = settings;
        this.geofenceMonitor    = geofenceMonitor;
        this.placesService      = placesService;
        this.permissionRegistry = permissionRegistry;
        this.properties         = properties;
        permissionRegistry.addListener(this);
    }

    /**
     * @see com.zalsavo.faar.service.location.privateapi.GeofenceProcessor#setPermissionState(boolean, boolean)
     */
    @Override
    public void setPermissionState(boolean permitted, boolean backgroundPermitted) {
        this.locationPermitted = permitted;
        this.backgroundPermitted = backgroundPermitted;
        updateRunState();
    }

    /**
     * @see com.zalsavo.faar.service.location.privateapi.GeofenceProcessor#isLocationPermitted()
     */
    @Override
    public boolean isLocationPermitted() {
        return locationPermitted;
    }

    /**
     * @see com.zalsavo.faar.service.location.privateapi.GeofenceProcessor#isBackgroundLocationPermitted()
     */
    @Override
    public boolean isBackgroundLocationPermitted() {
        // The properties switch overrides the stored permission: when background geofencing is
        // disabled there, this reports false even if backgroundPermitted is true, which leaves
        // only the foreground branch of updateRunState able to start monitoring.
        return properties.isBackgroundGeofencingDisabled() ? false : backgroundPermitted;
    }

    protected void updateRunState() {
        // The short labels are, in order, location permitted, runnable, background permitted,
        // background enabled, in foreground and monitoring.
        logger.debug("URS  -  lp: {}, r: {}, blp: {}, be: {}, if: {}, e: {}", isLocationPermitted(), isRunnable(), isBackgroundLocationPermitted(), isBackgroundEnabled(), permissionRegistry.isInForeground(), geofenceMonitor.isMonitoring());
        // Because && binds tighter than ||, this reads: permitted and runnable and (background
        // permitted and enabled, or in foreground). For example, permitted and runnable with
        // background permitted but disabled, and the app not in the foreground, gives false, so a
        // running monitor is stopped.
        if (isLocationPermitted() && isRunnable() && (isBackgroundLocationPermitted() && isBackgroundEnabled() || permissionRegistry.isInForeground())) {
            // Checking isMonitoring first keeps repeated calls from starting the monitor twice or
            // reloading organization places.
            if (!geofenceMonitor.isMonitoring()) {
                // -- Enabling location monitoring
                logger.info("Enabling location -----");
                geofenceMonitor.startMonitoring();

                // -- Also load organization places.
                placesService.loadOrganizationPlaces(new ServiceCallback() {
                    @Override public void success(Object result) {
                        logger.info("Retrieved OrganizationPlaces");
                    }
                    @Override public void failure(int code, String errorMessage) {
                        errorLogger.error(errorMessage);
                    }
                });

            }
        }
        else if (geofenceMonitor.isMonitoring()) {
            // -- Disable location monitoring.
            geofenceMonitor.stopMonitoring();
            logger.info("Disabled location -----");
        }
    }


    /**
     * @see com.zalsavo.faar.service.location.privateapi.GeofenceProcessor#isRunnable()
     */
    @Override
    public boolean isRunnable() {
        return settings.isLocationRunnable();
    }

    /**
     * @see com.zalsavo.faar.service.location.privateapi.GeofenceProcessor#setRunnable(boolean)
     */
    @Override
    public void setRunnable(boolean state) {
        // Both branches persist the new setting before recomputing, because updateRunState reads
        // it back through isRunnable.
        if (state) {
            settings.enableLocation();
            updateRunState();
        }
        else {
            settings.disableLocation();
            updateRunState();
        }
    }

    /**
     * @see com.zalsavo.faar.service.location.privateapi.GeofenceProcessor#isBackgroundEnabled()
     */
    @Override
    public boolean isBackgroundEnabled() {
        return settings.isBackgroundLocationEnabled();
    }

    /**
     * @see com.zalsavo.faar.service.location.privateapi.GeofenceProcessor#setBackgroundEnabled(boolean)
     */
    @Override
    public void setBackgroundEnabled(boolean state) {
        if (state) {
            if(properties.isBackgroundGeofencingDisabled()){
                // Enabling is refused with IllegalArgumentException before the setting changes
                // when properties disable background geofencing; disabling is always accepted.
                throw new IllegalArgumentException("Background geo-fencing disabled in properties file");
            }
            settings.enableBackgroundLocation();
            updateRunState();
        }
        else {
            settings.disableBackgroundLocation();
            updateRunState();
        }
    }

    @Override
    public void activityChange(Activity activity, boolean visible) {
        // Ignores which activity changed and whether it is visible; it only recomputes, relying on
        // permissionRegistry.isInForeground for the foreground state.
        updateRunState();
    }
}
