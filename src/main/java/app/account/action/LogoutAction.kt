/*
 * Ends the current session by calling the server logout with the stored cookies when they contain
 * a JWT, then returns the cookie store. The authentication state is reset in a finally block, so
 * it is cleared whether logout succeeds or the API throws.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import auth.AccountManager
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.exception.CharonApiException

class LogoutAction(private val authController: AuthController, callback: AuthActionCallback<SessionCookieStore, AuthActionException>? = null)
    : SimpleAuthAction<SessionCookieStore>(authController, callback) {

    override fun fetchResult(): SessionCookieStore {
        try {
            // When the cookies hold no JWT, the server call is skipped, but success is still
            // logged and the reset still runs.
            if (authController.authInfo?.rawCookies()?.hasAnyJwt() == true) {
                authController.charonApi!!.logout(authController.authInfo!!.rawCookies())
            }
            AccountManager.logger.debug(LogoutAction::class.java.simpleName, "Account successfully logged out.")
            // The return value is read before the finally block runs resetAuthenticationState.
            return authController.authInfo!!
        } catch (e: CharonApiException) {
            AccountManager.logger.error(LogoutAction::class.java.simpleName, "Failed to logout", e)
            throw e
        } finally {
            // Runs after success, after a rethrown CharonApiException, and after any other
            // exception.
            authController.resetAuthenticationState()
        }
    }

}
