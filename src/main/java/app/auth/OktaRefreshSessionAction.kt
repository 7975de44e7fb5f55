/*
 * Refreshes the Okta tokens, forcing the refresh when asked, and hands the new token to the
 * controller before returning its session.
 */
package app.auth

import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import java.io.IOException
import kotlinx.coroutines.runBlocking
import session.SessionManager
import session.Token

class OktaRefreshSessionAction(
    private val forceRefresh: Boolean,
    private val authController: AuthController,
    authCallback: OktaAuthCallback<SessionManager, OktaAuthActionException>?
) : OktaAuthAction<SessionManager>(authController, authCallback) {

    private fun saveSession(token: Token) {
        authController.refreshOktaSession(token)
    }

    override fun execute(): SessionManager {
        // runBlocking holds the calling thread until the refresh finishes. A null result,
        // including when oktaApi is absent, becomes an IOException that reaches onFailure.
        runBlocking {
            authController.oktaApi?.refreshTokens(forceRefresh)
        }?.also {
            saveSession(it)
        } ?: run {
            AccountManager2.logger.error(this::class.java.simpleName, "Failed to refresh session.")
            throw IOException("Failed to refresh session.")
        }

        return authController.oktaSession!!
    }
}
