/*
 * Writes the WebView cookies that carry device, user and session data to the site. A fixed set
 * goes on the environment's main domain first. Then the session, jwt and jwts cookies are each
 * taken from the legacy auth session when present, and otherwise from the Okta session when
 * okta_auth_enabled is on. The usprivacy cookie reads the preference that PrivacyBridge stores.
 */
package app.injection.browser

import android.webkit.CookieManager
import app.callbacks.AuthController
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.preferences.DefaultPrefs
import user.UserController

class SessionCookies(
    private val userController: UserController,
    private val authController: AuthController,
    private val defaultPrefs: DefaultPrefs,
    private val environment: Environment2,
    private val remoteConfig: FirebaseRemoteConfig
) {

    /**
     * PROD and STAGE each pick their own host; every other environment uses the test host.
     */
    private fun getCookieDomain() =
        "https://" +
            when (environment) {
                Environment2.PROD -> ".dealsite.example"
                Environment2.STAGE -> ".dealsite-stage.example"
                else -> ".dealsite-test.example"
            }

    private fun getSecureCookieDomain() =
        "https://" +
            when (environment) {
                Environment2.PROD -> "secure.dealsite.example"
                Environment2.STAGE -> "secure.dealsite-stage.example"
                else -> "secure.dealsite-test.example"
            }

    fun applyCookies(cookieManager: CookieManager) {
        val cookieDomain = getCookieDomain()
        val userQualifier = userController.userPersistence.userQualifier
        val udid = userController.devicePersistence.deviceId

        // Clears every cookie in the WebView, not only this site's, so values from a previous user
        // do not survive into the fresh set.
        cookieManager.removeAllCookies(null)
        cookieManager.setCookie(cookieDomain, "userContentEnabled=true")
        cookieManager.setCookie(cookieDomain, "userQualifier=$userQualifier")
        cookieManager.setCookie(cookieDomain, "udid=$udid")

        val isOktaEnabled = remoteConfig.getBoolean("okta_auth_enabled")
        val authCookie = authController.authSession?.getSession()
        val oktaCookie = authController.oktaSession?.cookieValue

        // Example: with no auth session cookie, the flag on and an Okta cookie value present, this
        // sets session to the Okta value. With the flag off and no auth cookie, no session cookie
        // is set at all.
        if (authCookie != null) {
            cookieManager.setCookie(cookieDomain, "session=$authCookie")
        } else if (isOktaEnabled && oktaCookie != null) {
            cookieManager.setCookie(cookieDomain, "session=$oktaCookie")
        }

        val unsecureJwt = authController.authSession?.getUnsecureJwt()
        val oktaAccessJwt = authController.oktaSession?.accessToken
        if (unsecureJwt != null) {
            cookieManager.setCookie(cookieDomain, "jwt=$unsecureJwt; HttpOnly; secure;")
        } else if (isOktaEnabled && oktaAccessJwt != null) {
            cookieManager.setCookie(cookieDomain, "jwt=$oktaAccessJwt; HttpOnly; secure;")
        }

        // jwts is the only cookie sent to the secure host rather than the main cookie domain.
        val secureJwt = authController.authSession?.getSecureJwt()
        val oktaRefreshJwt = authController.oktaSession?.refreshToken
        if (secureJwt != null) {
            cookieManager.setCookie(getSecureCookieDomain(), "jwts=$secureJwt; HttpOnly; secure;")
        } else if (isOktaEnabled && oktaRefreshJwt != null) {
            cookieManager.setCookie(getSecureCookieDomain(), "jwts=$oktaRefreshJwt; HttpOnly; secure;")
        }

        // The uuid and usprivacy cookies are set only when their source is non-null.
        userController.userInfo?.let { cookieManager.setCookie(cookieDomain, "user[uuid]=${it.uuid}") }
        defaultPrefs.iabusPrivacyString.get()?.let { cookieManager.setCookie(cookieDomain, "usprivacy=$it") }
    }

}
