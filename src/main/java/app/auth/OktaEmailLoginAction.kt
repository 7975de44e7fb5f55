/*
 * Logs in with an email and password as a background action. execute calls the login API and
 * stores the returned access and refresh tokens in the controller's Okta session, passing a block
 * that requests the user's info. It then returns that session, and failures are logged and
 * rethrown so the base class reports them. On success, listeners are notified after the callback.
 */
package app.auth

import android.util.Log
import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import session.SessionManager
import session.Token

internal class OktaEmailLoginAction(
    private val authController: AuthController,
    private val userEmail: String,
    private val password: String,
    authCallback: OktaAuthCallback<SessionManager, OktaAuthActionException>?
) : OktaAuthAction<SessionManager>(authController, authCallback) {

    private fun handleLoginResult(result: Pair<Token?, Token?>) {
        authController.resetAuthenticationState()
        val accessToken = result.first
        val refreshToken = result.second

        authController
            .oktaSession!!
            .updateTokens(accessToken = accessToken, refreshToken = refreshToken) {
                authController.requestUserInfoWithEmail()
            }
    }

    override fun onSuccess(result: SessionManager) {
        super.onSuccess(result)
        authController.notifyListenersOnLogin()
    }

    override fun execute(): SessionManager =
        try {
            // Either token in the returned pair may be null, and both are passed on as they are.
            val loginResult = authController!!.oktaApi!!.login(userEmail, password)
            handleLoginResult(loginResult)

            authController!!.oktaSession!!
        } catch (e: Exception) {
            Log.d(Companion.TAG, "Failed to okta login: $e")
            AccountManager2.logger.error(
                this@OktaEmailLoginAction::class.java.simpleName,
                "Failed to okta login.",
                e
            )
            throw e
        }

    companion object {
        private const val TAG = "Okta Login"
    }

}
