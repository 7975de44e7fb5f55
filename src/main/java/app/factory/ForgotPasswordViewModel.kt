/*
 * Drives a forgot-password screen. Each edit to the email field is checked against the platform
 * email pattern and posted to emailValid. requestPasswordReset sends the reset through one of two
 * AuthController calls, chosen by the okta_auth_enabled remote-config flag. Both callback paths
 * end by posting a ForgotPasswordResult to resetResult, which carries the exception only on
 * failure, and failures are also logged to Amplitude.
 */
package app.factory

import androidx.core.util.PatternsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.action.AuthCallback
import app.auth.OktaAuthCallback
import app.callbacks.AuthController
import app.ids.StringRes
import app.session.SessionCookieStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import dagger.Lazy
import amplitude.AmplitudeEventLogger
import session.SessionManager
import user.UserController

/**
 * A ViewModel that supports validating and requesting a user password
 * reset via email.
 */
class ForgotPasswordViewModel(
    userController: Lazy<UserController>,
    authController: Lazy<AuthController>,
    private val remoteConfig: FirebaseRemoteConfig,
    private val amplitudeEventLogger: AmplitudeEventLogger
) : BaseAuthViewModel(userController, authController) {
    /**
     * Written by onEmailChanged and read through getEmailValid; it holds no value until the first
     * edit.
     */
    @JvmField val emailValid: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * A result whose exception is null marks success; the screen picks the success or failure
     * message from the same object.
     */
    @JvmField val resetResult: MutableLiveData<ForgotPasswordResult> = MutableLiveData()

    private fun isEmailValid(email: String): Boolean {
        return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun getResetResult(): LiveData<ForgotPasswordResult> {
        return resetResult
    }

    fun getEmailValid(): LiveData<Boolean> {
        return emailValid
    }

    /**
     * The reason may be null, and it is put into the event map as it is.
     */
    fun logResetError(reason: String?) {
        amplitudeEventLogger.logEvent("send_reset_password_error", mapOf("reason" to reason))
    }

    /**
     * Data class to provide messages to display a text message for reset result.
     */
    data class ForgotPasswordResult(
        val exception: Exception? = null,
        val successMessageFormat: Int = StringRes.message_reset_success,
        val errorMessage: Int = StringRes.message_reset_fail
    ) {
        // The screen's names for the failure and the two messages.
        val error: Exception? get() = exception
        val successMessageRes: Int get() = successMessageFormat
        val errorMessageRes: Int get() = errorMessage
    }

    /**
     * The flag is read on every call, so a change to the active remote-config value takes effect
     * at the next request. The email is not validated here.
     */
    fun requestPasswordReset(email: String) {
        ensureUserLoaded()
        if (remoteConfig.getBoolean("okta_auth_enabled")) {
            getAuthController().get().requestPasswordResetOkta(
                email,
                object : OktaAuthCallback<SessionManager, OktaAuthActionException> {
                    override fun onSuccess(result: SessionManager) {
                        super.onSuccess(result)
                        // The default arguments give the stock success and failure message ids
                        // with no exception, so a null exception means success.
                        resetResult.value = ForgotPasswordResult()
                    }

                    override fun onError(exception: OktaAuthActionException) {
                        super.onError(exception)
                        resetResult.value = ForgotPasswordResult(exception)
                        // This path falls back to toString() when the message is null, so the
                        // logged reason here is never null; the non-Okta path below logs the
                        // message even when it is null.
                        logResetError(exception.message ?: exception.toString())
                    }
                }
            )
        } else {
            getAuthController().get().requestPasswordReset(
                email,
                object : AuthCallback<SessionCookieStore, AuthActionException> {
                    override fun onSuccess(result: SessionCookieStore) {
                        super.onSuccess(result)
                        resetResult.value = ForgotPasswordResult()
                    }

                    override fun onError(exception: AuthActionException) {
                        super.onError(exception)
                        resetResult.value = ForgotPasswordResult(exception)
                        logResetError(exception.message)
                    }
                }
            )

        }
    }

    fun onEmailChanged(email: String) {
        emailValid.value = isEmailValid(email)
    }
}
