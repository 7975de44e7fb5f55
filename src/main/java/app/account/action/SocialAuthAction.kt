/*
 * Base for social sign-in. A subclass supplies cookies through getCookies, and the shared
 * fetchResult parses them into two JWTs. It then updates the session with a block that records the
 * social login and clears the auth flags, and updates the picture. A missing unsecure token ends
 * in MissingJwtException, and a successful result also notifies login listeners through onSuccess.
 */
package app.account.action

import login.AccountType
import app.callbacks.AuthController
import app.session.SessionCookieStore
import auth.AccountManager
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.action.exception.MissingJwtException
import com.calvavik.charon.Cookies
import com.calvavik.charon.exception.CharonApiException
import jwt.JwtUtils

abstract class SocialAuthAction(private val authController: AuthController, val token: String, private val timestamp: Long, val accountType: AccountType,
                                callback: AuthActionCallback<SessionCookieStore, AuthActionException>?)
    : SimpleAuthAction<SessionCookieStore>(authController, callback) {

    /**
     * notifyListenersOnLogin runs only after the base success handling.
     */
    override fun onSuccess(result: SessionCookieStore) {
        super.onSuccess(result)
        authController.notifyListenersOnLogin()
    }

    override fun fetchResult(): SessionCookieStore {
        try {
            // getCookies is called inside the try, so a CharonApiException from the subclass
            // request is logged and rethrown here.
            val cookies = getCookies()
            val jwt = JwtUtils.parseUnsecureCookie(cookies, timestamp)
            val secureJwt = JwtUtils.parseSecureCookie(cookies, timestamp)
            // Only the unsecure token is required. secureJwt may be null and is passed on as it
            // is.
            if (jwt != null) {
                authController.authInfo!!.updateSession(cookies, jwt, secureJwt) {
                    // The constructor's accountType and token are recorded together with the
                    // parsed jwt.
                    authController.onSocialLogin(accountType, token, jwt)
                    authController.clearAuthFlags()
                }
                authController.userSession!!.updatePicture(jwt)
                AccountManager.logger.debug(SocialAuthAction::class.java.simpleName, "Social login was successful.")
                return authController.authInfo!!
            }
            AccountManager.logger.error(SocialAuthAction::class.java.simpleName, "Failed to login account with Social Auth")
            // This path logs without an attached exception, then fails the action.
            throw MissingJwtException()
        } catch (e: CharonApiException) {
            AccountManager.logger.error(SocialAuthAction::class.java.simpleName, "Failed to login account with Social Auth", e)
            throw e
        }
    }

    /**
     * Called once per fetchResult to perform the provider-specific request.
     */
    protected abstract fun getCookies(): Cookies
}
