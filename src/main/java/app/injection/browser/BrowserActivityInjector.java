/*
 * Static helpers that each hand one dependency to an InternalBrowserActivity. The environment is
 * written straight into a field, while the other six go through the activity's setters. None of
 * them depends on another, so they can be called in any order. Each one only stores or forwards
 * the value it is given.
 */
package app.injection.browser;

import com.fenrevio.core.browser.InternalBrowserActivity;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.DefaultPrefs;

import app.di.ConnectivityMonitor;
import app.geofence.GeofenceSource;
import amplitude.AmplitudeEventLogger;
import user.UserController;

public final class BrowserActivityInjector {

    /**
     * The environment field must be visible from this package; if it were private, this line would
     * not compile.
     */
    public static void injectEnvironment(InternalBrowserActivity target, Environment2 injectField) {
        target.environment = injectField;
    }

    public static void injectAmplitudeEventLogger(InternalBrowserActivity target, AmplitudeEventLogger injectField) {
        target.setAmplitudeEventLogger(injectField);
    }

    public static void injectConnectivityMonitor(InternalBrowserActivity target, ConnectivityMonitor injectField) {
        target.setConnectivityMonitor(injectField);
    }

    public static void injectDefaultPrefs(InternalBrowserActivity target, DefaultPrefs injectField) {
        target.setDefaultPrefs(injectField);
    }

    public static void injectGeofenceProvider(InternalBrowserActivity target, GeofenceSource injectField) {
        target.setGeofenceProvider(injectField);
    }

    public static void injectRmnCookieManager(InternalBrowserActivity target, SessionCookies injectField) {
        target.setRmnCookieManager(injectField);
    }

    public static void injectUserController(InternalBrowserActivity target, UserController injectField) {
        target.setUserController(injectField);
    }
}
