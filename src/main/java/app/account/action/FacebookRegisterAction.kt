/*
 * Registers through Facebook by passing the token, the newAccount flag and the current session
 * cookies to the Charon client and returning the cookies in its reply.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.Cookies
import login.AccountType

/**
 * Representing a Facebook register action
 * @see FacebookLoginAction
 */
internal class FacebookRegisterAction(
    private val authController: AuthController,
    token: String,
    timestamp: Long,
    private val newAccount: Boolean,
    callback: AuthCallback<SessionCookieStore?, AuthActionException>?
) : SocialAuthAction(authController, token, timestamp, AccountType.FACEBOOK, callback) {
    override fun getCookies(): Cookies {
        val charonClient = authController.getCharonClient()!!
        // A missing client or session throws at the !! before any request is made.
        return charonClient.registerWithFacebook(
            token,
            newAccount,
            authController.getAuthSession()!!.getCookies()
        )
    }
}
