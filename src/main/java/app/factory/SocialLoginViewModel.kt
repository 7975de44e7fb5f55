/*
 * Runs Facebook and Google sign-in and sign-up. Each provider has two routes. In one, the SDK
 * result (a Facebook LoginResult or a Google sign-in Task) is passed in and its token is exchanged
 * through the auth controller. In the other, the controller runs the whole Okta flow using a weak
 * activity reference. Every success and failure goes through handleResult. On success it hands the
 * user's uuid to forterTracker, and it always posts the result to loginResult. Sign-up versus
 * sign-in is read from onboardingState on each call, so toggling the mode changes which controller
 * methods, analytics events and UI labels are used from then on.
 */
package app.factory

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import com.calvavik.charon.exception.PrimaryOrVerifiedEmailExistsException
import com.calvavik.charon.exception.SocialUserDeclinedPermissionsException
import com.calvavik.charon.exception.SocialUserEmailUnavailableException
import com.calvavik.charon.exception.SocialUserEmailUnverifiedException
import com.calvavik.charon.exception.SocialUserMissingEmailConflictException
import app.account.action.AuthCallback
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.SignInEvent
import app.analytics.event.SignUpEvent
import app.auth.OktaAuthCallback
import app.callbacks.AuthController
import app.di.core.ForterTracker
import app.ids.StringRes
import app.lifecycle2.OnceValue
import app.session.SessionCookieStore
import analytics.PageInfoProvider
import dagger.Lazy
import java.lang.ref.WeakReference
import login.AccountType
import onboarding.OnboardingState
import amplitude.AmplitudeEventLogger
import session.SessionManager
import user.UserController

class SocialLoginViewModel(
    userController: Lazy<UserController>,
    authController: Lazy<AuthController>,
    private val onboardingState: OnboardingState,
    private val rmnAnalytics: PageInfoProvider,
    private val forterTracker: ForterTracker,
    private val amplitudeEventLogger: AmplitudeEventLogger
) : BaseAuthViewModel(userController, authController) {

    /**
     * Every login outcome, success or failure, is posted here by handleResult.
     */
    private val loginResult = MutableLiveData<OnceValue<SocialLoginResult>>()
    private val socialOutcome = MutableLiveData<OnceValue<SocialLoginResult>>()
    /**
     * Filled by updateLoginUi with postValue, so updates may be requested from any thread.
     */
    private val uiModel = MutableLiveData<LoginUiModel>()

    // Passed to the auth controller on every social sign-up.
    private val signupFlag = true

    /**
     * Not cached: every branch below reads the current mode, so toggleSignupMode or
     * setOnboardingCompleted takes effect on the next call.
     */
    fun isSignup(): Boolean = onboardingState.isSignup

    fun getLoginUi(): LiveData<LoginUiModel> = uiModel

    fun getLoginResult(): LiveData<OnceValue<SocialLoginResult>> = loginResult

    fun getSocialOutcome(): LiveData<OnceValue<SocialLoginResult>> = socialOutcome

    /**
     * The email permission must be among those granted in this login. Otherwise a
     * permissions-declined failure is posted and the controller is not called. Sign-up mode also
     * passes signupFlag.
     */
    fun onFacebookLoginSuccess(result: LoginResult) {
        ensureUserLoaded()
        if (result.recentlyGrantedPermissions.contains("email")) {
            if (isSignup()) {
                getAuthController().get()
                    .loginWithAccessToken(result.accessToken.token, signupFlag, FacebookAuthCallback())
            } else {
                getAuthController().get()
                    .loginWithAccessTokenOnly(result.accessToken.token, FacebookAuthCallback())
            }
        } else {
            logSocialError("facebook", "SocialUserDeclinedPermissionsError")
            handleResult(
                SocialLoginResult(
                    false,
                    StringRes.facebook_login,
                    StringRes.permissions_declined_title,
                    StringRes.permissions_declined_message
                )
            )
        }
    }

    /**
     * The outcome arrives through OktaLoginCallback. The activity is held only weakly.
     */
    fun startFacebookLogin(activity: WeakReference<Activity>) {
        getAuthController().get().loginWithFacebook(
            OktaLoginCallback("facebook", AccountType.FACEBOOK),
            onboardingState.isSecureAuth,
            activity
        )
    }

    /**
     * getResult throws ApiException when sign-in failed. The !! operators throw if the account or
     * its id token is null. The catch handles all of these the same way.
     */
    fun onGoogleSignInResult(googleSignInAccountTask: Task<GoogleSignInAccount>) {
        ensureUserLoaded()
        try {
            // Example: a task whose account has a null id token throws here and ends in the
            // generic Google error result.
            val idToken = googleSignInAccountTask.getResult(ApiException::class.java)!!.getIdToken()
            if (isSignup()) {
                getAuthController().get().loginWithSocialIdToken(idToken!!, signupFlag, GoogleAuthCallback())
            } else {
                getAuthController().get().loginWithIdToken(idToken!!, GoogleAuthCallback())
            }
        } catch (e: Exception) {
            logSocialError("google", e.message)
            handleResult(
                SocialLoginResult(
                    false,
                    StringRes.google_login,
                    StringRes.social_error_title,
                    StringRes.social_error_message
                )
            )
        }
    }

    fun startGoogleLogin(activity: WeakReference<Activity>) {
        getAuthController().get().loginWithGoogle(
            OktaLoginCallback("google", AccountType.GOOGLE),
            onboardingState.isSecureAuth,
            activity
        )
    }

    /**
     * A grant does nothing here. Only a refusal posts the permissions-declined result.
     */
    fun onFacebookPermissionsResult(granted: Boolean) {
        if (!granted) {
            logSocialError("facebook", "SocialUserDeclinedPermissionsError")
            handleResult(
                SocialLoginResult(
                    false,
                    StringRes.facebook_login,
                    StringRes.permissions_declined_title,
                    StringRes.permissions_declined_message
                )
            )
        }
    }

    /**
     * Logs the SDK's message and posts the generic Facebook error.
     */
    fun onFacebookLoginError(error: FacebookException) {
        logSocialError("facebook", error.message)
        handleResult(
            SocialLoginResult(
                false,
                StringRes.facebook_login,
                StringRes.social_error_title,
                StringRes.social_error_message
            )
        )
    }

    /**
     * Writes onboardingState.isEmailSignup.
     */
    fun setOnboardingPending(value: Boolean) {
        onboardingState.isEmailSignup = value
    }

    /**
     * Writes onboardingState.isSignup directly. Unlike toggleSignupMode, it neither refreshes the
     * UI model nor tracks a page view.
     */
    fun setOnboardingCompleted(value: Boolean) {
        onboardingState.isSignup = value
    }

    /** `errorResId != null && !isSignup()` */
    fun isSignupErrorVisible(errorResId: Int?): Boolean {
        return errorResId != null && !isSignup()
    }

    /**
     * The mode is flipped first, so both the labels and the page view reflect the new mode.
     * Example: from sign-in, this posts the sign-up labels and tracks "/signup".
     */
    fun toggleSignupMode() {
        onboardingState.isSignup = !isSignup()
        updateLoginUi()
        trackAuthPageView()
    }

    fun trackTapEvent(target: String) {
        rmnAnalytics.trackEvent(ClickPageEvent2(target))
    }

    /**
     * Returns quietly when there is no user info or uuid, so the tracker is only told about a
     * known user.
     */
    fun handleLoggedInUser() {
        ensureUserLoaded()
        val uuidOrNull = getUserController().get().userInfo?.uuid ?: return
        forterTracker.login(uuidOrNull)
    }

    fun refreshLoginUi() {
        updateLoginUi()
    }

    /**
     * In sign-up mode the labels are listed explicitly. In sign-in mode the LoginUiModel defaults
     * already hold the sign-in labels.
     */
    private fun updateLoginUi() {
        uiModel.postValue(
            if (isSignup()) {
                LoginUiModel(
                    StringRes.sign_up,
                    StringRes.facebook_login,
                    StringRes.google_login,
                    StringRes.has_account_prompt,
                    StringRes.sign_in,
                    true
                )
            } else {
                LoginUiModel()
            }
        )
    }

    /**
     * Only successes trigger the tracker login. Failures are just posted.
     */
    private fun handleResult(socialLoginResult: SocialLoginResult) {
        if (socialLoginResult.isSuccess()) {
            handleLoggedInUser()
        }
        loginResult.postValue(OnceValue(socialLoginResult))
    }

    /** Maps the cause of a failed social login to the error message shown to the user. */
    private fun resolveErrorTitle(exception: Exception): Int {
        val cause = exception.cause
        return when {
            cause is SocialUserMissingEmailConflictException -> StringRes.missing_email_conflict_message
            cause is PrimaryOrVerifiedEmailExistsException -> StringRes.email_exists_message
            cause is SocialUserEmailUnverifiedException -> StringRes.email_unverified_message
            cause is SocialUserEmailUnavailableException -> StringRes.email_unavailable_message
            cause is SocialUserDeclinedPermissionsException -> StringRes.permissions_declined_message
            else -> StringRes.social_error_message
        }
    }

    private fun logSocialError(type: String, reason: String?) {
        // Example: in sign-in mode with type "google" and reason "x", this logs social_login_error
        // with {type: google, reason: x}. A null reason leaves the reason key out.
        val event = if (isSignup()) "social_signup_error" else "social_login_error"
        val props = if (reason != null) {
            mapOf("type" to type, "reason" to reason)
        } else {
            mapOf("type" to type)
        }
        amplitudeEventLogger.logEvent(event, props)
    }

    /** The login screen is shown again: its page view is tracked. */
    fun onResume() = trackAuthPageView()

    /**
     * The path and page name follow the current mode.
     */
    private fun trackAuthPageView() {
        if (isSignup()) {
            rmnAnalytics.trackEvent(PageViewEvent("/signup", "signup"))
        } else {
            rmnAnalytics.trackEvent(PageViewEvent("/signin", "signin"))
        }
    }

    /**
     * Used by the Facebook token route. The sign-up or sign-in event is tracked before the success
     * result is posted.
     */
    private inner class FacebookAuthCallback :
        AuthCallback<SessionCookieStore, AuthActionException> {
        override fun onSuccess(result: SessionCookieStore) {
            if (isSignup()) {
                rmnAnalytics.trackEvent(SignUpEvent("facebook"))
            } else {
                rmnAnalytics.trackEvent(SignInEvent("facebook"))
            }
            handleResult(SocialLoginResult())
        }

        /**
         * The error message shown comes from the exception's cause through resolveErrorTitle.
         */
        override fun onError(exception: AuthActionException) {
            logSocialError("facebook", exception.message)
            handleResult(
                SocialLoginResult(
                    false,
                    StringRes.facebook_login,
                    StringRes.social_error_title,
                    resolveErrorTitle(exception)
                )
            )
        }
    }

    /**
     * Same flow as FacebookAuthCallback, for Google id tokens.
     */
    private inner class GoogleAuthCallback :
        AuthCallback<SessionCookieStore, AuthActionException> {
        override fun onSuccess(result: SessionCookieStore) {
            if (isSignup()) {
                rmnAnalytics.trackEvent(SignUpEvent("google"))
            } else {
                rmnAnalytics.trackEvent(SignInEvent("google"))
            }
            handleResult(SocialLoginResult())
        }

        override fun onError(exception: AuthActionException) {
            logSocialError("google", exception.message)
            handleResult(
                SocialLoginResult(
                    false,
                    StringRes.google_login,
                    StringRes.social_error_title,
                    resolveErrorTitle(exception)
                )
            )
        }
    }

    /**
     * Used by both full Okta flows. eventTarget names the provider in analytics, and accountType
     * picks the error label and the logged type.
     */
    private inner class OktaLoginCallback(
        private val eventTarget: String,
        private val accountType: AccountType
    ) : OktaAuthCallback<SessionManager, OktaAuthActionException> {

        /**
         * The success result is posted first, then the analytics event is tracked. Then the user
         * is loaded and its uuid, if present, goes to forterTracker.
         */
        override fun onSuccess(result: SessionManager) {
            super.onSuccess(result)
            handleResult(SocialLoginResult())
            if (isSignup()) {
                rmnAnalytics.trackEvent(SignUpEvent(eventTarget))
            } else {
                rmnAnalytics.trackEvent(SignInEvent(eventTarget))
            }
            ensureUserLoaded()
            val uuidOrNull = getUserController().get().userInfo?.uuid ?: return
            forterTracker.login(uuidOrNull)
        }

        override fun onError(exception: OktaAuthActionException) {
            super.onError(exception)
            // The logged type is the enum constant's name, for example "GOOGLE".
            logSocialError(accountType.name, exception.message)
            // Any account type other than GOOGLE or FACEBOOK falls back to the Google label.
            val msgRes = when (accountType) {
                AccountType.GOOGLE -> StringRes.google_login
                AccountType.FACEBOOK -> StringRes.facebook_login
                else -> StringRes.google_login
            }
            handleResult(
                SocialLoginResult(
                    false,
                    msgRes,
                    StringRes.social_error_title,
                    StringRes.social_error_message
                )
            )
        }
    }

    /**
     * Defaults describe a success. Failures carry the provider label plus title and message
     * resource ids, read through the explicit getters.
     */
    data class SocialLoginResult(
        private val success: Boolean = true,
        private val logInType: Int? = null,
        private val errorTitle: Int = StringRes.social_error_title,
        private val errorMessage: Int = StringRes.social_error_message
    ) {
        fun isSuccess(): Boolean = success
        fun getLogInType(): Int? = logInType
        fun getErrorTitle(): Int = errorTitle
        fun getErrorMessage(): Int = errorMessage
    }

    /**
     * All defaults describe the sign-in screen, which updateLoginUi relies on for sign-in mode.
     */
    data class LoginUiModel(
        val loginHeader: Int = StringRes.sign_in,
        val facebookBtnText: Int = StringRes.facebook_login,
        val googleBtnText: Int = StringRes.google_login,
        val toggleText: Int = StringRes.no_account_prompt,
        val toggleBtnText: Int = StringRes.sign_up,
        val isSignup: Boolean = false
    )

    companion object
}
