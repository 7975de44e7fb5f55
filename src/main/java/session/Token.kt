/*
 * Holds a token string, an optional second string and a mutable expiry in milliseconds, with
 * equality and hashing over all three. Because expiry is included, setExpiresAt changes how a
 * token compares and hashes, which SessionManager's change checks depend on.
 */
package session

import java.util.Date

class Token(
    private val accessToken: String?,
    private val refreshToken: String? = null,
    private var expiresAt: Long? = 0
) {
    fun getAccessToken(): String? {
        return accessToken
    }

    fun getRefreshToken(): String? {
        return refreshToken
    }

    fun getExpiresAt(): Long? {
        return expiresAt
    }

    /**
     * SessionManager.SessionActions calls this on the stored token, which every SessionCookies
     * copied by toBuilder shares.
     */
    fun setExpiresAt(expiresAt: Long?) {
        this.expiresAt = expiresAt
    }

    /**
     * A null expiry prints as null, and the braces around the date are literal text.
     */
    override fun toString(): String {
        val date = expiresAt?.let { Date(it) }
        return "\naccessToken: $accessToken, " +
                "\n refreshToken: $refreshToken, " +
                "\n expiration: {$date}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false

        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false
        if (expiresAt != other.expiresAt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        return result
    }
}
