/*
 * Signs in through a social provider. execute decides whether the user is still signed in, runs
 * the provider login with the activity reference, and stores the returned token in the Okta
 * session. On any failure it logs, attempts a social logout and rethrows so the base class reports
 * the error. On success, listeners are notified after the callback.
 */
package app.auth

import android.app.Activity
import android.util.Log
import app.callbacks.AuthController
import auth.AccountManager2
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import java.lang.ref.WeakReference
import session.SessionManager
import session.Token
import user.UserController

class OktaSocialLoginAction(
    private val authController: AuthController,
    userController: UserController?,
    authCallback: OktaAuthCallback<SessionManager, OktaAuthActionException>?,
    private val providerType: OktaApi.SocialProvider,
    private val alreadySignedIn: Boolean,
    private val activityRef: WeakReference<Activity>
) : OktaAuthAction<SessionManager>(authController, authCallback) {

    /**
     * Errors are logged and swallowed so that the caller's original exception is the one rethrown.
     */
    private fun logoutSocial() {
        try {
            authController.oktaApi?.socialLogout(activityRef)
        } catch (e: Exception) {
            Log.d(Companion.TAG, "Failed to okta social logout after login failure: $e")
            AccountManager2.logger.error(
                OktaSocialLoginAction::class.java.simpleName,
                "Failed to okta social logout.",
                e
            )
        }
    }

    private fun completeLogin(
        token: Token,
        provider: OktaApi.SocialProvider,
        hadAlreadySignedIn: Boolean
    ) {
        // For a signed-in user the token is stored as the access token after clearing the secure
        // JWT; otherwise it becomes the refresh token after clearing the unsecure one.
        if (hadAlreadySignedIn) {
            authController.authSession?.clearSecureJwt()
            authController.oktaSession!!.updateTokens(accessToken = token) {
                authController.requestUserInfoForProvider(provider)
            }
        } else {
            authController.authSession?.clearUnsecureJwt()
            authController.oktaSession!!.updateTokens(refreshToken = token) {
                authController.requestUserInfoForProvider(provider)
            }
        }
    }

    override fun onSuccess(result: SessionManager) {
        super.onSuccess(result)
        authController.notifyListenersOnLogin()
    }

    override fun execute(): SessionManager =
        try {
            // Shadows the constructor flag. A set flag with an invalid token or no session yields
            // false, which chooses the refresh-token branch.
            val alreadySignedIn =
                alreadySignedIn && authController?.oktaSession?.isAccessTokenValid ?: false
            val socialLoginResult =
                authController!!.oktaApi!!.socialLogin(activityRef, providerType, alreadySignedIn)
            completeLogin(socialLoginResult, providerType, alreadySignedIn)
            authController!!.oktaSession!!
        } catch (e: Exception) {
            Log.d(Companion.TAG, "Failed to okta social login: $e")
            AccountManager2.logger.error(
                OktaSocialLoginAction::class.java.simpleName,
                "Failed to okta social login.",
                e
            )
            logoutSocial()
            throw e
        }

    companion object {
        private const val TAG = "Okta Social Login"
    }
}
