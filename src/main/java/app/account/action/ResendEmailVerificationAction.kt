/*
 * Requests a new email verification code once checkAuth has run, then returns the cookie store
 * without changing it. API errors are logged and rethrown.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import auth.AccountManager
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.exception.CharonApiException

class ResendEmailVerificationAction(private val authController: AuthController, private val email: String?, callback: AuthActionCallback<SessionCookieStore, AuthActionException>?)
    : AuthenticatedAction<SessionCookieStore>(authController, false, callback) {

    override fun fetchResult(): SessionCookieStore {
        try {
            // checkAuth runs inside the try, so any CharonApiException it throws is logged here
            // too.
            checkAuth()
            // When charonApi is null, the whole call and the email!! check are skipped, and
            // success is still logged.
            authController.charonApi?.resendEmailVerificationCode(email!!, authController.authInfo!!.rawCookies())
            AccountManager.logger.debug(ResendEmailVerificationAction::class.java.simpleName, "Verification Email successfully sent.")
            return authController.authInfo!!
        } catch (e: CharonApiException) {
            AccountManager.logger.error(ResendEmailVerificationAction::class.java.simpleName, "Failed to resend verification email.", e)
            throw e
        }
    }

}
