/*
 * Confirms an email address after checkAuth by sending the verification code, the controller's
 * userEmail and the raw cookies to verifyEmail. The returned cookies are parsed into two JWTs that
 * update the session and the profile picture. The updated store is returned, and API errors are
 * logged and rethrown.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import auth.AccountManager
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.exception.CharonApiException
import jwt.JwtUtils

class VerifyEmailAction(private val authController: AuthController, private val verificationCode: String, private val timestamp: Long,
                        callback: AuthActionCallback<SessionCookieStore, AuthActionException>?)
    : AuthenticatedAction<SessionCookieStore>(authController, false, callback) {

    override fun fetchResult(): SessionCookieStore {
        try {
            checkAuth()
            // The email comes from authController.userEmail when this runs, not from a constructor
            // argument.
            val cookies = authController.charonApi!!.verifyEmail(verificationCode, authController.userEmail, authController.authInfo!!.rawCookies())
            val jwt = JwtUtils.parseUnsecureCookie(cookies, timestamp)
            val secureJwt = JwtUtils.parseSecureCookie(cookies, timestamp)

            // A missing unsecure token throws a NullPointerException here, whereas
            // SocialAuthAction throws MissingJwtException in that case.
            authController.authInfo!!.updateSession(cookies, jwt!!, secureJwt)
            authController.userSession!!.updatePicture(jwt)
            AccountManager.logger.debug(VerifyEmailAction::class.java.simpleName, "Account successfully verified.")
            return authController.authInfo!!
        } catch (e: CharonApiException) {
            AccountManager.logger.error(VerifyEmailAction::class.java.simpleName, "Failed to verify email.", e)
            throw e
        }
    }

}
