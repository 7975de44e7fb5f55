/*
 * Holds the session's cookie set, three account flags, and expiry timestamps in milliseconds for
 * the unsecure and secure JWTs, and reports changes to java.util.Observable observers. Readers get
 * a JWT only while its expiry is 0 or not yet passed, unless they force the read. updateSession
 * turns JwtUser claims into expiries and hands them to updateCookies, the main write path.
 * Mutators call setChanged before notifyObservers, because Observable notifies nobody unless the
 * changed flag is set. SessionActions is an inner class bound to one store, giving callers clear,
 * renew, replace and toggle operations on the same state.
 */
package app.session

import app.user.model.JwtUser
import java.util.Observable
import com.calvavik.charon.Cookies

class SessionCookieStore(private var cookies: Cookies?) : Observable() {
    private var weakPassword = false
    private var authenticated = false
    private var phoneVerified = false
    private var unsecureExpiry: Long = 0L
    private var secureExpiry: Long = 0L

    /**
     * An expiry of 0 or less counts as having no expiry and is always valid; any other value stays
     * valid until the clock passes it. Example: expiry = now - 1 is invalid, while expiry = now is
     * still valid.
     */
    object SessionExpiry {
        fun isValid(expiry: Long): Boolean {
            return isValidAt(expiry)
        }

        private fun isValidAt(expiry: Long): Boolean {
            return expiry <= 0L || System.currentTimeMillis() <= expiry
        }
    }

    /**
     * force skips the expiry check and reads the cookie directly. In either case the result is
     * true only for a non-null, non-blank JWT.
     */
    fun checkUnsecureJwt(force: Boolean): Boolean {
        val unsecureJwt: String? =
            if (!force) {
                if (!SessionExpiry.isValid(unsecureExpiry)) null else readUnsecureJwt(false)
            } else readUnsecureJwt(true)

        return !unsecureJwt.isNullOrBlank()
    }

    val hasValidUnsecureJwt: Boolean
        get() = checkUnsecureJwt(false)

    fun hasValidUnsecureJwt(): Boolean = hasValidUnsecureJwt

    private fun checkSecureJwt(force: Boolean): Boolean {
        val secureJwt: String? =
            if (!force) {
                if (!SessionExpiry.isValid(secureExpiry)) null else readSecureJwt(false)
            } else readSecureJwt(true)

        return !secureJwt.isNullOrBlank()
    }

    val hasValidSecureJwt: Boolean
        get() = checkSecureJwt(false)

    /**
     * The JvmName renames keep these property getters from clashing on the JVM with the
     * isPhoneVerified(), isAuthenticated() and isWeakPassword() functions below.
     */
    @get:JvmName("phoneVerifiedValue")
    val isPhoneVerified: Boolean
        get() = phoneVerified

    @get:JvmName("authenticatedValue")
    val isAuthenticated: Boolean
        get() = authenticated

    @get:JvmName("weakPasswordValue")
    val isWeakPassword: Boolean
        get() = weakPassword

    fun isPhoneVerified(): Boolean = phoneVerified

    fun isAuthenticated(): Boolean = authenticated

    fun isWeakPassword(): Boolean = weakPassword

    /**
     * The forced checks find a JWT even after its expiry has passed, and only then is it cleared.
     * Example: an unsecureExpiry of 1000 (in the past) with a JWT in the cookies clears that JWT
     * and resets the expiry to 0.
     */
    fun refreshExpiredJwts() {
        if (checkUnsecureJwt(true) && !SessionExpiry.isValid(unsecureExpiry)) {
            clearUnsecureJwt()
        }
        if (checkSecureJwt(true) && !SessionExpiry.isValid(secureExpiry)) {
            clearSecureJwt()
        }
    }

    fun getCookies(): Cookies? {
        return cookies
    }

    /** The cookies as the sign-in server set them, for the next request to it. */
    fun rawCookies(): Cookies? = cookies

    /** Puts back a saved session (see [updateCookies]). */
    fun updateState(newCookies: Cookies?, authenticated: Boolean, weakPassword: Boolean, phoneVerified: Boolean,
                    unsecureExpiry: Long, secureExpiry: Long, extendSecure: Boolean) =
        updateCookies(newCookies, authenticated, weakPassword, phoneVerified, unsecureExpiry, secureExpiry, extendSecure)

    /**
     * Zeroed expiries mean any JWT in defaultCookies is treated as never expiring. Observers are
     * notified even if nothing differed.
     */
    fun reset(defaultCookies: Cookies) {
        cookies = defaultCookies
        unsecureExpiry = 0L
        secureExpiry = 0L
        weakPassword = false
        authenticated = false
        phoneVerified = false

        setChanged()
        notifyObservers()
    }

    fun setForterMobileUid(forterMobileUid: String) {
        cookies = cookies!!.newBuilder()
                .forterMobileUid(forterMobileUid)
                .build()

        setChanged()
        notifyObservers()
    }

    fun setSession(session: String) {
        // Rebuilds the cookie set with the new session value and notifies unconditionally.
        cookies = cookies!!.newBuilder()
                .session(session)
                .build()

        setChanged()
        notifyObservers()
    }

    fun updateCookies(
        newCookies: Cookies?,
        authenticated: Boolean,
        weakPassword: Boolean,
        phoneVerified: Boolean,
        unsecureExpiry: Long,
        secureExpiry: Long,
        extendSecure: Boolean,
        callback: (() -> Unit)? = null
    ) {
        // Only the cookies (compared with equals) and the two expiries decide whether this counts
        // as an update, so a call that changes just the flags stores nothing. The comparison uses
        // the passed secureExpiry, not the value extendSecureExpiry stores.
        val updated = cookies != newCookies ||
            this.unsecureExpiry != unsecureExpiry ||
            this.secureExpiry != secureExpiry

        if (updated) {
            this.unsecureExpiry = unsecureExpiry

            if (extendSecure) {
                extendSecureExpiry(secureExpiry)
            } else {
                this.secureExpiry = secureExpiry
            }

            cookies = newCookies

            this.authenticated = authenticated
            this.weakPassword = weakPassword
            this.phoneVerified = phoneVerified
        }

        // The callback runs after the new values are stored but before observers hear of them, and
        // it runs even when nothing changed.
        callback?.invoke()
        if (updated) {
            setChanged()
            notifyObservers()
        }
    }

    fun updateSession(charonCookies: Cookies, jwt: JwtUser, rmnJwt: JwtUser?, extendSecure: Boolean = true, callback: (() -> Unit)? = null) {
        // Expiries come from the claims' expiration Date in epoch milliseconds. Without a second
        // JwtUser the secure expiry is 0, and with extendSecure that leaves the stored secure
        // expiry unchanged unless it is negative.
        val unsecureExpiry = jwt.jwtClaims.expiration.time
        val secureExpiry = rmnJwt?.jwtClaims?.expiration?.time ?: 0L

        updateCookies(charonCookies, jwt.isAuthenticated, jwt.isWeakPassword, jwt.isPhoneVerified, unsecureExpiry, secureExpiry, extendSecure, callback)
    }

    private fun extendSecureExpiry(newSecureExpiry: Long) {
        // The stored value becomes now + 1,800,000 ms (30 minutes) whatever newSecureExpiry is. Example: stored
        // 0 and newSecureExpiry 5 gives now + 30 min. If newSecureExpiry is not later than the stored value, nothing changes.
        if (secureExpiry < newSecureExpiry) {
            secureExpiry = System.currentTimeMillis() + 1800000
        }
    }

    fun clearUnsecureJwt() {
        // Returns without notifying when there is no unsecure JWT; otherwise it drops the JWT and
        // zeroes its expiry.
        if (!cookies!!.hasUnsecureJwt()) {
            return
        }

        cookies = cookies!!.newBuilder()
                .jwt(null)
                .build()
        unsecureExpiry = 0L
        setChanged()
        notifyObservers()
    }

    fun clearSecureJwt() {
        if (!cookies!!.hasSecureJwt()) {
            return
        }

        cookies = cookies!!.newBuilder()
                .jwts(null)
                .build()
        secureExpiry = 0L
        setChanged()
        notifyObservers()
    }

    /**
     * Each call returns a new SessionActions bound to this store; it holds no state of its own.
     */
    fun getActions(): SessionActions {
        return SessionActions()
    }

    fun readUnsecureJwt(force: Boolean): String? {
        return when {
            force || SessionExpiry.isValid(unsecureExpiry) -> cookies!!.unsecureJwt
            else -> null
        }
    }

    fun readSecureJwt(force: Boolean): String? {
        return when {
            force || SessionExpiry.isValid(secureExpiry) -> cookies!!.secureJwt
            else -> null
        }
    }

    fun getUnsecureExpiry(): Long {
        return unsecureExpiry
    }

    fun getSecureExpiry(): Long {
        return secureExpiry
    }

    fun getSession(): String? {
        return cookies!!.session
    }

    fun getUnsecureJwt(): String? {
        return readUnsecureJwt(false)
    }

    fun getSecureJwt(): String? {
        return readSecureJwt(false)
    }

    /**
     * Returns null when no cookie set is held.
     */
    fun getUsPrivacy(): String? {
        return cookies?.usprivacy
    }

    inner class SessionActions {
        fun clearUnsecureJwt(){
            this@SessionCookieStore.clearUnsecureJwt()
        }
        fun clearSecureJwt() {
            this@SessionCookieStore.clearSecureJwt()
        }
        fun renewUnsecure() {
            // Passes the current time as the unsecure expiry, and with extendSecure false it is
            // stored as given. The JWT therefore reads as valid only until the clock moves past
            // that millisecond.
            updateCookies(cookies, authenticated, weakPassword, phoneVerified, System.currentTimeMillis(), secureExpiry, false, null)
        }
        fun renewSecure() {
            updateCookies(cookies, authenticated, weakPassword, phoneVerified, unsecureExpiry, System.currentTimeMillis(), false, null)
        }

        fun isUnsecureJwtSet(): Boolean {
            val unsecureJwt = cookies!!.unsecureJwt
            return !unsecureJwt.isNullOrBlank()
        }

        fun isSecureJwtSet(): Boolean {
            val secureJwt = cookies!!.secureJwt
            return !secureJwt.isNullOrBlank()
        }

        fun replaceCookies(charonCookies: Cookies){
            // The flags and expiries are cleared only when the cookies differ or an expiry is
            // non-zero; otherwise updateCookies keeps the old flags.
            updateCookies(charonCookies, false, false, false, 0L, 0L, false)
        }

        /**
         * The toggles bypass updateCookies and always notify.
         */
        fun togglePhoneVerified() {
            phoneVerified = !phoneVerified
            setChanged()
            notifyObservers()
        }

        fun toggleAuthenticated() {
            authenticated = !authenticated
            setChanged()
            notifyObservers()
        }

        fun toggleWeakPassword() {
            weakPassword = !weakPassword
            setChanged()
            notifyObservers()
        }
    }
}
