/*
 * Supplies the request step of the email-and-password login by sending the credentials, current
 * session cookies and reCAPTCHA token to the Charon client; cookie handling and the result come
 * from LoginAction.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.Cookies

internal class RecaptchaLoginAction(
    private val authController: AuthController,
    userEmail: String,
    pass: String,
    timestamp: Long,
    private val recaptchaToken: String,
    callback: AuthCallback<SessionCookieStore?, AuthActionException>?
) : LoginAction(authController, userEmail, pass, timestamp, callback) {
    override fun loginWithCredentials(email: String, password: String): Cookies {
        val charonClient = authController.getCharonClient()!!
        val session = authController.getAuthSession()!!
        // LoginAction.fetchResult supplies the email and password it was built with.
        return charonClient.loginWithReCaptchaToken(email, password, session.getCookies(), recaptchaToken)
    }
}
