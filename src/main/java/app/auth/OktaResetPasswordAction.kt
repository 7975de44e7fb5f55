/*
 * Asks the API to recover the password for an email and returns the controller's Okta session.
 * With no oktaApi the request is skipped but success is still reported.
 */
package app.auth

import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import java.io.IOException
import session.SessionManager

internal class OktaResetPasswordAction(
    private val authController: AuthController,
    private val email: String,
    authCallback: OktaAuthCallback<SessionManager, OktaAuthActionException>?
) : OktaAuthAction<SessionManager>(authController, authCallback) {
    override fun execute(): SessionManager =
        try {
            authController.oktaApi?.recoverPassword(email)
            authController.oktaSession!!
        } catch (e: IOException) {
            AccountManager2.logger.error(
                this::class.java.simpleName,
                "Failed to reset password.",
                e
            )
            throw e
        }
}
