/*
 * Holds user-level preference values. On construction, it fills a missing session id on the given
 * user info and generates a user qualifier once, persisting it so that later instances reuse it.
 */
package identity

import account.user.UserInfo
import app.util.PreferencesProvider
import user.UserController

class UserPrefs(
    private val persistence: PreferencesProvider,
    userController: UserController,
    userInfo: UserInfo?,
) {

    private val prefs by lazy { persistence.open(PREFS) }

    var anonymousUserAuthToken: String?
        get() = prefs.getString(ANONYMOUS_USER_AUTH_TOKEN, null)
        set(value) {
            // Writing null removes the key, so the getter then returns null.
            prefs.edit().putString(ANONYMOUS_USER_AUTH_TOKEN, value).apply()
        }

    var anonymousUserBucket: String?
        get() = prefs.getString(ANONYMOUS_USER_BUCKET, null)
        set(value) {
            prefs.edit().putString(ANONYMOUS_USER_BUCKET, value).apply()
        }

    var userQualifier: String
        get() = prefs.getString(USER_QUALIFIER, "") ?: ""
        set(value) {
            prefs.edit().putString(USER_QUALIFIER, value).apply()
        }

    fun fillSessionId(userInfo: UserInfo) {
        // Only a null or blank id is replaced, and the stored value may itself be null.
        if (userInfo.sessionId.isNullOrBlank()) {
            userInfo.sessionId = prefs.getString(SESSION_ID, null)
        }
    }

    init {
        if (userInfo != null) {
            fillSessionId(userInfo)
        }

        // Blank includes the empty default that the getter returns when nothing is stored.
        if (userQualifier.isBlank()) {
            userQualifier = userController.generateUserQualifier()
        }
    }

    companion object {
        private const val PREFS = "prefs"
        private const val ANONYMOUS_USER_AUTH_TOKEN = "anonymous_user_auth_token"
        private const val ANONYMOUS_USER_BUCKET = "anonymous_user_bucket"
        private const val USER_QUALIFIER = "user_qualifier"
        private const val SESSION_ID = "security_services_session_id"
    }
}
