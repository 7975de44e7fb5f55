/*
 * Creates an account by sending the email, password, rememberMe flag and any existing cookies to
 * register. The returned cookies are parsed into two JWTs that update the session. The block
 * passed to updateSession records the email registration and clears the auth flags, and
 * updateSession decides when that block runs. The profile picture is then updated and the store
 * returned.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import auth.AccountManager
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.exception.CharonApiException
import jwt.JwtUtils

class RegisterAccountAction(private val authController: AuthController, private val email: String, private val password: String,
                            private val rememberMe: Boolean, private val timestamp: Long, callback: AuthActionCallback<SessionCookieStore, AuthActionException>?)
    : SimpleAuthAction<SessionCookieStore>(authController, callback) {

    override fun fetchResult(): SessionCookieStore {
        try {
            // After the safe call, !! turns a null charonApi or a null result into a
            // NullPointerException rather than a CharonApiException. A missing authInfo passes
            // null cookies.
            val cookies = authController.charonApi?.register(email, password, rememberMe, authController.authInfo?.rawCookies())!!
            val jwt = JwtUtils.parseUnsecureCookie(cookies, timestamp)
            val secureJwt = JwtUtils.parseSecureCookie(cookies, timestamp)
            // If authInfo is null, updateSession, its arguments and its block are all skipped.
            authController.authInfo?.updateSession(cookies, jwt!!, secureJwt) {
                authController.onEmailRegister(email, password, jwt)
                authController.clearAuthFlags()
            }

            authController.userSession?.updatePicture(jwt!!)
            AccountManager.logger.debug(RegisterAccountAction::class.java.simpleName, "register was successful.")
            return authController.authInfo!!
        } catch (e: CharonApiException) {
            AccountManager.logger.error(RegisterAccountAction::class.java.simpleName, "Failed to register account.", e)
            throw e
        }
    }

}
