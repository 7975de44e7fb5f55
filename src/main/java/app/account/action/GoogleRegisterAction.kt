/*
 * Registers through Google by passing the token, the newAccount flag and the current session
 * cookies to the Charon client and returning its cookies.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.Cookies
import login.AccountType

/**
 * Representing a Google register action
 * @see GoogleLoginAction
 */
internal class GoogleRegisterAction(
    private val authController: AuthController,
    token: String,
    timestamp: Long,
    private val newAccount: Boolean,
    callback: AuthCallback<SessionCookieStore?, AuthActionException>?
) : SocialAuthAction(authController, token, timestamp, AccountType.GOOGLE, callback) {
    override fun getCookies(): Cookies {
        val charonClient = authController.getCharonClient()!!
        // A missing client or session throws at the !! before any request.
        return charonClient.registerWithGoogle(
            token,
            newAccount,
            authController.getAuthSession()!!.getCookies()
        )
    }
}
