/*
 * An Okta action that signs the weakly held activity out of its social login and returns the
 * current Okta session.
 */
package app.auth

import android.app.Activity
import app.callbacks.AuthController
import app.account.auth.AuthModule
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import session.SessionManager
import user.UserController
import java.lang.ref.WeakReference

public class OktaSocialLogoutAccountAction(
    private val authController: AuthController,
    private val userController: UserController?,
    private val activity: WeakReference<Activity?>,
    callback: OktaAuthCallback<SessionManager?, OktaAuthActionException>?,
) : OktaAuthAction<SessionManager?>(authController, callback) {
    override fun execute(): SessionManager? {
        try {
            authController.oktaApi?.socialLogout(activity)
            // If the session is null, the !! throws here; that exception is logged and rethrown
            // below.
            return authController.oktaSession!!
        } catch (e: Exception) {
            AuthModule.Companion.logger.error(
                OktaSocialLogoutAccountAction::class.java.simpleName,
                "Failed to logout social okta account.",
                e
            )
            throw e
        } finally {
            // These run whether the logout succeeded or threw, so local user state and session
            // info are updated in both cases.
            userController?.logout()
            authController.updateOktaSessionInfo()
        }
    }
}
