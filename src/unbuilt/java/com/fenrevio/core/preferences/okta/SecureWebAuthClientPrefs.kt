/*
 * Backs OktaStorage with its own SharedPreferences file, one string per key; writes use apply and
 * reach disk asynchronously, and a missing key reads as null.
 */
package com.fenrevio.core.preferences.okta

import android.app.Application
import com.okta.oidc.storage.OktaStorage
import com.fenrevio.core.preferences.Prefs

class SecureWebAuthClientPrefs(application: Application) :
    Prefs(application, "com.fenrevio.core.preferences.secureWebAuthPrefs"),
    OktaStorage {

    override fun delete(key: String) {
        getSharedPrefs().edit().remove(key).apply()
    }

    override fun get(key: String): String? = getSharedPrefs().getString(key, null)

    override fun save(key: String, value: String) {
        getSharedPrefs().edit().putString(key, value).apply()
    }
}
