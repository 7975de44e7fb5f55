/*
 * Downloads the signed-in customer's profile and applies it locally. After checkAuth passes, it
 * fetches the profile with the session cookies, updates the stored email when the user is logged
 * in, refreshes the user session from the customer data and returns that session. Client errors
 * are logged and rethrown so AuthAction can report them to the callback.
 */
package app.account.action

import app.callbacks.AuthController
import app.session.UserProfile
import auth.AccountManager2
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.calvavik.charon.Cookies
import com.calvavik.charon.exception.CharonApiException
import user.UserController

/**
 * User attributes download action
 */
internal class FetchUserAttributesAction(
    private val authController: AuthController,
    private val userController: UserController,
    callback: AuthCallback<UserProfile, AuthActionException>?
) : AuthenticatedAction<UserProfile>(authController, true, callback) {

    override fun fetchResult(): UserProfile {
        try {
            // The constructor passes true for the verified-email check, so an unverified or
            // tokenless session stops the action here, before any request.
            checkAuth()
            val charonClient = authController.getCharonClient()!!
            val cookies: Cookies = authController.getAuthSession()!!.getCookies()!!
            val customer = charonClient.getProfile(cookies)

            /**
             * updating with the new customer email
             */
            if (customer.getEmails() != null && userController.isLoggedIn) {
                val newEmail =  customer.getEmails().getPrimary().getEmail()
                userController.updateEmail(newEmail)
            }
            /**
             * updating with the customer's profile information
             */
            authController.getUserSession()?.update(customer)
            AccountManager2.logger().debug(
                FetchUserAttributesAction::class.java.simpleName,
                "User Attributes successfully fetched."
            )

            // The result is the user session object updated in place above, not the fetched
            // customer; if there is no user session, the update is skipped and this !! throws.
            return authController.getUserSession()!!
        } catch (ex: CharonApiException) {
            AccountManager2.logger().error(
                FetchUserAttributesAction::class.java.simpleName,
                "Failed to download customer profileInfo."
            )
            throw ex
        }
    }
}
