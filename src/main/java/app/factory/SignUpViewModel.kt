/*
 * Supports an email-verification step after sign-up. It shows the account email masked, checks the
 * typed code's length, verifies the code through the controller's PIN login and sends a message to
 * the stored email again. Errors from verifying and resending go to their own LiveData, where a
 * posted null signals success.
 */
package app.factory

import text.TextUtils2
import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.action.AuthCallback
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.callbacks.AuthController
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import dagger.Lazy
import onboarding.OnboardingState
import user.UserController

class SignUpViewModel(
    userController: Lazy<UserController>,
    authController: Lazy<AuthController>,
    private val rmnAnalytics: PageInfoProvider,
    private val onboardingState: OnboardingState
) : BaseAuthViewModel(userController, authController) {

    @JvmField val verifyError: MutableLiveData<AuthActionException> = MutableLiveData()
    @JvmField val resendError: MutableLiveData<AuthActionException> = MutableLiveData()
    @JvmField val codeValid = MutableLiveData<Boolean>()

    /**
     * Falls back to an empty string when the user controller has no user id, and an empty email
     * makes resendActivationLink return without doing anything.
     */
    val email: String
        get() = getUserController().get().getUserId() ?: ""

    /**
     * Renames the property getter on the JVM so that it does not clash with the explicit
     * getMaskedEmail() function below.
     */
    @get:JvmName("maskedEmailValue")
    val maskedEmail: String
        get() = TextUtils2.mask(email)

    fun getMaskedEmail(): String = maskedEmail

    private fun isValidCode(code: String): Boolean {
        // Only the length is checked: "12345" fails, while "123456" and "abcdefg" both pass.
        return code.length >= 6
    }

    fun resendActivationLink() {
        ensureUserLoaded()
        val email = email
        if (email.isEmpty()) return
        // The message goes out through the controller's sendPasswordResetEmail call; a success
        // clears resendError by posting null.
        getAuthController().get().sendPasswordResetEmail(email, object : AuthCallback<SessionCookieStore, AuthActionException> {
            override fun onSuccess(result: SessionCookieStore) {
                super.onSuccess(result)
                resendError.value = null
            }

            override fun onError(exception: AuthActionException) {
                super.onError(exception)
                resendError.value = exception
            }
        })
    }

    fun onCodeChanged(code: String) {
        codeValid.value = isValidCode(code)
    }

    fun getCodeValid(): LiveData<Boolean> {
        return codeValid
    }

    fun skip() {
        rmnAnalytics.onEvent(ClickPageEvent2("skip"))
        // Logs the skip click first, then tells the onboarding state to skip email verification.
        onboardingState.skipEmailVerification()
    }

    fun navigateToVerifyAccount() {
        rmnAnalytics.onEvent(PageViewEvent("/verifyaccount", "verifyaccount"))
    }

    fun verifyCode(code: String) {
        ensureUserLoaded()
        getAuthController().get().loginWithPin(code, object : AuthCallback<SessionCookieStore, AuthActionException> {
            override fun onSuccess(result: SessionCookieStore) {
                super.onSuccess(result)
                verifyError.value = null
            }

            override fun onError(exception: AuthActionException) {
                super.onError(exception)
                verifyError.value = exception
            }
        })
    }

    fun getResendError(): LiveData<AuthActionException> {
        return resendError
    }

    fun getVerifyError(): LiveData<AuthActionException> {
        return verifyError
    }
}
