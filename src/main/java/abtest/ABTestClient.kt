/*
 * Picks an experiment's variation: a stored debug override wins, otherwise the remote config
 * string for that key is used. Each returned value is also recorded by key in a map that
 * getOverrides exposes.
 */
package abtest

import app.geo.Logger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.preferences.ABTestDebugOverridePrefs

class ABTestClient (
    private val remoteConfig: FirebaseRemoteConfig,
    private val abTestDebugOverridePrefs: ABTestDebugOverridePrefs
){
    /**
     * Keyed by experiment key; a later lookup for the same key replaces the earlier value,
     * whichever source it came from.
     */
    private val overrides = HashMap<String, String>()

    fun getOverrides(): HashMap<String, String> {
        return overrides
    }

    fun getVariation (experimentKey: String): String {

        return if (abTestDebugOverridePrefs.hasOverride(experimentKey)) {
            val overrideValue = abTestDebugOverridePrefs.getOverride(experimentKey)!!
            overrides[experimentKey] = overrideValue
            Logger.logDebug("ABTestClient", "Returning overridden variation: $overrideValue for experiment: $experimentKey")
            overrideValue
        } else {
            val remoteValue = remoteConfig.getString(experimentKey)
            overrides[experimentKey] = remoteValue
            Logger.logDebug("ABTestClient", "Returning variation: $remoteValue for experiment: $experimentKey")
            remoteValue
        }
    }
}
