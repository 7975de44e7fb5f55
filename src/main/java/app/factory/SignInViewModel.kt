/*
 * Backs an email sign-in and sign-up screen. Field edits update emailValid and passwordValid,
 * which are combined into formValid. submit and signIn route the credentials to one of several
 * AuthController calls, depending on sign-up mode, the okta_auth_enabled remote-config flag and
 * whether reCAPTCHA may be bypassed. Every login call reports back through AuthSignInCallback or
 * OktaSignInCallback, which post to the shared success and error LiveData and send an analytics
 * sign-in or sign-up event. On success they also pass the user's uuid to the Forter tracker. When
 * a token is needed, signIn only posts recaptchaRequired, and the screen must come back through
 * loginWithRecaptcha with a token.
 */
package app.factory

import androidx.core.util.PatternsCompat
import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.action.AuthCallback
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.SignInEvent
import app.analytics.event.SignUpEvent
import app.auth.OktaAuthCallback
import app.callbacks.AuthController
import app.di.core.ForterTracker
import app.geo.RecaptchaBypassChecker
import app.lifecycle2.OnceAction
import app.lifecycle2.OnceValue
import app.session.SessionCookieStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.preferences.DebugPrefs
import dagger.Lazy
import onboarding.OnboardingState
import amplitude.AmplitudeEventLogger
import session.SessionManager
import user.UserController

/**
 * A ViewModel that supports validating and sign in login credentials.
 */
class SignInViewModel(
    userController: Lazy<UserController>,
    authController: Lazy<AuthController>,
    private val debugPrefs: DebugPrefs,
    private val environment: Environment2,
    private val onboardingState: OnboardingState,
    private val rmnAnalytics: PageInfoProvider,
    private val forterTracker: ForterTracker,
    private val amplitudeEventLogger: AmplitudeEventLogger,
    private val remoteConfig: FirebaseRemoteConfig
) : BaseAuthViewModel(userController, authController) {

    val emailValid = MutableLiveData<Boolean>()
    val getEmailValid: LiveData<Boolean> = emailValid

    val passwordValid = MutableLiveData<Boolean>()
    val getPasswordValid: LiveData<Boolean> = passwordValid

    val formValid = MutableLiveData<Boolean>()
    val getFormValid: LiveData<Boolean> = formValid

    val loginError = MutableLiveData<OnceValue<Exception>>()
    val getLoginErrorEvent: LiveData<OnceValue<Exception>> = loginError

    private val oktaLoginResult = MutableLiveData<OnceAction>()
    val getOktaLoginResult: LiveData<OnceAction> = oktaLoginResult

    private val loginResult = MutableLiveData<OnceAction>()
    val getLoginResult: LiveData<OnceAction> = loginResult

    private val signInPending = MutableLiveData<OnceAction>()
    val getSignInPending: LiveData<OnceAction> = signInPending

    val activationSent: MutableLiveData<OnceValue<Boolean>> = MutableLiveData()

    private fun isEmailValid(email: String): Boolean {
        return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Sign-up defers to the controller's password-length rule, while sign-in only rejects null or
     * empty input. So "a" passes for sign-in but may fail for sign-up.
     */
    private fun isPasswordValid(password: String?): Boolean {
        ensureUserLoaded()
        return if (isSignUp) {
            getAuthController().get().isPasswordLengthValid(password)
        } else {
            !password.isNullOrEmpty()
        }
    }

    /**
     * Read from the shared onboarding state on every access, so a setSignUp call changes
     * validation, routing, analytics event names and error event names from then on.
     */
    val isSignUp: Boolean get() = onboardingState.isEmailSignup

    /**
     * An unset LiveData counts as invalid, since null == true is false; for example, a valid email
     * before any password edit still gives false.
     */
    private fun updateFormValid() {
        // The form is valid only when both the email and the password are valid.
        formValid.value = emailValid.value == true && (passwordValid.value == true)
    }

    fun setSignUp(isSignUp: Boolean) {
        onboardingState.isEmailSignup = isSignUp
    }

    fun navigateToEmailSignUp() {
        rmnAnalytics.onEvent(ClickPageEvent2("email"))
    }

    fun navigateToSignIn() {
        rmnAnalytics.onEvent(PageViewEvent("/signin", "signin"))
    }

    /**
     * Handles the non-Okta email login calls. Its success posts to oktaLoginResult just as the
     * Okta path does, so the screen watches one success stream for both.
     */
    private inner class AuthSignInCallback : AuthCallback<SessionCookieStore, AuthActionException> {

        override fun onSuccess(result: SessionCookieStore) {
            super.onSuccess(result)
            oktaLoginResult.value = OnceAction()
            // isSignUp is read when the response arrives, not when the request was sent.
            if (isSignUp) {
                rmnAnalytics.onEvent(SignUpEvent("email"))
            } else {
                rmnAnalytics.onEvent(SignInEvent("email"))
            }
            // Grab the user info for the Forter login
            ensureUserLoaded()
            // The Forter login runs only when the user controller already has user info with a
            // uuid; otherwise it is skipped without any error.
            getUserController().get().userInfo?.uuid?.let {
                forterTracker.login(it)
            }
        }

        override fun onError(exception: AuthActionException) {
            super.onError(exception)
            reportLoginError(exception.message)
            loginError.value = OnceValue(exception)
        }
    }

    /**
     * Keeps the submitted email and writes it to onboardingState on success and on error;
     * signInWithOnboardingEmail later reads that email to resend activation.
     */
    private inner class OktaSignInCallback(private val email: String) : OktaAuthCallback<SessionManager, OktaAuthActionException> {

        override fun onSuccess(result: SessionManager) {
            super.onSuccess(result)
            onboardingState.email = email
            oktaLoginResult.value = OnceAction()
            if (isSignUp) {
                rmnAnalytics.onEvent(SignUpEvent("email"))
            } else {
                rmnAnalytics.onEvent(SignInEvent("email"))
            }
            // Grab the user info for the Forter login
            ensureUserLoaded()
            getUserController().get().userInfo?.uuid?.let {
                forterTracker.login(it)
            }
        }

        override fun onError(exception: OktaAuthActionException) {
            super.onError(exception)
            onboardingState.email = email
            reportLoginError(exception.message)
            loginError.value = OnceValue(exception)
        }
    }

    /**
     * Sign-up mode returns right after its single login call and never asks for reCAPTCHA. Sign-in
     * with Okta off either logs in directly with a placeholder token, when the bypass check allows
     * it, or stops after posting loginResult so the screen can obtain a token.
     */
    fun signIn(email: String, password: String) {
        val oktaEnabled = remoteConfig.getBoolean("okta_auth_enabled")
        // Sign up
        if (isSignUp) {
            ensureUserLoaded()
            if (oktaEnabled) {
                getAuthController().get().loginWithOktaCredentials(email, password, OktaSignInCallback(email))
            } else {
                getAuthController().get().loginWithEmailRemember(email, password, true, AuthSignInCallback())
            }
            return
        }
        // Sign in
        if (oktaEnabled) {
            signInWithOkta(email, password)
        } else {
            // The bypass decision depends only on the environment and the debug preferences. When
            // it is true, a fixed string is sent in place of a real reCAPTCHA token.
            val bypass = RecaptchaBypassChecker.shouldBypassRecaptcha(environment, debugPrefs)
            if (bypass) {
                // Bypass recaptcha
                signInWithAuth(email, password, "anyTokenWillDo")
            } else {
                loginResult.value = OnceAction()
            }
        }
    }

    fun onSignInFailure(e: Exception) {
        reportLoginError(e.message)
        loginError.value = OnceValue(e)
    }

    private fun signInWithOkta(email: String, password: String?) {
        ensureUserLoaded()
        getAuthController().get().loginWithEmailOkta(email, password, OktaSignInCallback(email))
    }

    // Signs in with a recaptcha token
    fun signInWithRecaptcha(email: String, password: String, recaptchaToken: String) {
        // Posted before the request starts, so showProgress observers hear of it while the
        // callback is still pending.
        signInPending.value = OnceAction()
        signInWithAuth(email, password, recaptchaToken)
    }

    fun signInWithOnboardingEmail() {
        // Uses the email saved by OktaSignInCallback and, unlike the other login calls, does not
        // call ensureUserLoaded first. activationSent gets true on success; on error it gets
        // false, after the reason is logged.
        getAuthController().get().loginWithOktaEmail(onboardingState.email, object : OktaAuthCallback<SessionManager, OktaAuthActionException> {
            override fun onSuccess(result: SessionManager) {
                super.onSuccess(result)
                activationSent.value = OnceValue(true)
            }

            override fun onError(exception: OktaAuthActionException) {
                super.onError(exception)
                reportActivationError(exception.message ?: exception.toString())
                activationSent.value = OnceValue(false)
            }
        })
    }

    private fun signInWithAuth(email: String, password: String?, recaptchaToken: String?) {
        ensureUserLoaded()
        getAuthController().get().loginWithEmail(email, password, recaptchaToken, AuthSignInCallback())
    }

    fun reportActivationError(reason: String?) {
        amplitudeEventLogger.logEvent("send_activation_link_error", mapOf("reason" to reason))
    }

    private fun reportLoginError(reason: String?) {
        // The event name follows the current mode. A null reason logs the event with no properties
        // rather than with a null value.
        val eventType = if (isSignUp) "email_signup_error" else "email_login_error"
        if (reason != null) {
            amplitudeEventLogger.logEvent(eventType, mapOf("reason" to reason))
        } else {
            amplitudeEventLogger.logEvent(eventType)
        }
    }

    // The e-mail login screen's names for the results above: a sign-in that succeeded, one that
    // waits for a reCAPTCHA token, one that was sent, and the activation mail sent again.
    val loginSuccess: LiveData<OnceAction> get() = getOktaLoginResult

    val recaptchaRequired: LiveData<OnceAction> get() = getLoginResult

    val showProgress: LiveData<OnceAction> get() = getSignInPending

    val resetEmailSent: LiveData<OnceValue<Boolean>> get() = activationSent

    fun submit(email: String, password: String) = signIn(email, password)

    fun loginWithRecaptcha(email: String, password: String, recaptchaToken: String) =
        signInWithRecaptcha(email, password, recaptchaToken)

    fun onRecaptchaError(e: Exception) = onSignInFailure(e)

    fun onLoginClicked() = navigateToEmailSignUp()

    fun retry() = signInWithOnboardingEmail()

    fun setSignUpMode(isSignUp: Boolean) = setSignUp(isSignUp)

    /** Forgets the checks of the form, for a form that starts again. */
    fun reset() {
        // Sets explicit false values, so observers get an update even for fields that were never
        // edited.
        emailValid.value = false
        passwordValid.value = false
        formValid.value = false
    }

    fun onEmailChanged(email: String) {
        emailValid.value = isEmailValid(email)
        updateFormValid()
    }

    fun onPasswordChanged(password: String) {
        // Each edit recomputes formValid from both stored flags, so the result reflects the last
        // known state of the other field.
        passwordValid.value = isPasswordValid(password)
        updateFormValid()
    }
}
