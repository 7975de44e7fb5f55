/*
 * Tracks geofence permission on top of PermissionProcessor and adds a background flag stored under
 * its own key in the inherited sharedPreferences. Foreground state and checks come from the
 * superclass, and background reports enabled only when foreground is. Every change notification
 * also reaches the backward-compatible permission change notifier.
 */
package com.dorrizo.usercontext.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrizo.usercontext.plugin.GeoFencePluginFactory;
import com.dorrizo.usercontext.privateapi.BackwardsCompatibleProcessorFactoryHidingPlace;
import com.dorrizo.usercontext.privateapi.permission.PermissionProcessor;
import com.dorrizo.usercontext.protocol.AppNotEnabledException;
import com.dorrizo.usercontext.protocol.ContextConnectorError;
import com.dorrizo.usercontext.protocol.NoPermissionException;

/**
 * Responsible for keeping track of whether geofencing is enabled by the user (permission) or not.
 *
 */
public class GeofencePermissionProcessor extends PermissionProcessor {

    private static final String GEOFENCE_PERMISSION = "GEOFENCE_PERMISSION";

    private static final String GEOFENCE_BACKGROUND_PERMISSION = "GEOFENCE_BG_PERMISSION";

    public GeofencePermissionProcessor(Context context) {
        super(context, GEOFENCE_PERMISSION);
        // When the app's properties disable background geofencing, false is written on every
        // construction and overrides any stored true; otherwise the stored value is left alone.
        if (GeoFencePluginFactory.getUserContextProperties(context).isBackgroundGeofencingDisabled()) {
            setMyBackgroundEnabled(false);
        }
    }

    @Override
    protected void notifyChange(boolean enabled) {
        super.notifyChange(enabled);

        BackwardsCompatibleProcessorFactoryHidingPlace.get().getBackwardCompatiblePermissionChangeNotifier()
                .notifyPermissionChanged();
    }

    public void setBackgroundEnabled(boolean backroundEnabled) {
        // Writes and notifies only on a real change, and the notification carries the foreground
        // state from isEnabled(), not the new background value.
        if (backroundEnabled != isMyBackgroundEnabled()) {
            this.setMyBackgroundEnabled(backroundEnabled);
            notifyChange(isEnabled());
        }
    }

    protected void setMyBackgroundEnabled(boolean backroundEnabled) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(GEOFENCE_BACKGROUND_PERMISSION, backroundEnabled);
        // commit() writes synchronously, so a read right after sees the new value; this method
        // itself never notifies listeners.
        editor.commit();
    }

    public boolean isBackgroundEnabled() {
        if (!isEnabled()) {
            return false;
        }
        return isMyBackgroundEnabled();
    }

    public boolean isMyBackgroundEnabled() {
        // Defaults to true, so background stays allowed until false is stored.
        return sharedPreferences.getBoolean(GEOFENCE_BACKGROUND_PERMISSION, true);
    }

    @Override
    public void checkPermission() throws AppNotEnabledException, NoPermissionException {
        try {
            super.checkPermission();
        } catch (NoPermissionException e) {
            // Any NoPermissionException from the superclass is replaced by one carrying
            // NO_LOCATION_PERMISSION, while AppNotEnabledException passes through unchanged.
            throw new NoPermissionException(ContextConnectorError.NO_LOCATION_PERMISSION);
        }
    }

}
