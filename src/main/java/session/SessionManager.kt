/*
 * Tracks the current SessionCookies and keeps its own copy of each token's expiry in milliseconds,
 * which the validity checks read instead of the tokens. Replacing the cookies or clearing a token
 * ends with setChanged and notifyObservers, so java.util.Observable observers see it; calls that
 * find nothing changed notify no one. An expiry of zero or less counts as never expiring.
 * SessionActions and the alias members near the end route into the same methods.
 */
package session

import java.util.Observable

class SessionManager(private var cookies: SessionCookies?) : Observable() {

    var refreshExpiresAt: Long = 0
        private set

    var accessExpiresAt: Long = 0
        private set

    /**
     * Change is judged by Token.equals on both tokens, which includes expiry; only then are the
     * expiry fields and cookies replaced, and a missing token or expiry gives 0. The callback runs
     * after the update but before notification, and it runs even when nothing changed.
     */
    fun setCookies(
        newCookies: SessionCookies?,
        extend: Boolean,
        callback: (() -> Unit)? = null
    ) {

        val unchanged = cookies?.getAccessToken() == newCookies?.getAccessToken() &&
            cookies?.getRefreshToken() == newCookies?.getRefreshToken()

        if (!unchanged) {
            this.accessExpiresAt = newCookies?.getAccessToken()?.getExpiresAt() ?: 0
            val refreshExpiry = newCookies?.getRefreshToken()?.getExpiresAt() ?: 0

            if (extend) {
                extendRefreshExpiry(refreshExpiry)
            } else {
                this.refreshExpiresAt = refreshExpiry
            }
            cookies = newCookies
        }
        callback?.invoke()
        if (!unchanged) {
            setChanged()
            notifyObservers()
        }
    }

    /**
     * The defaults take the current tokens. Change is detected only by the expiry numbers, so new
     * tokens whose expiries equal the stored ones are not written into the cookies. If cookies is
     * null, the expiries still update and observers are told, but cookies stays null.
     */
    fun updateTokens(
        refreshToken: Token? = cookies?.getRefreshToken(),
        accessToken: Token? = cookies?.getAccessToken(),
        callback: (() -> Unit)? = null
    ) {

        val refreshTokenExpiresAt = refreshToken?.getExpiresAt() ?: 0
        val accessTokenExpiresAt = accessToken?.getExpiresAt() ?: 0

        val same = accessExpiresAt == accessTokenExpiresAt &&
            refreshExpiresAt == refreshTokenExpiresAt

        if (!same) {
            accessExpiresAt = accessTokenExpiresAt
            refreshExpiresAt = refreshTokenExpiresAt
            cookies = cookies?.toBuilder()
                ?.setRefreshToken(refreshToken)
                ?.setAccessToken(accessToken)
                ?.build()
        }

        callback?.invoke()
        if (!same) {
            setChanged()
            notifyObservers()
        }
    }

    /**
     * Acts only when the given expiry is later than the stored one, and then sets now plus 30
     * minutes instead of the given value; for example, stored 0 and given 5000 gives now +
     * 1,800,000 ms.
     */
    private fun extendRefreshExpiry(expiry: Long) {
        if (this.refreshExpiresAt < expiry) {
            this.refreshExpiresAt = System.currentTimeMillis() + (30 * 60 * 1000) // 30 minutes
        }
    }

    /**
     * Needs non-null cookies because the !! throws otherwise. Zeroing the expiry makes
     * isNotExpired read it as never expiring.
     */
    fun clearAccessToken() {
        if (!cookies!!.hasAccessToken()) return
        cookies = cookies!!.toBuilder().setAccessToken(null).build()
        accessExpiresAt = 0
        setChanged()
        notifyObservers()
    }

    fun clearRefreshToken() {
        if (!cookies!!.hasRefreshToken()) return
        cookies = cookies!!.toBuilder().setRefreshToken(null).build()
        refreshExpiresAt = 0
        setChanged()
        notifyObservers()
    }

    /**
     * forceCheck skips the expiry test and returns whatever access string is held, which may be
     * null or blank.
     */
    fun getAccessTokenIfValid(forceCheck: Boolean): String? {
        return when (forceCheck || isNotExpired(accessExpiresAt)) {
            true -> cookies?.getAccessToken()?.getAccessToken()
            false -> null
        }
    }

    val accessToken: String?
        get() {
            return cookies?.getAccessToken()?.getAccessToken()
        }

    fun getRefreshTokenIfValid(forceCheck: Boolean): String? {
        return when (forceCheck || isNotExpired(refreshExpiresAt)) {
            true -> cookies?.getRefreshToken()?.getAccessToken()
            false -> null
        }
    }

    val refreshToken: String?
        get() {
            return cookies?.getRefreshToken()?.getAccessToken()
        }

    val cookieValue: String?
        get() = cookies!!.getCookieValue()

    val isAccessTokenValid: Boolean get() = isAccessTokenValid(false)

    /** Whether this token is valid */
    fun isAccessTokenValid(forceCheck: Boolean): Boolean {
        // A null or blank string counts as invalid, so with forceCheck true this only asks whether
        // a non-blank string is held.
        val token = when (forceCheck || isNotExpired(accessExpiresAt)) {
            true -> getAccessTokenIfValid(forceCheck)
            false -> null
        }
        return token != null && !token.isBlank()
    }

    val isRefreshTokenValid: Boolean get() = isRefreshTokenValid(false)

    /** Whether this token is valid */
    fun isRefreshTokenValid(forceCheck: Boolean): Boolean {
        val token = when (forceCheck || isNotExpired(refreshExpiresAt)) {
            true -> getRefreshTokenIfValid(forceCheck)
            false -> null
        }
        return token != null && !token.isBlank()
    }

    /**
     * True only when cookies exist and carry an access token; a refresh token alone does not
     * count.
     */
    val hasCookies: Boolean get() = cookies != null && cookies!!.hasAccessToken()

    /**
     * The forced check confirms a non-blank token, then the unforced test picks those past their
     * expiry; each clear notifies separately.
     */
    fun clearExpiredTokens() {
        if (this.isAccessTokenValid(true) && !isNotExpired(accessExpiresAt)) {
            this.clearAccessToken()
        }
        if (this.isRefreshTokenValid(true) && !isNotExpired(refreshExpiresAt)) {
            this.clearRefreshToken()
        }
    }

    fun getCookies(): SessionCookies? {
        return cookies
    }

    /**
     * Zeroed expiries make the new tokens count as never expiring until real times are stored.
     */
    fun resetCookies(defaultCookies: SessionCookies) {
        cookies = defaultCookies
        accessExpiresAt = 0
        refreshExpiresAt = 0
        setChanged()
        notifyObservers()
    }

    inner class SessionActions {
        fun clearAccessToken() {
            this@SessionManager.clearAccessToken()
        }

        fun clearRefreshToken() {
            this@SessionManager.clearRefreshToken()
        }

        /**
         * The token was changed in place, so setCookies may find the new cookies equal to the
         * current ones and keep them; then they are stored and observers told here.
         */
        private fun storeUpdated(updatedCookies: SessionCookies?) {
            // A reference comparison tells whether setCookies replaced the cookies.
            val previous = cookies
            this@SessionManager.setCookies(updatedCookies, false)
            if (cookies === previous) {
                cookies = updatedCookies
                this@SessionManager.setChanged()
                this@SessionManager.notifyObservers()
            }
        }

        /**
         * The token is marked as expiring now before the blank check, so an early return leaves it
         * and accessExpiresAt at now without notifying. storeUpdated then also resets
         * refreshExpiresAt from the refresh token.
         */
        fun updateAccessToken() {
            cookies?.getAccessToken()?.setExpiresAt((System.currentTimeMillis()))
            accessExpiresAt = System.currentTimeMillis()
            val accessToken = cookies?.getAccessToken()?.getAccessToken()
            if (accessToken == null || accessToken.isBlank()) {
                return
            }

            val newToken = Token(
                cookies?.getAccessToken()?.getAccessToken(),
                cookies?.getAccessToken()?.getRefreshToken(),
                System.currentTimeMillis()
            )

            val updatedCookies = cookies?.toBuilder()
                ?.setAccessToken(newToken)
                ?.build()

            storeUpdated(updatedCookies)
        }

        fun updateRefreshToken() {
            cookies?.getRefreshToken()?.setExpiresAt((System.currentTimeMillis()))
            refreshExpiresAt = System.currentTimeMillis()
            val refreshToken = cookies?.getRefreshToken()?.getAccessToken()
            if (refreshToken == null || refreshToken.isBlank()) {
                return
            }

            val newToken = Token(
                cookies?.getRefreshToken()?.getAccessToken(),
                cookies?.getRefreshToken()?.getRefreshToken(),
                System.currentTimeMillis()
            )

            val updatedCookies = cookies?.toBuilder()
                ?.setRefreshToken(newToken)
                ?.build()

            storeUpdated(updatedCookies)
        }

        fun isAccessTokenValid(): Boolean {
            return this@SessionManager.isAccessTokenValid(true)
        }

        fun isRefreshTokenValid(): Boolean {
            return this@SessionManager.isRefreshTokenValid(true)
        }

        fun setCookies(oktaAuthCookies: SessionCookies) {
            this@SessionManager.setCookies(oktaAuthCookies, false)
        }
    }

    /** The Okta session as it is saved and restored: tokens, their expiries and state. */
    val state: SessionCookies? get() = cookies

    /**
     * This and the members below up to createActions are aliases for the access and refresh
     * members above.
     */
    val unsecureExpiry: Long get() = accessExpiresAt

    val secureExpiry: Long get() = refreshExpiresAt

    fun readUnsecureJwt(force: Boolean): String? = getAccessTokenIfValid(force)

    fun readSecureJwt(force: Boolean): String? = getRefreshTokenIfValid(force)

    fun updateState(state: SessionCookies?, extend: Boolean) = setCookies(state, extend)

    fun refreshExpiredJwts() = clearExpiredTokens()

    fun createActions(): SessionActions {
        return SessionActions()
    }

    companion object {
        /** A non-positive expiry time means the token never expires. */
        private fun isNotExpired(expiresAt: Long): Boolean {
            return expiresAt <= 0 || System.currentTimeMillis() <= expiresAt
        }
    }
}
