/*
 * Works out which email address an activation link goes to, shows it masked, sends the link
 * through the auth controller and reports the outcome. The address is fixed when the object is
 * built, and sendActivationLink does nothing while it is empty. The Okta callback either clears
 * activationError or stores the failure in it and logs an analytics event. skipVerification and
 * openVerifyAccount only update the session, the onboarding state or the page tracking.
 */
package app.factory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import text.TextUtils2
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.auth.OktaAuthCallback
import app.callbacks.AuthController
import analytics.PageInfoProvider
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import dagger.Lazy
import onboarding.OnboardingState
import amplitude.AmplitudeEventLogger
import session.SessionManager
import user.UserController

class ActivationViewModel(
    userController: Lazy<UserController>,
    authController: Lazy<AuthController>,
    private val rmnAnalytics: PageInfoProvider,
    private val onboardingState: OnboardingState,
    private val amplitudeEventLogger: AmplitudeEventLogger
) : BaseAuthViewModel(userController, authController) {

    private val email: String = when {
        onboardingState.email.length > 0 -> onboardingState.email
        // isNullOrEmpty is true for a null userInfo as well as a null or empty email, so the else
        // branch runs only after both passed this check.
        userController.get().userInfo?.email.isNullOrEmpty() -> ""
        else -> userController.get().userInfo!!.email!!
    }

    /**
     * Null means no failure: either nothing has been sent yet or the last send succeeded.
     */
    @JvmField val activationError: MutableLiveData<OktaAuthActionException?> = MutableLiveData()

    fun getActivationError(): LiveData<OktaAuthActionException?> = activationError

    fun getMaskedEmail(): String = TextUtils2.mask(email)

    /**
     * The property's default JVM getter would be named getMaskedEmail and clash with the function
     * above, so it is renamed.
     */
    @get:JvmName("maskedEmailValue")
    val maskedEmail: String get() = getMaskedEmail()

    fun logActivationError(errorMessage: String?) {
        amplitudeEventLogger.logEvent("send_activation_link_error", mapOf("reason" to errorMessage))
    }

    fun sendActivationLink() {
        ensureUserLoaded()
        // With no address, no request is made and activationError keeps its previous value.
        if (email.isEmpty()) return
        getAuthController().get().loginWithOktaEmail(
            email,
            object : OktaAuthCallback<SessionManager, OktaAuthActionException> {
                override fun onSuccess(result: SessionManager) {
                    super.onSuccess(result)
                    // setValue, unlike postValue, must run on the main thread, so this callback
                    // has to be delivered there.
                    activationError.setValue(null)
                }

                override fun onError(exception: OktaAuthActionException) {
                    super.onError(exception)
                    // Uses toString when the exception has no message, so the logged reason is
                    // never null.
                    logActivationError(exception.message ?: exception.toString())
                    activationError.setValue(exception)
                }
            }
        )
    }

    /**
     * The Okta session info is refreshed before the skip is tracked and recorded in onboarding
     * state.
     */
    fun skipVerification() {
        getAuthController().get().updateOktaSessionInfo()
        rmnAnalytics.trackEvent(ClickPageEvent2("skip"))
        onboardingState.skipEmailVerification()
    }

    fun openVerifyAccount() {
        rmnAnalytics.trackEvent(PageViewEvent("/verifyaccount", "verifyaccount"))
    }
}
