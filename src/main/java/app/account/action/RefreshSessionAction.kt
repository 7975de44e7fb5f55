/*
 * Refreshes the session by sending the current raw cookies to refreshSession and parsing the
 * returned cookies into an unsecure and a secure JWT. The auto-login and biometric flags decide
 * whether each token's issuedAt is overwritten with the current time before the store is updated.
 * The profile picture and username are then taken from the unsecure token. API failures are logged
 * and rethrown.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import auth.AccountManager
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.exception.CharonApiException
import jwt.JwtUtils
import user.UserController
import java.util.Date

class RefreshSessionAction(private val authController: AuthController, private val userController: UserController, private val timestamp: Long, callback: AuthActionCallback<SessionCookieStore, AuthActionException>?)
    : SimpleAuthAction<SessionCookieStore>(authController, callback) {

    override fun fetchResult(): SessionCookieStore {
        try {
            val cookies = authController.charonApi!!.refreshSession(authController.authInfo!!.rawCookies())

            val jwt = JwtUtils.parseUnsecureCookie(cookies, timestamp)
            // The comparison with true treats a null flag the same as a disabled one.
            if (authController.autoLoginEnabled == true) {
                // This mutates the same jwt object that updateSession receives below, so the new
                // issue time reaches the store.
                jwt?.jwtClaims?.issuedAt = Date(System.currentTimeMillis())
            }
            val secureJwt = JwtUtils.parseSecureCookie(cookies, timestamp)

            if (authController.biometricEnabled == true) {
                secureJwt?.jwtClaims?.issuedAt = Date(System.currentTimeMillis())
                // The biometric branch passes false as a fourth argument, and the other branch
                // uses the three-argument form. In both branches jwt!! throws a
                // NullPointerException if no unsecure token was parsed.
                authController.authInfo!!.updateSession(cookies, jwt!!, secureJwt, false)
            } else {
                authController.authInfo!!.updateSession(cookies, jwt!!, secureJwt)
            }

            // The picture and username are read from the token only after the session has been
            // updated.
            authController.userSession!!.updatePicture(jwt)
            userController.updateUsername(jwt.username)

            AccountManager.logger.debug(RefreshSessionAction::class.java.simpleName, "Session refreshed.")
            return authController.authInfo!!
        } catch (e: CharonApiException) {
            AccountManager.logger.error(RefreshSessionAction::class.java.simpleName, "Failed to refresh session", e)
            throw e
        }
    }

}
