/*
 * Static helpers that fill four fields of an OverlordMetricsService: the dispatchers, the debug
 * preferences, FirebaseAnalytics and the batch uploader. Each writes one field directly with no
 * check, so a null argument is stored as is. The fields must stay reachable from this package.
 */
package app.injection.services;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrevio.core.preferences.DebugPrefs;
import com.fenrevio.core.services.OverlordMetricsService;

import analytics.MetricsBatchUploader;
import app.core.CoroutineDispatchers;

public final class OverlordMetricsServiceInjector {

    public static void injectCoroutinesDispatcherProvider(OverlordMetricsService target, CoroutineDispatchers injectField) {
        target.coroutinesDispatcherProvider = injectField;
    }

    public static void injectDebugPrefs(OverlordMetricsService target, DebugPrefs injectField) {
        target.debugPrefs = injectField;
    }

    public static void injectFirebaseAnalytics(OverlordMetricsService target, FirebaseAnalytics injectField) {
        target.firebaseAnalytics = injectField;
    }

    public static void injectUploader(OverlordMetricsService target, MetricsBatchUploader injectField) {
        target.uploader = injectField;
    }
}
