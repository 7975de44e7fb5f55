/*
 * Logs out of the Okta account with no callback, so the base onSuccess and onFailure do nothing.
 */
package app.auth

import app.callbacks.AuthController
import auth.AccountManager2
import java.io.IOException
import session.SessionManager

class OktaEmailLogoutAction(
    private val authController: AuthController
) : OktaAuthAction<SessionManager>(authController, null) {

    override fun execute(): SessionManager =
        try {
            authController.oktaApi?.logout()
            authController.oktaSession!!
        } catch (e: IOException) {
            AccountManager2.logger.error(
                this::class.java.simpleName,
                "Failed to logout okta account.",
                e
            )
            throw e
        } finally {
            // Runs on success and failure alike, after the session to return has already been
            // read.
            authController.updateOktaSessionInfo()
        }
}
