/*
 * Logs in with a Facebook token by sending it, with the current session cookies, to the Charon
 * client and returning the cookies in its reply.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.Cookies
import com.calvavik.charon.exception.CharonApiException
import login.AccountType

/**
 * Representing a Facebook login action
 * @see FacebookRegisterAction
 */
internal class FacebookLoginAction(
    private val authController: AuthController,
    token: String,
    timestamp: Long,
    callback: AuthCallback<SessionCookieStore?, AuthActionException>?
) : SocialAuthAction(authController, token, timestamp, AccountType.FACEBOOK, callback) {

    override fun getCookies(): Cookies {
        // A blank token is rejected locally with a CharonApiException, so no request is sent.
        if (token.isBlank()) {
            throw CharonApiException(Exception("Token is blank"))
        }
        val charonClient = authController.getCharonClient()!!
        return charonClient.loginWithFacebook(token, authController.getAuthSession()!!.getCookies())
    }
}
