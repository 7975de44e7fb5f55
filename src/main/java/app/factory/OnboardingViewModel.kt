/*
 * Drives onboarding navigation by pushing fragment IDs into a LiveData that the UI observes.
 * setRequirements records which options this run needs (JWT sign-in, secure login, location, email
 * verification, Okta), and it must run before nextDestination, because locationAccess is lateinit.
 * proceed, onAuthenticated and continueAsGuest all go through postDestination, which either maps
 * an explicit screen or asks nextDestination for the highest-priority unmet step. The Okta
 * remote-config flag is re-read at each decision and picks the Okta or the classic verification
 * screen. canProceed checks the same requirements against AuthGate to decide whether onboarding
 * may end.
 */
package app.factory

import android.os.Bundle
import analytics.PageInfoProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.auth.AuthGate
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.callbacks.AuthController
import app.geo.Logger.logDebug
import app.ids.IdRes
import app.navigation.OnboardingState as LocationAccess
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.authentication.data.OnboardingPrefs
import dagger.Lazy
import onboarding.OnboardingState
import onboarding.OnboardingOption
import onboarding.OnboardingScreen
import push.PushNotifier
import user.UserController
import java.util.EnumSet

class OnboardingViewModel(
    userController: Lazy<UserController>,
    authController: Lazy<AuthController>,
    private val authStatus: AuthGate,
    private val notifications: PushNotifier,
    private val remoteConfig: FirebaseRemoteConfig,
    private val onboardingPrefs: OnboardingPrefs,
    private val onboardingState: OnboardingState,
    private val rmnAnalytics: PageInfoProvider
) : BaseAuthViewModel(userController, authController) {

    /**
     * Holds the last result of nextDestination and is read by isNextStepSkippable; it is null
     * before the first call and when no step remains.
     */
    private var pendingDestination: Int? = null
    /**
     * Reading this before setRequirements throws UninitializedPropertyAccessException.
     */
    private lateinit var locationAccess: LocationAccess

    /**
     * Defaults to true, so until setRequirements runs, canProceed still demands a signed-in user.
     */
    private var requiresJwt = true
    private var requiresOktaAuth = false
    private var requiresSecureLogin = false
    private var requiresLocation = false
    private var requiresEmailVerified = false
    private var continuedAsGuest = false
    private var progressCurrent: Int? = null
    private var progressTotal: Int? = null
    /**
     * Refreshed from remote config in setRequirements, stepDestination and nextDestination, so a
     * change to the flag between steps takes effect on the next decision.
     */
    private var oktaEnabled = false



    /**
     * Written with setValue, which LiveData only allows on the main thread; a null value means
     * there is no further onboarding step.
     */
    private val destination = MutableLiveData<Int>()

    private fun isEmailVerified(): Boolean = authStatus.hasEnrollment()

    fun meetsOktaRequirement() = authStatus.canUseOkta()

    fun meetsSecureLoginRequirement(): Boolean = authStatus.hasAuthAccess()

    fun meetsJwtRequirement(): Boolean = authStatus.isSignedIn()

    fun getHasShownOnboarding(): Boolean? = onboardingPrefs.getHasShownOnboarding().get()

    @get:JvmName("hasShownOnboardingValue")
    val hasShownOnboarding: Boolean? get() = getHasShownOnboarding()

    /** A step is done (signed in, verified or skipped): the next one, or the end of onboarding. */
    fun proceed() = postDestination()

    fun onAuthenticated() = postDestination()

    fun onForgotPasswordClicked() {
        trackEvent("forgot password")
        destination.setValue(IdRes.forgotPasswordFragment)
    }

    fun isUserAuthenticated() = getUserController().get().isLoggedIn()

    fun areNotificationsEnabled(): Boolean = notifications.isSystemNotificationsEnabled

    /**
     * An explicit route always maps to a fragment ID, so nextDestination runs only when route is
     * null. For example, JOIN_NOW posts loginFragment, and no argument posts whatever step is
     * still unmet.
     */
    fun postDestination(route: OnboardingScreen? = null) {
        destination.setValue(route?.let { stepDestination(it) } ?: nextDestination())
    }

    /**
     * Each clause passes when its option is not required or is already satisfied. For example,
     * with requiresJwt true and no signed-in user, the result is false whatever the other clauses
     * say.
     */
    fun canProceed(): Boolean =
        (!requiresJwt || meetsJwtRequirement()) &&
                (!requiresSecureLogin || meetsSecureLoginRequirement()) &&
                (!requiresLocation || locationAccess.isReady()) &&
                (!requiresEmailVerified || isEmailVerified())  &&
                (!requiresOktaAuth || meetsOktaRequirement())

    /**
     * A value of zero is later reported as null by getProgressCurrent and getProgressTotal.
     */
    fun setProgress(current: Int, total: Int) {
        progressCurrent = current
        progressTotal = total
    }

    /**
     * Every flag is overwritten on each call, but skipEmailVerification is only ever triggered,
     * never undone, when the option is absent.
     */
    fun setRequirements(locationAccess: LocationAccess, requirements: EnumSet<OnboardingOption>) {
        this.locationAccess = locationAccess
          requiresJwt = requirements.contains(OnboardingOption.JWT)
         requiresOktaAuth = requirements.contains(OnboardingOption.OKTA_JWT)
        requiresSecureLogin = requirements.contains(OnboardingOption.JWTS)
        requiresLocation = requirements.contains(OnboardingOption.LOCATION)
        requiresEmailVerified = requirements.contains(OnboardingOption.EMAIL_VERIFIED)
        oktaEnabled = remoteConfig.getBoolean("okta_auth_enabled")
        if (requirements.contains(OnboardingOption.SKIP_EMAIL_VERIFICATION))
            onboardingState.skipEmailVerification()
        onboardingState.isSecureAuth = requiresSecureLogin
    }

    /**
     * Returns true unless the pending step is account verification or secure login is required. A
     * pending oktaVerificationFragment still counts as skippable when secure login is not
     * required.
     */
    fun isNextStepSkippable() : Boolean {
        return  (pendingDestination == null
                || pendingDestination != IdRes.accountVerificationFragment)
                && !requiresSecureLogin
    }

    fun trackEvent(eventTarget: String) {
        rmnAnalytics.onEvent(ClickPageEvent2(eventTarget))
    }

    fun trackBack() {
        rmnAnalytics.onEvent(ClickPageEvent2("back"))
    }

    fun trackPageView(pageName: String) {
        rmnAnalytics.onEvent(PageViewEvent(pageName, "onboarding"))
    }

    fun markOnboardingShown() {
        onboardingPrefs.getHasShownOnboarding().set(true)
    }

    /**
     * After this call nextDestination returns null for the rest of this view model's life, so the
     * posted destination is null.
     */
    fun continueAsGuest() {
        rmnAnalytics.onEvent(ClickPageEvent2("continue as guest"))
        continuedAsGuest = true
        postDestination()
    }

    fun showFinished() {
        destination.setValue(IdRes.onboardingFinished)
    }

    /**
     * The verification screens are skippable exactly when email verification is not required.
     * isSignup is true only for the JOIN_NOW screen, and the location screen and unknown IDs get
     * no arguments.
     */
    fun buildStepArgs(stepId: Int, screen: OnboardingScreen?, isGuestAuthFlow: Boolean): Bundle? {
        return when (stepId) {
            IdRes.loginValuePropFragment -> bundleOf(
                "isGuestUserLogin" to isGuestAuthFlow
            )

            IdRes.loginFragment -> bundleOf(
                "isSignup" to (screen == OnboardingScreen.JOIN_NOW),
                "isGuestUserLogin" to isGuestAuthFlow,
                "isSecureLogin" to requiresSecureLogin
            )

            IdRes.accountVerificationFragment -> bundleOf(
                "skippable" to !requiresEmailVerified
            )
            IdRes.oktaVerificationFragment -> bundleOf(
                "skippable" to !requiresEmailVerified
            )
            IdRes.locationValuePropFragment -> null

            else -> null
        }

    }

    /**
     * Zero is treated as "no progress" and returned as null.
     */
    fun getProgressCurrent(): Int? {
        if(progressCurrent == 0) return null else return progressCurrent

    }

    fun getProgressTotal(): Int? {
        if(progressTotal == 0) return null else return progressTotal
    }

    private fun stepDestination(screen: OnboardingScreen): Int {
        return when (screen) {
            OnboardingScreen.LOCATION_VALUE_PROP -> IdRes.locationValuePropFragment
            OnboardingScreen.LOGIN_VALUE_PROP -> IdRes.loginValuePropFragment
            OnboardingScreen.LOGIN, OnboardingScreen.JOIN_NOW -> IdRes.loginFragment
            OnboardingScreen.ACCOUNT_VERIFICATION -> {
                // Re-reads the flag so an explicit verification route follows the current remote
                // config value rather than the one seen in setRequirements.
                oktaEnabled = remoteConfig.getBoolean("okta_auth_enabled")
                if (!oktaEnabled)
                    IdRes.accountVerificationFragment
                else
                    IdRes.oktaVerificationFragment
            }
        }
    }

    /**
     * The two branches share one priority order (location, then login, then verification) and
     * differ only in which verification fragment they return. The result is cached in
     * pendingDestination.
     */
    private fun nextDestination(): Int? {
        if (continuedAsGuest) {
            return null
        }

       oktaEnabled = remoteConfig.getBoolean("okta_auth_enabled")
        logDebug("Okta getNext", "isOktaEnabled - $oktaEnabled")
        // Branch order is the priority: location first, then login, then verification.
        pendingDestination = if(oktaEnabled){
            when{

                (!locationAccess.isReady()
                        && (requiresLocation || !onboardingPrefs.getOnboardingLocationPromptShown().get()!!)
                        ) -> IdRes.locationValuePropFragment

                // The login value prop is skipped for email sign-ups; otherwise it appears when a
                // required JWT or secure login is not yet met.
                !onboardingState.isEmailSignup
                        && ((requiresJwt && !meetsJwtRequirement())
                        || (requiresSecureLogin && !meetsSecureLoginRequirement())) -> IdRes.loginValuePropFragment

                //Okta
                (requiresEmailVerified
                        || (onboardingState.isEmailSignup
                        &&  !onboardingState.emailVerificationSkipped))
                        && !isEmailVerified() -> IdRes.oktaVerificationFragment

                else -> null
            }
        }else {

            // This is the same decision without Okta, ending at accountVerificationFragment
            // instead.
            when {
                !locationAccess.isReady()
                        && (requiresLocation || !onboardingPrefs.getOnboardingLocationPromptShown()
                    .get()!!) -> IdRes.locationValuePropFragment

                !onboardingState.isEmailSignup
                        && ((requiresJwt && !meetsJwtRequirement())
                        || (requiresSecureLogin && !meetsSecureLoginRequirement())) -> IdRes.loginValuePropFragment

                (requiresEmailVerified
                        || (onboardingState.isEmailSignup
                        && !onboardingState.emailVerificationSkipped))
                        && !isEmailVerified() -> IdRes.accountVerificationFragment

                else -> null
            }
        }

        return pendingDestination
    }

    fun getDestination(): LiveData<Int> = destination

}
