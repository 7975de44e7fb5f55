/*
 * Keeps login sessions across restarts by saving token strings as user data on the credentialStore
 * account and saving their expirations and status flags in a Preferences file. At construction,
 * restoreSession reads both back and pushes them into cookieStore and sessionManager. The store
 * then registers as an observer of both, so each later change is copied back through update into
 * the sync methods. updateBaseUrl wipes the tokens and the whole Preferences file when the server
 * base URL differs from the one saved last time.
 */
package account

import app.session.SessionCookieStore
import app.util.Observable
import app.util.Observer
import app.util.Preferences
import app.util.PreferencesProvider
import auth.Account2
import auth.AccountManager2
import session.SessionManager
import session.Token

/**
 * All four collaborators are nullable, and each method skips the part that needs a missing one:
 * with no credentialStore, tokens are neither saved nor restored, but expirations and flags still
 * are.
 */
class AuthStore(
    private val persistenceFactory: PreferencesProvider,
    private val credentialStore: AccountManager2?,
    private val cookieStore: SessionCookieStore?,
    private val sessionManager: SessionManager?
) : Observer {
    /**
     * Opened lazily, but the init block's restoreSession reads it, so in practice it is opened
     * during construction.
     */
    val client : Preferences by lazy {
        persistenceFactory.open("com.fenrevio.android.account.auth.AUTH")
    }

    /**
     * Restoring comes before observer registration, so any notification that the restore triggers
     * is not written back into the stores it was just read from.
     */
    init {
        restoreSession()
        cookieStore?.addObserver(this)
        sessionManager?.addObserver(this)
    }

    /**
     * The getter never yields null because it defaults to false; assigning null leaves the stored
     * value unchanged.
     */
    var expireJwt: Boolean?
        get() = client.getBoolean(Keys.EXPIRE_JWT, false)
        set(newValue) {
            if (newValue != null) {
                client.edit().putBoolean(Keys.EXPIRE_JWT, newValue).apply()
            }
        }

    var expireSecureJwt: Boolean?
        get() = client.getBoolean(Keys.EXPIRE_SECURE_JWT, false)
        set(newValue) {
            if (newValue != null) {
                client.edit().putBoolean(Keys.EXPIRE_SECURE_JWT, newValue).apply()
            }
        }

    /**
     * Null until updateBaseUrl has saved a URL.
     */
    val lastKnownBaseUrl: String? get() = client.getString(Keys.LAST_KNOWN_BASE_URL, null)

    /**
     * The source is told apart by comparing against the two stored collaborators; a notification
     * from any other observable is ignored.
     */
    override fun update(observable: Observable) {
        if (observable == cookieStore) {
            syncUserState(cookieStore)
        } else if (observable == sessionManager) {
            syncOktaState(sessionManager)
        }
    }

    fun updateBaseUrl(currentBaseUrl: String?) {
        val lastBaseUrl = lastKnownBaseUrl
        // A missing saved URL counts as a change, so the first call always clears; for example, a
        // saved "a" with a current "b" clears, while "b" and "b" do nothing.
        if (lastBaseUrl == null || lastBaseUrl != currentBaseUrl) {
            clearTokens()
            // clear() also drops the saved expirations, so the next restoreSession finds both
            // unsecure expirations at 0 and removes the account.
            client.edit().clear().putString(Keys.LAST_KNOWN_BASE_URL, currentBaseUrl).apply()
        }
    }

    /**
     * Token strings are saved only when an account exists, but the expirations and flags below are
     * written either way.
     */
    private fun syncUserState(cookieStore: SessionCookieStore) {
        val store = credentialStore
        val account = store?.account
        if (store != null && account != null) {
            storeToken(store, account, "JWT", cookieStore.readUnsecureJwt(true))
            storeToken(store, account, "JWTS", cookieStore.readSecureJwt(true))
        }
        client.edit()
            .putLong(Keys.UNSECURE_EXPIRATION, cookieStore.getUnsecureExpiry())
            .putLong(Keys.SECURE_EXPIRATION, cookieStore.getSecureExpiry())
            .putBoolean(Keys.IS_VERIFIED, cookieStore.isAuthenticated())
            .putBoolean(Keys.IS_WEAK_PASSWORD, cookieStore.isWeakPassword())
            .putBoolean(Keys.IS_PHONE_VERIFIED, cookieStore.isPhoneVerified())
            .apply()
    }

    private fun syncOktaState(sessionManager: SessionManager) {
        val store = credentialStore
        val account = store?.account
        if (store != null && account != null) {
            storeToken(store, account, "OKTA_JWT", sessionManager.readUnsecureJwt(true))
            storeToken(store, account, "OKTA_JWTS", sessionManager.readSecureJwt(true))
        }
        client.edit()
            .putLong(Keys.OKTA_UNSECURE_EXPIRATION, sessionManager.unsecureExpiry)
            .putLong(Keys.OKTA_SECURE_EXPIRATION, sessionManager.secureExpiry)
            .apply()
    }

    /**
     * With an account, the value is set as user data even when null. Without an account, a
     * non-null token creates a new account from it, and a null token does nothing.
     */
    private fun storeToken(store: AccountManager2, account: Account2?, tokenType: String, tokenValue: String?) {
        if (account != null) {
            store.setUserData(account, tokenType, tokenValue)
        }
        else if (tokenValue != null) {
            store.addAccount("com.zenviren.fenrevio.auth", tokenValue)
        }
    }

    /**
     * Writes null under all four token keys; when the store has no account, every call falls
     * through storeToken without effect.
     */
    private fun clearTokens() {
        val store = credentialStore
        val account = store?.account
        if (store == null) {
            return
        }
        storeToken(store, account, "JWT", null)
        storeToken(store, account, "JWTS", null)
        storeToken(store, account, "OKTA_JWT", null)
        storeToken(store, account, "OKTA_JWTS", null)
    }

    /**
     * Each expiration is read only if its matching token is present, so an expiration left over
     * without a token stays 0 here.
     */
    fun restoreSession() {
        val store = credentialStore
        val account = store?.account
        var jwt: String? = null
        var unsecureExpiration: Long = 0
        var jwts: String? = null
        var secureExpiration: Long = 0
        var oktaJwt: String? = null
        var oktaUnsecureExpiration: Long = 0
        var oktaJwts: String? = null
        var oktaSecureExpiration: Long = 0
        if (store != null && account != null) {
            jwt = store.getUserData(account, "JWT")
            if (jwt != null) {
                unsecureExpiration = client.getLong(Keys.UNSECURE_EXPIRATION, 0)
            }
            jwts = store.getUserData(account, "JWTS")
            if (jwts != null) {
                secureExpiration = client.getLong(Keys.SECURE_EXPIRATION, 0)
            }
            oktaJwt = store.getUserData(account, "OKTA_JWT")
            if (oktaJwt != null) {
                oktaUnsecureExpiration = client.getLong(Keys.OKTA_UNSECURE_EXPIRATION, 0)
            }
            oktaJwts = store.getUserData(account, "OKTA_JWTS")
            if (oktaJwts != null) {
                oktaSecureExpiration = client.getLong(Keys.OKTA_SECURE_EXPIRATION, 0)
            }
        }
        // Without any stored expiration the account and its tokens are dropped
        if (unsecureExpiration == 0.toLong() && oktaUnsecureExpiration == 0.toLong()) {
            // Only the two unsecure expirations are checked. For example, jwts stored with
            // secureExpiration 5000 but no jwt and no oktaJwt still ends here, and every token is
            // cleared.
            val currentAccount = store?.account
            if (store != null && currentAccount != null) {
                store.removeAll(currentAccount) { }
            }
            jwt = null
            jwts = null
            oktaJwt = null
            oktaJwts = null
        }
        // Null tokens are passed explicitly, so jwt and jwts are overwritten even when empty. The
        // result is null if cookieStore has no cookies.
        val cookies = cookieStore?.getCookies()?.newBuilder()?.jwt(jwt)?.jwts(jwts)?.build()
        // Flags come from the Preferences file even when the tokens were just cleared above, and
        // they default to false when absent.
        cookieStore?.updateState(
            cookies,
            client.getBoolean(Keys.IS_VERIFIED, false),
            client.getBoolean(Keys.IS_WEAK_PASSWORD, false),
            client.getBoolean(Keys.IS_PHONE_VERIFIED, false),
            unsecureExpiration,
            secureExpiration,
            false
        )
        // Runs after updateState so that it sees the restored tokens and expirations.
        cookieStore?.refreshExpiredJwts()
        val oktaBuilder = sessionManager?.state?.newBuilder()
        if (oktaBuilder != null) {
            // Unlike the cookie path, absent tokens are not written, so any jwt or jwts already
            // held in the sessionManager state is kept.
            if (oktaJwt != null) {
                oktaBuilder.jwt(Token(oktaJwt, expiresAt = oktaUnsecureExpiration))
            }
            if (oktaJwts != null) {
                oktaBuilder.jwts(Token(oktaJwts, expiresAt = oktaSecureExpiration))
            }
        }
        val oktaState = oktaBuilder?.build()
        // Receives null when sessionManager has no state to build from.
        sessionManager?.updateState(oktaState, false)
        sessionManager?.refreshExpiredJwts()
    }

    /**
     * Key names inside the Preferences file opened by client; they are internal so that other code
     * in the module can refer to them.
     */
    internal companion object Keys {
        const val UNSECURE_EXPIRATION = "unsecureExpiration"
        const val SECURE_EXPIRATION = "secureExpiration"

        const val OKTA_UNSECURE_EXPIRATION = "okta_unsecureExpiration"
        const val OKTA_SECURE_EXPIRATION = "okta_secureExpiration"

        const val IS_VERIFIED = "isVerified"
        const val IS_WEAK_PASSWORD = "isWeakPassword"
        const val IS_PHONE_VERIFIED = "isPhoneVerified"

        const val EXPIRE_JWT = "expireJwt"
        const val EXPIRE_SECURE_JWT = "expireSecureJWT"

        const val LAST_KNOWN_BASE_URL = "lastKnownBaseUrl"
    }
}
