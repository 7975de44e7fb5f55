package app.callbacks

import android.app.Activity
import android.content.Context
import app.account.action.AuthCallback
import app.auth.OktaAuthCallback
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import java.lang.ref.WeakReference
import standins.SignInService
import app.account.auth.GlobalAuthListener
import app.advertising.AdvertisingIdTracker
import app.auth.OktaApi
import app.core.CoroutineDispatchers
import app.environment.EnvironmentManager
import app.request.ElteTraApi
import app.session.SessionCookieStore
import app.util.ConfigSource
import app.util.PreferencesProvider
import auth.AccountManager2
import com.fenrevio.core.preferences.DebugPrefs
import dagger.Lazy
import session.SessionManager

/**
 * The signed-in state: the session cookies of the app's own sign-in ([authSession]) and of Okta
 * ([oktaSession]). Both are null while nobody is signed in. The sign-in services it hands on are
 * resolved only when a sign-in or sign-out runs. Each sign-in request goes to the sign-in service,
 * which is a stand-in here (standins.SignInService) and refuses it through the callback.
 */
class AuthController(
    val accountManager: AccountManager2,
    val platformAccounts: AccountManager2,
    val dispatchers: CoroutineDispatchers,
    val context: Context,
    val debugPrefs: DebugPrefs,
    val environmentManager: EnvironmentManager,
    val facebookLogout: ConfigSource,
    val authListener: Lazy<GlobalAuthListener>,
    val googleLogout: ConfigSource,
    val oktaApi: Lazy<OktaApi>,
    val preferences: PreferencesProvider,
    val elteTraApi: Lazy<ElteTraApi>,
    val advertisingIdTracker: AdvertisingIdTracker,
) {
    var authSession: SessionCookieStore? = null
        private set

    var oktaSession: SessionManager? = null
        private set

    private val signInService = SignInService()

    /** Okta's rule for new passwords. */
    fun isPasswordLengthValid(password: String?) = (password?.length ?: 0) >= MIN_PASSWORD_LENGTH

    fun loginWithEmail(email: String, password: String?, recaptchaToken: String?, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("email login", callback)

    fun loginWithEmailRemember(email: String, password: String?, remember: Boolean, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("email login", callback)

    fun loginWithPin(pin: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("pin login", callback)

    fun loginWithAccessToken(token: String, signup: Boolean, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("facebook login", callback)

    fun loginWithAccessTokenOnly(token: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("facebook login", callback)

    fun loginWithSocialIdToken(idToken: String, signup: Boolean, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("google login", callback)

    fun loginWithIdToken(idToken: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("google login", callback)

    fun requestPasswordReset(email: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("password reset", callback)

    fun sendPasswordResetEmail(email: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        refuse("verification email", callback)

    fun loginWithOktaCredentials(email: String, password: String?, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        refuseOkta("okta login", callback)

    fun loginWithEmailOkta(email: String, password: String?, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        refuseOkta("okta login", callback)

    fun loginWithOktaEmail(email: String, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        refuseOkta("okta activation", callback)

    fun requestPasswordResetOkta(email: String, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        refuseOkta("okta password reset", callback)

    fun loginWithFacebook(callback: OktaAuthCallback<SessionManager, OktaAuthActionException>, secure: Boolean, activity: WeakReference<Activity>) =
        refuseOkta("okta facebook login", callback)

    fun loginWithGoogle(callback: OktaAuthCallback<SessionManager, OktaAuthActionException>, secure: Boolean, activity: WeakReference<Activity>) =
        refuseOkta("okta google login", callback)

    /** Reads the Okta session again after the user skipped or finished a verification. */
    fun updateOktaSessionInfo() {
        oktaSession?.clearExpiredTokens()
    }

    private fun refuse(request: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        callback.onError(AuthActionException(signInService.refuse(request)))

    private fun refuseOkta(request: String, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        callback.onError(OktaAuthActionException(signInService.refuse(request)))

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }
}
