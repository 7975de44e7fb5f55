/*
 * Registers a new account with an email and password and returns the controller's Okta session.
 * Any exception, including a missing session, is logged and rethrown to reach onFailure.
 */
package app.auth

import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import session.SessionManager

class OktaEmailRegisterAction(
    private val authController: AuthController,
    private val userEmail: String,
    private val password: String,
    authCallback: OktaAuthCallback<SessionManager, OktaAuthActionException>?
) : OktaAuthAction<SessionManager>(authController, authCallback) {

    override fun execute(): SessionManager =
        try {
            // The register result is not kept, and the value returned is the controller's
            // session. With no oktaApi the call is skipped.
            authController!!.oktaApi?.register(userEmail, password).also {
                // also runs on the result of the safe call even when it is null, so this line is
                // written whether or not register was called.
                AccountManager2.logger.debug(
                    this::class.java.simpleName,
                    "register was successful."
                )
            }
            authController.oktaSession!!
        } catch (e: Exception) {
            AccountManager2.logger.error(
                this::class.java.simpleName,
                "Failed to register account.",
                e
            )
            throw e
        }
}
