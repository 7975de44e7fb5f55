/*
 * Performs an email-and-password login whose request is left to subclasses through
 * loginWithCredentials. fetchResult passes the returned cookies to handleCookies, which parses
 * both tokens, stores them in the auth session and updates the profile picture, then returns the
 * auth session. onSuccess notifies login listeners after the callback has received the session.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.Cookies
import com.calvavik.charon.exception.CharonApiException
import com.calvavik.charon.exception.UnauthorizedException
import com.calvavik.charon.exception.UnverifiedEmailException
import jwt.JwtUtils
import auth.AccountManager2

/**
 * Representing the login with the email and password combination.
 */
internal abstract class LoginAction(
    private val authController: AuthController,
    private val userEmail: String,
    private val password: String,
    private val timestamp: Long,
    callback: AuthCallback<SessionCookieStore?, AuthActionException>?
) : SimpleAuthAction<SessionCookieStore>(authController, callback) {

    override fun onSuccess(result: SessionCookieStore) {
        super.onSuccess(result)
        authController.notifyListenersOnLogin()
    }

    override fun fetchResult(): SessionCookieStore {
        var cookies: Cookies
        try {
            cookies = loginWithCredentials(userEmail, password)
            handleCookies(cookies)
            AccountManager2.logger().debug(LoginAction::class.java.simpleName, "login was successful.")
            return authController.getAuthSession()!!
        } catch (ex: UnverifiedEmailException) {
            // An unverified-email reply still carries the server's cookies, so they are stored as
            // for a successful login and the session is returned.
            cookies = ex.cookies
            handleCookies(cookies)
            AccountManager2.logger().wtf(LoginAction::class.java.simpleName, "Logged in account but customer is unverified.", ex)
            return authController.getAuthSession()!!
        } catch (ex: UnauthorizedException) {
            AccountManager2.logger().error(LoginAction::class.java.simpleName, "Failed to login account.", ex)
            throw ex
        } catch (ex: CharonApiException) {
            AccountManager2.logger().error(LoginAction::class.java.simpleName, "Failed to login account.", ex)
            throw ex
        }
    }

    private fun handleCookies(cookies: Cookies) {
        // Both tokens are parsed against the timestamp given at construction; the unsecure one
        // must be present for the !! below, while the secure one is passed on without a null
        // check.
        val unsecure = JwtUtils.parseUnsecureCookie(cookies, timestamp)
        val secure = JwtUtils.parseSecureCookie(cookies, timestamp)
        // The trailing lambda, if updateSession invokes it, records the email credentials and
        // clears the auth flags.
        authController.getAuthSession()!!.updateSession(cookies, unsecure!!, secure) {
            authController.onEmailLogin(userEmail, password, unsecure)
            authController.clearAuthFlags()
        }
        authController.getUserSession()!!.updatePicture(unsecure)
    }

    abstract fun loginWithCredentials(email: String, password: String): Cookies
}
