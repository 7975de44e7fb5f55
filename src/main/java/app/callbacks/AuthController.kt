package app.callbacks

import account.AuthStore
import account.ProfileStore
import account.user.UserInfo
import android.app.Activity
import android.content.Context
import app.CoreComponentLocator
import app.account.action.AuthCallback
import app.account.action.FacebookLoginAction
import app.account.action.FacebookRegisterAction
import app.account.action.FetchUserAttributesAction
import app.account.action.GoogleLoginAction
import app.account.action.GoogleRegisterAction
import app.account.action.LogoutAction
import app.account.action.RecaptchaLoginAction
import app.account.action.RefreshSessionAction
import app.account.action.RegisterAccountAction
import app.account.action.ResendEmailVerificationAction
import app.account.action.ResetPasswordAction
import app.account.action.VerifyEmailAction
import app.auth.OktaAuthAction
import app.auth.OktaAuthCallback
import app.auth.OktaEmailLoginAction
import app.auth.OktaEmailRegisterAction
import app.auth.OktaRefreshSessionAction
import app.auth.OktaResendVerificationAction
import app.auth.OktaResetPasswordAction
import app.auth.OktaSocialLoginAction
import app.session.UserProfile
import app.user.model.JwtUser
import com.calvavik.charon.AuthApi
import com.calvavik.charon.CharonHttpClient
import com.calvavik.charon.Cookies
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import com.fenrevio.core.externalservices.ExternalService
import java.lang.ref.WeakReference
import login.AccountType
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
import session.SessionCookies
import session.SessionManager
import session.Token

/**
 * The signed-in state: the session cookies of the app's own sign-in ([authSession], also read as
 * [authInfo]) with the user's profile ([userSession]), and of Okta ([oktaSession]). Sign-in, sign-up,
 * verification, password reset, session refresh and sign-out go to the sign-in server through its
 * client ([charonApi], at the environment's SECURITY_SERVICE address), each as an action that runs
 * on the io dispatcher and answers its callback on the main one. [AuthStore] and [ProfileStore]
 * keep the session and the profile across launches. Okta's sign-ins, sign-up, activation mail,
 * password reset and refresh run as the Okta actions (`app/auth`) over [oktaApi], whose clients are
 * stand-ins here (Okta's service is not rebuilt): they refuse, and the action hands the refusal to the callback.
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
    private val oktaApiLazy: Lazy<OktaApi>,
    val preferences: PreferencesProvider,
    val elteTraApi: Lazy<ElteTraApi>,
    val advertisingIdTracker: AdvertisingIdTracker,
) {
    /** The user whom the session names; the app's core component holds it. */
    private val userController by lazy { CoreComponentLocator.getCoreComponent(context.applicationContext).userController }

    @get:JvmName("authSessionValue")
    var authSession: SessionCookieStore? = null
        private set

    @get:JvmName("userSessionValue")
    var userSession: UserProfile? = null
        private set

    @get:JvmName("oktaSessionValue")
    var oktaSession: SessionManager? = null
        private set

    private var authStore: AuthStore? = null
    private var charon: Pair<String, AuthApi>? = null

    /** Okta's clients, which the Okta actions run against. */
    val oktaApi: OktaApi? get() = oktaApiLazy.get()

    /** The session with the sign-in server, as the actions read it. */
    val authInfo: SessionCookieStore? get() = authSession

    fun getAuthSession(): SessionCookieStore? = authSession

    fun getUserSession(): UserProfile? = userSession

    fun getOktaSession(): SessionManager? = oktaSession

    /** The sign-in server's client for the environment's current address. */
    val charonApi: AuthApi?
        @Synchronized get() {
            val url = environmentManager.getServiceValue(ExternalService.SECURITY_SERVICE)
            return charon?.takeIf { it.first == url }?.second
                ?: AuthApi(CharonHttpClient(url)).also { charon = url to it }
        }

    fun getCharonClient(): AuthApi? = charonApi

    /** Neither stays signed in by itself here: a refreshed session keeps the server's issue times. */
    val autoLoginEnabled: Boolean? get() = false

    val biometricEnabled: Boolean? get() = false

    /** The signed-in user's e-mail, which the verification of the e-mail names. */
    val userEmail: String? get() = userController.getUserId()

    /** Restores the saved session and profile, for the environment's sign-in server. */
    init {
        val session = SessionCookieStore(buildDeviceFingerprint())
        val profile = UserProfile(null)
        authSession = session
        userSession = profile
        // Okta's session exists from the start too, with no tokens until an Okta sign-in.
        oktaSession = SessionManager(buildOktaSessionConfig())
        authStore = AuthStore(preferences, accountManager, session, null).also {
            it.updateBaseUrl(environmentManager.getServiceValue(ExternalService.SECURITY_SERVICE))
            it.restoreSession()
        }
        ProfileStore(preferences, profile)
    }

    /** The cookies that every request to the sign-in server carries before anyone signs in. */
    fun buildDeviceFingerprint(): Cookies {
        val udid = userController.devicePersistence.deviceId.ifBlank { userController.userPersistence.userQualifier }
        return Cookies.CookiesBuilder()
            .userQualifier(userController.userPersistence.userQualifier)
            .udid(udid)
            .deviceFingerprint(advertisingIdTracker.lastKnownAdvertisingId.ifBlank { udid })
            .session(advertisingIdTracker.sessionId)
            .build()
    }

    /** Okta's rule for new passwords. */
    fun isPasswordLengthValid(password: String?) = (password?.length ?: 0) >= MIN_PASSWORD_LENGTH

    fun loginWithEmail(email: String, password: String?, recaptchaToken: String?, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(RecaptchaLoginAction(this, email, password.orEmpty(), CLOCK_SKEW_SECONDS, recaptchaToken.orEmpty(), nullable(callback)))

    /** Signs up with the e-mail and password; [remember] is the e-mail opt-in the server keeps. */
    fun loginWithEmailRemember(email: String, password: String?, remember: Boolean, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(RegisterAccountAction(this, email, password.orEmpty(), remember, CLOCK_SKEW_SECONDS, callback))

    /** Verifies the signed-in user's e-mail with the code that the server mailed. */
    fun loginWithPin(pin: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(VerifyEmailAction(this, pin, CLOCK_SKEW_SECONDS, callback))

    fun loginWithAccessToken(token: String, signup: Boolean, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(if (signup) FacebookRegisterAction(this, token, CLOCK_SKEW_SECONDS, true, nullable(callback))
        else FacebookLoginAction(this, token, CLOCK_SKEW_SECONDS, nullable(callback)))

    fun loginWithAccessTokenOnly(token: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(FacebookLoginAction(this, token, CLOCK_SKEW_SECONDS, nullable(callback)))

    fun loginWithSocialIdToken(idToken: String, signup: Boolean, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(if (signup) GoogleRegisterAction(this, idToken, CLOCK_SKEW_SECONDS, true, nullable(callback))
        else GoogleLoginAction(this, idToken, CLOCK_SKEW_SECONDS, nullable(callback)))

    fun loginWithIdToken(idToken: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(GoogleLoginAction(this, idToken, CLOCK_SKEW_SECONDS, nullable(callback)))

    fun requestPasswordReset(email: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(ResetPasswordAction(this, email, callback))

    /** Mails the verification code again. */
    fun sendPasswordResetEmail(email: String, callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(ResendEmailVerificationAction(this, email, callback))

    fun refreshAuth(callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        launch(RefreshSessionAction(this, userController, CLOCK_SKEW_SECONDS, callback))

    /** Fetches the signed-in member's profile (names, postal code, e-mail) into [userSession]. */
    fun fetchUserAttributes(callback: AuthCallback<UserProfile, AuthActionException>? = null) =
        launch(FetchUserAttributesAction(this, userController, callback))

    /** Signs out at the server, then here. */
    fun logout(callback: AuthCallback<SessionCookieStore, AuthActionException>? = null) =
        launch(LogoutAction(this, callback))

    /** Signs up at Okta (the sign-up form when the `okta_auth_enabled` flag is on). */
    fun loginWithOktaCredentials(email: String, password: String?, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        launchOkta(OktaEmailRegisterAction(this, email, password.orEmpty(), callback))

    fun loginWithEmailOkta(email: String, password: String?, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        launchOkta(OktaEmailLoginAction(this, email, password.orEmpty(), callback))

    /** Mails the Okta account's activation link again. */
    fun loginWithOktaEmail(email: String, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        launchOkta(OktaResendVerificationAction(this, email, callback))

    fun requestPasswordResetOkta(email: String, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        launchOkta(OktaResetPasswordAction(this, email, callback))

    fun loginWithFacebook(callback: OktaAuthCallback<SessionManager, OktaAuthActionException>, secure: Boolean, activity: WeakReference<Activity>) =
        launchOkta(OktaSocialLoginAction(this, userController, callback, OktaApi.SocialProvider.FACEBOOK, secure, activity))

    fun loginWithGoogle(callback: OktaAuthCallback<SessionManager, OktaAuthActionException>, secure: Boolean, activity: WeakReference<Activity>) =
        launchOkta(OktaSocialLoginAction(this, userController, callback, OktaApi.SocialProvider.GOOGLE, secure, activity))

    fun refreshOkta(socialLogin: Boolean, callback: OktaAuthCallback<SessionManager, OktaAuthActionException>) =
        launchOkta(OktaRefreshSessionAction(socialLogin, this, callback))

    /** Okta's sign-in again through the signed-in account's social network. */
    fun loginWithSocial(activity: WeakReference<Activity>) {
        val provider = if (userController.userInfo?.accountType == AccountType.GOOGLE) OktaApi.SocialProvider.GOOGLE else OktaApi.SocialProvider.FACEBOOK
        launchOkta(OktaSocialLoginAction(this, userController, null, provider, true, activity))
    }

    /** A refreshed Okta access token. */
    fun refreshOktaSession(token: Token) = oktaSession?.updateTokens(accessToken = token)

    /** After an Okta sign-in stored its tokens: Okta's user-info request is not rebuilt; the action's success tells the listeners of the sign-in. */
    fun requestUserInfoWithEmail() {}

    fun requestUserInfoForProvider(provider: OktaApi.SocialProvider) {}

    /** Reads the Okta session again after the user skipped or finished a verification. */
    fun updateOktaSessionInfo() {
        oktaSession?.clearExpiredTokens()
    }

    /** A sign-in stored its session: the signed-in user becomes the app's user. */
    fun onEmailLogin(email: String, password: String, jwt: JwtUser) = saveUser(email, jwt, AccountType.EMAIL)

    fun onEmailRegister(email: String, password: String, jwt: JwtUser) = saveUser(email, jwt, AccountType.EMAIL)

    fun onSocialLogin(accountType: AccountType, token: String, jwt: JwtUser) = saveUser(jwt.email.orEmpty(), jwt, accountType)

    private fun saveUser(email: String, jwt: JwtUser, accountType: AccountType) {
        val username = jwt.username.ifBlank { email }
        // A user of the sign-in server keeps no password and no session id of the older sign-in.
        val fingerprint = authSession?.getCookies()?.deviceFingerprint.orEmpty()
        userController.saveUserIfAbsent(UserInfo(0, jwt.uuid.orEmpty(), username, email, "", fingerprint, accountType, ""))
    }

    /** A fresh sign-in ends what the debug menu forced: the tokens expire as the server says. */
    fun clearAuthFlags() {
        authStore?.expireJwt = false
        authStore?.expireSecureJwt = false
    }

    /** The debug menu's switches: the session's JWT (or secure JWT) counts as expired until a fresh sign-in. */
    fun forceJwtExpired(expired: Boolean) {
        authStore?.expireJwt = expired
    }

    fun forceSecureJwtExpired(expired: Boolean) {
        authStore?.expireSecureJwt = expired
    }

    /** Okta's cookies before anyone signs in: no tokens. */
    fun buildOktaSessionConfig() = SessionCookies(null, null, null, null, null, null, null, null)

    fun notifyListenersOnLogin() = authListener.get().onLogin()

    fun notifyListenersOnLogout() = authListener.get().onLogout()

    /** Ends the session here: the default cookies again, no profile, no user, and each provider signed out. */
    fun resetAuthenticationState() {
        authSession?.reset(buildDeviceFingerprint())
        userSession?.reset()
        userController.logout()
        facebookLogout.logout()
        googleLogout.logout()
        authListener.get().onLogout()
    }

    private fun launch(action: app.account.action.AuthAction<*>) {
        action.launch(dispatchers.io, dispatchers.main)
    }

    @Suppress("UNCHECKED_CAST")
    private fun nullable(callback: AuthCallback<SessionCookieStore, AuthActionException>) =
        callback as AuthCallback<SessionCookieStore?, AuthActionException>

    private fun launchOkta(action: OktaAuthAction<*>) {
        action.launch(dispatchers.io, dispatchers.main)
    }

    private companion object {
        const val MIN_PASSWORD_LENGTH = 8

        /** How far the device's clock may be from the server's when a session's expiry is read. */
        const val CLOCK_SKEW_SECONDS = 300L
    }
}
