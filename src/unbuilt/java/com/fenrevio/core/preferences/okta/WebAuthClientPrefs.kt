/*
 * Backs OktaStorage with a SharedPreferences file separate from SecureWebAuthClientPrefs, using
 * the same logic: save and delete edit with apply, and get yields null when the key is absent.
 */
package com.fenrevio.core.preferences.okta

import android.app.Application
import com.okta.oidc.storage.OktaStorage
import com.fenrevio.core.preferences.Prefs

class WebAuthClientPrefs(application: Application) :
    Prefs(
        application,
        "com.fenrevio.core.preferences.webAuthClientPrefs"
    ),
    OktaStorage {

    override fun delete(key: String) {
        getSharedPrefs().edit().remove(key).apply()
    }

    override fun get(key: String): String? = getSharedPrefs().getString(key, null)

    override fun save(key: String, value: String) {
        getSharedPrefs().edit().putString(key, value).apply()
    }
}
