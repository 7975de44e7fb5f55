package com.briveto.sdk;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

/**
 * Swirl Receiver
 * Restart our service from a BroadcastReceiver (such as boot)
 *
 */
public class Receiver extends BroadcastReceiver {
    public static final String TAG = "Receiver";

    /**
     * Any broadcast this receiver gets, such as boot, is forwarded to the Swirl service.
     * SwirlService acts only on the notification dismiss and open actions. Because this intent is
     * non-null, the service's restart-from-saved-options path does not run for it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Launch Swirl service
        Intent startIntent = new Intent(context, Swirl.SERVICE_CLASS);
        // The action and extras are copied so that SwirlService.onStartCommand sees the same
        // action string and notification extras as the broadcast.
        startIntent.setAction(intent.getAction());
        startIntent.putExtras(intent);
        context.startService(startIntent);
    }

    /**
     * Get the enabled state declared in the application manifest
     *
     * If the receiver's current state is DEFAULT, it is reset to DEFAULT; should the
     * PackageManager reject that, null is returned.
     *
     * @param packageManager the system package manager
     * @param componentName the component name to look up
     * @return the manifest `enabled` value, or null if the component could not be reset to its default state
     */
    private static Boolean getManifestComponentEnabled(PackageManager packageManager,
                                                       ComponentName componentName) {
        // Stays false when the PackageManager has no receiver info for the component.
        boolean manifestEnabled = false;

        try {
            ActivityInfo info = packageManager.getReceiverInfo(componentName, 0);
            manifestEnabled = info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            // If not there, we can use the default result
        }

        // An override left at DEFAULT is rewritten to DEFAULT, which changes nothing. It is done
        // only to see whether the PackageManager accepts this component. IllegalArgumentException
        // is taken to mean it does not, and null is returned.
        if (packageManager.getComponentEnabledSetting(componentName) ==
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) {
            try {
                packageManager.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                        PackageManager.DONT_KILL_APP);
            } catch (IllegalArgumentException ex) {
                return null;
            }
        }
        return manifestEnabled;
    }

    /**
     * Update the enabled state of the receiver using PackageManager's setComponentEnabledSetting
     *
     * @param context Application context for the package manager
     * @param enabled true to enable, false to disable, null to clear to the manifest default
     * @return boolean true if change was made
     */
    protected static boolean updateEnabledSetting(Context context, Boolean enabled) {
        boolean changed = false;

        if (context != null) {
            final PackageManager pm = context.getPackageManager();

            if (pm != null) {
                try {
                    ComponentName name = new ComponentName(context, Receiver.class);

                    // Get manifest default, null if the receiver could not be found
                    Boolean manifestEnabled = getManifestComponentEnabled(pm, name);

                    if (manifestEnabled == null) {
                        Logger.e(TAG, "not found in app manifest");
                    } else {
                        // An explicit ENABLED or DISABLED override wins over the manifest value.
                        // Otherwise the manifest value is the current one.
                        int state = pm.getComponentEnabledSetting(name);

                        boolean currentValue = manifestEnabled;
                        switch (state) {
                            case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
                                currentValue = true;
                                break;
                            case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
                                currentValue = false;
                                break;
                            default:
                                if (enabled != null) {
                                    break;
                                }
                                // The state is already DEFAULT, so clearing to the default would
                                // change nothing. The method returns false.
                                return changed;  // nothing to clear
                        }

                        if (enabled == null) {
                            pm.setComponentEnabledSetting(name,
                                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                                    PackageManager.DONT_KILL_APP);
                            Logger.d(TAG, "clearing to manifest default: " + manifestEnabled);
                            changed = true;
                        } else if (enabled != currentValue) {
                            pm.setComponentEnabledSetting(name,
                                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                                    PackageManager.DONT_KILL_APP);
                            Logger.d(TAG, "setting to %s",
                                    enabled ? "enabled" : "disabled");
                            changed = true;
                        }
                    }
                } catch (Exception ex) {
                    // Exceptions are logged, not propagated. The method returns whatever changed
                    // held when the exception was thrown.
                    Logger.e(TAG, "update exception: " + ex);
                }
            }
        }
        return changed;
    }
}
