package remoteconfig

import android.content.Context
import com.fenrevio.core.preferences.RemoteConfigDebugOverridePrefs
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote config: the Firebase instance with the app's defaults, debug overrides applied on top. */
class RemoteConfigProvider(private val firebaseAnalytics: FirebaseAnalytics) {

    /** Logs an app event to Firebase Analytics, with no parameters. */
    fun logEvent(name: String) = firebaseAnalytics.logEvent(name, null)

    companion object {
        @JvmStatic
        fun createRemoteConfig(
            context: Context,
            overridePrefs: RemoteConfigDebugOverridePrefs,
        ): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance().apply {
            setDefaultsAsync(overridePrefs.defaultsWithOverrides)
        }
    }
}
