/*
 * Groups debug switches and one timestamp in the com.fenrevio.core.debug file. Each property is a
 * lazily created preference object rather than a raw value, so callers go through get and set.
 */
package com.fenrevio.core.preferences

import android.app.Application

class DebugPrefs(application: Application) :
    Prefs(application, "com.fenrevio.core.debug") {

    val geofenceSendImmediately by booleanPref(
        "debug_send_geofence_immediately", false
    )
    val overlordSimulateMobileNetwork by booleanPref(
        "overlord_simulate_mobile_network", false
    )
    val lastTimeMetricsSentInMillis by longPref(
        "last_time_metrics_sent_in_millis", 0
    )
    val overrideOwenEventValidation by booleanPref(
        "override_owen_event_validation", false
    )
    /**
     * Unlike the other flags here, this one and recaptchaBypassEnabled read as true until written.
     */
    val setAllEnvCheckboxStatus by booleanPref(
        "set_all_env_checkbox", true
    )
    val recaptchaBypassEnabled by booleanPref(
        "enable_recaptcha_bypass", true
    )
}
