/*
 * Sends a password reset request for userEmail with the current raw cookies and returns the cookie
 * store unchanged. No tokens are parsed and the session is not updated.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import auth.AccountManager
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.exception.CharonApiException

class ResetPasswordAction(private val authController: AuthController, private val userEmail: String, callback: AuthActionCallback<SessionCookieStore, AuthActionException>?)
    : SimpleAuthAction<SessionCookieStore>(authController, callback) {

    override fun fetchResult(): SessionCookieStore {
        try {
            // Unlike the AuthenticatedAction subclasses here, no checkAuth call comes before this
            // request.
            authController.charonApi!!.resetPassword(userEmail, authController.authInfo!!.rawCookies())
            AccountManager.logger.debug(ResetPasswordAction::class.java.simpleName, "Password successfully reset.")
            return authController.authInfo!!
        } catch (e: CharonApiException) {
            AccountManager.logger.error(ResetPasswordAction::class.java.simpleName, "Failed to reset password", e)
            throw e
        }
    }

}
