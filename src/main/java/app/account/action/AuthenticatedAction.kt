package app.account.action

import app.callbacks.AuthController
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.action.exception.MissingJwtException
import com.fenrevio.account.auth.action.exception.UnverifiedAuthException

/**
 * Representing an authication action which requires successful authentication.
 * @property requireVerifiedEmail flag determining whether the user is required to have a verified email account
 */
abstract class AuthenticatedAction<R>(
    private val authController: AuthController,
    private val requireVerifiedEmail: Boolean,
    callback: AuthCallback<R, AuthActionException>?
) : AuthAction<R>(authController, callback) {

    /**
     * Throws MissingJwtException only when a session exists without a valid unsecure JWT; a null
     * session passes this first check.
     */
    @Throws(AuthActionException::class)
    protected fun checkAuth() {
        val secureJwt = (authController.getAuthSession())
        if (secureJwt?.hasValidUnsecureJwt()?.not() == true) {
            throw MissingJwtException()
        }
        // With requireVerifiedEmail, a null or unauthenticated session throws
        // UnverifiedAuthException.
        if (requireVerifiedEmail) {
            val authSession = authController.getAuthSession()
            if (authSession == null || !authSession.isAuthenticated()) {
                throw UnverifiedAuthException()
            }
        }
    }
}
