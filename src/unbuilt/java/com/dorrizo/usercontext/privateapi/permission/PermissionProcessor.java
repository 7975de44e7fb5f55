/*
 * Stores one feature's permission flag in the "FaarPrefs" shared preferences under a key supplied
 * by the caller. The feature counts as enabled only when this flag and the core connector
 * permission are both on. setPermission writes the flag and notifies listeners only when the
 * stored value changes. Core permission changes arrive through a listener registered with
 * ContentConnectorFactory and are passed on only while the local flag is on. checkPermission
 * checks that the app is enabled before it checks the combined permission. userDeleted removes the
 * key, so later reads fall back to getDefaultPermission.
 */
package com.dorrizo.usercontext.privateapi.permission;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrizo.usercontext.ConnectorPermissionChangeListener;
import com.dorrizo.usercontext.internal.core.ContentConnectorFactory;
import com.dorrizo.usercontext.privateapi.PrivateCoreConnector;
import com.dorrizo.usercontext.privateapi.util.CorePermissionProcessor;
import com.dorrizo.usercontext.privateapi.util.PrivacyControlNotifier;
import com.dorrizo.usercontext.protocol.AppNotEnabledException;
import com.dorrizo.usercontext.protocol.ContextConnectorError;
import com.dorrizo.usercontext.protocol.NoPermissionException;

/**
 * Utility class to manage the permissions and notify
 */
public class PermissionProcessor {

    protected final SharedPreferences sharedPreferences;
    private final String preferenceKey;
    protected CorePermissionProcessor corePermissionProcessor;
    /**
     * Created with the instance and registered in the constructor. It ignores the enabled argument
     * it receives, and subscriptionPermissionChanged works out the current state itself.
     */
    private ConnectorPermissionChangeListener permissionChangeListener = new ConnectorPermissionChangeListener() {
        @Override
        public void permissionChanged(boolean enabled) {
            subscriptionPermissionChanged();
        }
    };
    public static final String FAAR_PREFS_NAME = "FaarPrefs";
    protected PrivacyControlNotifier notifier = new PrivacyControlNotifier();

    public PermissionProcessor(Context context, String preferenceKey) {
        this.preferenceKey = preferenceKey;
        sharedPreferences = context.getSharedPreferences(FAAR_PREFS_NAME, Context.MODE_PRIVATE);
        // Subscribes this instance to connector-wide permission changes, so a change to the core
        // permission reaches this instance's own listeners.
        ContentConnectorFactory.getInstance().addConnectorPermissionChangeListener(permissionChangeListener);
        corePermissionProcessor = new PrivateCoreConnector(context).getCorePermissionProcessor();
    }

    protected void subscriptionPermissionChanged() {
        // While the local flag is off, isEnabled is false whatever the core permission is, so no
        // notification is sent. For example, if the core permission turns off while the local flag
        // is already off, listeners hear nothing.
        if (isMyPermissionEnabled()) {
            notifyChange(isEnabled());
        }
    }

    public void addPermissionChangeListener(ConnectorPermissionChangeListener listener) {
        notifier.addListener(listener);
    }

    public void removePermissionChangeListener(ConnectorPermissionChangeListener listener) {
        notifier.removeListener(listener);
    }

    public boolean isEnabled() {
        return corePermissionProcessor.isEnabled() && isMyPermissionEnabled();
    }

    public boolean isMyPermissionEnabled() {
        // A missing key returns getDefaultPermission(), which is true here. A fresh install, or a
        // user after userDeleted, therefore reads as permitted.
        return sharedPreferences.getBoolean(preferenceKey, getDefaultPermission());
    }

    public void setPermission(boolean enabled) {
        // Writing and notifying are skipped when the value is unchanged, so repeated calls with
        // the same value send no duplicate notifications. Listeners receive the requested local
        // value, not isEnabled(), so they may receive true while the core permission is off.
        if (isMyPermissionEnabled() != enabled) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(preferenceKey, enabled);
            // commit writes synchronously, so a listener that calls isMyPermissionEnabled during
            // notifyChange sees the new value.
            editor.commit();
            notifyChange(enabled);
        }
    }

    protected void notifyChange(boolean enabled) {
        notifier.notifyListeners(enabled);
    }

    public void userDeleted() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Removes the key rather than storing false, so the next read returns the default again.
        editor.remove(preferenceKey);
        editor.commit();
    }

    /**
     * Subclasses can override this to change the value used when no flag is stored.
     */
    protected boolean getDefaultPermission() {
        return true;
    }

    public void checkPermission() throws AppNotEnabledException, NoPermissionException {
        // If the app is not enabled, this throws AppNotEnabledException before the permission is
        // checked, so callers see that exception instead of NoPermissionException.
        corePermissionProcessor.checkAppEnabled();
        if (!isEnabled()) {
            throw new NoPermissionException(ContextConnectorError.NO_PERMISSION);
        }
    }
}
