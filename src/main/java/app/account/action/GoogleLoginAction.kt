/*
 * Logs in with a Google token by sending it and the current session cookies to the Charon client
 * and returning the cookies in its reply.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.Cookies
import com.calvavik.charon.exception.CharonApiException
import login.AccountType

/**
 * Representing a Google login action
 * @see GoogleRegisterAction
 */
internal class GoogleLoginAction(
    private val authController: AuthController,
    token: String,
    timestamp: Long,
    callback: AuthCallback<SessionCookieStore?, AuthActionException>?
) : SocialAuthAction(authController, token, timestamp, AccountType.GOOGLE, callback) {

    override fun getCookies(): Cookies {
        if (token.isBlank()) {
            // A blank token is rejected locally with a CharonApiException that carries no message,
            // so no request is made.
            throw CharonApiException(Throwable())
        }
        val charonClient = authController.getCharonClient()!!
        return charonClient.loginWithGoogle(token, authController.getAuthSession()!!.getCookies())
    }
}
