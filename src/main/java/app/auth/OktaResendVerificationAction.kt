/*
 * Calls syncMemberEmail for the given address and returns the controller's Okta session, skipping
 * the call when oktaApi is absent.
 */
package app.auth

import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import java.io.IOException
import session.SessionManager

class OktaResendVerificationAction(
    private val authController: AuthController,
    private val email: String,
    authCallback: OktaAuthCallback<SessionManager, OktaAuthActionException>?
) : OktaAuthAction<SessionManager>(authController, authCallback) {

    override fun execute(): SessionManager =
        try {
            authController.oktaApi?.syncMemberEmail(email)
            // This debug line is written even when the call was skipped, and format with no
            // arguments leaves the text unchanged.
            AccountManager2.logger.debug(
                this::class.java.simpleName,
                "Resent okta account verification email".format()
            )
            authController.oktaSession!!
        } catch (e: IOException) {
            AccountManager2.logger.error(
                this::class.java.simpleName,
                "Failed to resend okta account verification email",
                e
            )
            throw e
        }
}
