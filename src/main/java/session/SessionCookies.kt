/*
 * Holds one immutable snapshot of a session's cookie data: two Token references plus six optional
 * strings, of which only the tokens and the cookie value have getters. To change it, call
 * toBuilder, set fields on the Builder and call build; this yields a new instance and leaves the
 * old one as it was. Equality and hashing cover all eight fields. Token compares its mutable
 * expiry, so changing a token's expiry in place changes how two snapshots compare.
 */
package session

import java.util.Objects

class SessionCookies(
    private val accessToken: Token?,
    private val refreshToken: Token?,
    private val idToken: String?,
    private val domain: String?,
    private val cookieValue: String?,
    private val path: String?,
    private val sameSite: String?,
    private val name: String?
) {

    fun getAccessToken(): Token? {
        return accessToken
    }

    fun getRefreshToken(): Token? {
        return refreshToken
    }

    fun getCookieValue(): String? {
        return cookieValue
    }

    fun hasAccessToken(): Boolean {
        return this.accessToken != null
    }

    fun hasRefreshToken(): Boolean {
        return this.refreshToken != null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as SessionCookies
        return accessToken == other.accessToken &&
            refreshToken == other.refreshToken &&
            idToken == other.idToken &&
            domain == other.domain &&
            cookieValue == other.cookieValue &&
            path == other.path &&
            sameSite == other.sameSite &&
            name == other.name
    }

    /**
     * Gives the same result as toBuilder, and each call returns a new Builder.
     */
    fun newBuilder(): Builder = toBuilder()

    /**
     * Copies field references, not token objects, so the copy and this instance share the same
     * Token instances, and a setExpiresAt on one is seen through both.
     */
    fun toBuilder(): Builder {
        return Builder()
            .setAccessToken(accessToken)
            .setRefreshToken(refreshToken)
            .setIdToken(idToken)
            .setDomain(domain)
            .setCookieValue(cookieValue)
            .setPath(path)
            .setSameSite(sameSite)
            .setName(name)
    }

    /**
     * Hashes the same eight fields that equals compares, so equal snapshots get equal hash codes.
     */
    override fun hashCode(): Int {
        return Objects.hash(accessToken, refreshToken, idToken, domain, cookieValue, path, sameSite, name)
    }

    /**
     * Every field starts null and build does no checks, so an unset field becomes null in the
     * snapshot; each setter returns the same Builder for chaining.
     */
    class Builder {
        private var accessToken: Token? = null

        private var refreshToken: Token? = null

        private var idToken: String? = null

        private var domain: String? = null
        private var cookieValue: String? = null

        private var path: String? = null

        private var sameSite: String? = null

        private var name: String? = null

        /**
         * jwt and jwts are aliases of setAccessToken and setRefreshToken.
         */
        fun jwt(accessToken: Token?): Builder = setAccessToken(accessToken)

        fun jwts(refreshToken: Token?): Builder = setRefreshToken(refreshToken)

        fun setAccessToken(accessToken: Token?): Builder {
            this.accessToken = accessToken
            return this
        }

        fun build(): SessionCookies {
            return SessionCookies(
                accessToken, refreshToken, idToken, domain, cookieValue, path, sameSite, name
            )
        }

        fun setDomain(domain: String?): Builder {
            this.domain = domain
            return this
        }

        fun setName(name: String?): Builder {
            this.name = name
            return this
        }

        fun setRefreshToken(refreshToken: Token?): Builder {
            this.refreshToken = refreshToken
            return this
        }

        fun setCookieValue(cookieValue: String?): Builder {
            this.cookieValue = cookieValue
            return this
        }

        fun setPath(path: String?): Builder {
            this.path = path
            return this
        }

        fun setIdToken(idToken: String?): Builder {
            this.idToken = idToken
            return this
        }

        fun setSameSite(sameSite: String?): Builder {
            this.sameSite = sameSite
            return this
        }
    }
}
