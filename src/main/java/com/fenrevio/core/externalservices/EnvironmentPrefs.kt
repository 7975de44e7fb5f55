package com.fenrevio.core.externalservices

import android.app.Application
import com.fenrevio.core.preferences.Prefs
import app.geo.Logger

/**
 *  Preferences that store, per external service, the selected environment and a custom URL
 */
class EnvironmentPrefs(application: Application) : Prefs(application, "environmentPreferences") {

  companion object {
    const val TAG = "EnvironmentPreferences"
    const val ENVIRONMENT_KEY_PREFIX = "environment_"

    const val CUSTOM_URL_KEY_PREFIX = "custom_url_"
    const val CUSTOM_ENV_VALUE = "https://devnull.example/"
  }

  /**
   * Get an environment that was saved inside the shared preferences based on an external service name
   */
  fun getEnvironment(service: ExternalService, defaultName: String): Environment2 {
    // Key is the prefix plus the service's string form. valueOf throws when the stored or default
    // name matches no Environment2 constant.
    return sharedPrefs.getString("$ENVIRONMENT_KEY_PREFIX$service", defaultName)!!
        .let { Environment2.valueOf(it) }
  }

  /**
   * Set an environment preference
   */
  fun setEnvironment(service: ExternalService, environment: Environment2) {
    Logger.logDebug(TAG, "Saving environment of $service as $environment")
    // The enum name is stored, so renaming a constant breaks reading previously saved values.
    sharedPrefs
        .edit()
        .putString("$ENVIRONMENT_KEY_PREFIX$service", environment.name)
        .apply()
  }

  /**
   * Set the custom environment value for an external service
   */
  fun setCustomEnvironmentValue(service: ExternalService, environmentValue: String) {
    Logger.logDebug(TAG, "Saving custom environment value of $service as $environmentValue")
    // apply() writes to disk asynchronously; the in-memory value is visible at once.
    sharedPrefs
        .edit()
        .putString("$CUSTOM_URL_KEY_PREFIX$service", environmentValue)
        .apply()
  }

  /**
   * Get the custom environment value saved for the service. If there is none, CUSTOM_ENV_VALUE is
   * returned
   */
  fun getCustomEnvironmentValue(service: ExternalService): String {
    // The non-null default backs the !! here, since the setter only stores non-null strings.
    return sharedPrefs
        .getString("$CUSTOM_URL_KEY_PREFIX$service", CUSTOM_ENV_VALUE)!!
  }
}
