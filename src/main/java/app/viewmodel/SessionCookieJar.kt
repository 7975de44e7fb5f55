/*
 * OkHttp cookie jar that ignores cookies from responses and builds a fresh set for every request
 * from stored identity and auth state. Each request gets device, user qualifier, ad session and
 * mobile uid cookies. A jwt cookie is added unless the host is excluded, and a jwts cookie is
 * added only for URLs containing one of the listed paths. The auth session's own tokens win over
 * the Okta tokens, which are used only when the remote flag is on.
 */
package app.viewmodel

import app.advertising.AdvertisingIdTracker
import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.preferences.DefaultPrefs
import dagger.Lazy
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import session.SessionManager
import user.UserController

class SessionCookieJar(
    private val advertisingIdTracker: AdvertisingIdTracker,
    private val userController: Lazy<UserController>,
    private val authController: Lazy<AuthController>,
    private val defaultPrefs: DefaultPrefs,
    private val remoteConfig: FirebaseRemoteConfig,
) : CookieJar {
    // jwts api paths
    private val jwtsPaths = arrayOf("secure/v7/user/cashout", "api/graphql", "ws/v1/cards")

    /**
     * Kotlin lazy keeps the first result, null included, for the lifetime of this jar.
     */
    private val authState: SessionCookieStore? by lazy {
        authController.get().authSession
    }

    private val oktaSession: SessionManager? by lazy {
        authController.get().oktaSession
    }

    private val isOktaAuthEnabled: Boolean
        get() = remoteConfig.getBoolean("okta_auth_enabled")

    // requests to this host get no jwt cookie
    private val jwtExcludedHost = "owenett.wsmeco.com"

    /**
     * Nothing is stored, so cookies set by the server are never sent back through this jar.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: MutableList<Cookie>) {
    }

    override fun loadForRequest(url: HttpUrl): MutableList<Cookie> {
        val cookies = ArrayList<Cookie>()

        cookies.add(
            buildCookie(
                UDID_COOKIE_NAME,
                userController.get().devicePersistence.deviceId
            )
        )

        cookies.add(
            buildCookie(
                USER_QUALIFIER_COOKIE_NAME,
                userController.get().userPersistence.userQualifier
            )
        )

        cookies.add(buildCookie(SESSION_COOKIE_NAME, advertisingIdTracker.sessionId))

        // The session's unsecure JWT takes priority. The Okta access token is used only when that
        // JWT is missing and the flag is on; otherwise no jwt cookie is sent.
        if (url.host() != jwtExcludedHost) {
            val unsecureJwt = authState?.getUnsecureJwt()
            val accessToken = oktaSession?.accessToken
            when {
                unsecureJwt != null -> cookies.add(buildCookie(JWT_COOKIE_NAME, unsecureJwt))
                // okta JWT
                isOktaAuthEnabled && accessToken != null -> cookies.add(buildCookie(JWT_COOKIE_NAME, accessToken))
            }
        }

        // these endpoints use jwts
        if (jwtsPaths.any { url.toString().contains(it) }) {
            val secureJwt = authState?.getSecureJwt()
            val refreshToken = oktaSession?.refreshToken
            when {
                // The Okta refresh token is sent under the same jwts name as the secure JWT.
                secureJwt != null -> cookies.add(buildCookie("jwts", secureJwt))
                // okta JWT
                isOktaAuthEnabled && refreshToken != null -> cookies.add(buildCookie("jwts", refreshToken))
            }
        }

        // The privacy cookie is added only when a value is stored.
        defaultPrefs.iabusPrivacyString.get()?.let { usprivacy ->
            cookies.add(buildCookie(USPRIVACY_COOKIE_NAME, usprivacy))
        }

        cookies.add(buildCookie(FORTER_MOBILE_UID_COOKIE_NAME, userController.get().devicePersistence.getForterMobileUid()))

        return cookies
    }

    private fun buildCookie(name: String, value: String): Cookie {
        // No path or expiry is set, so each cookie is non-persistent for this fixed domain and
        // marked for HTTPS only.
        return Cookie.Builder()
            .name(name)
            .domain("api.coupons.example")
            .value(value)
            .secure()
            .build()
    }

    companion object {
        private const val UDID_COOKIE_NAME = "udid"
        private const val USER_QUALIFIER_COOKIE_NAME = "userQualifier"
        private const val SESSION_COOKIE_NAME = "session"
        private const val JWT_COOKIE_NAME = "jwt"
        private const val USPRIVACY_COOKIE_NAME = "usprivacy"
        private const val FORTER_MOBILE_UID_COOKIE_NAME = "forterMobileUid"
    }
}
