/*
 * Keeps an AccountDataModel snapshot in LiveData and rebuilds it whenever the user info or any of
 * the three sessions it observes notifies a change. The init block registers this model as an
 * Observer and publishes the first snapshot, update posts fresh ones, and onCleared unregisters.
 * refreshSession and login branch on the okta_auth_enabled remote-config flag and on whether the
 * account is a Facebook or Google login. The open and log methods only send analytics events.
 */
package account2

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.PageInfoProvider
import app.account.action.AuthCallback
import app.account.auth.AuthGate
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.auth.OktaAuthCallback
import app.braze.BrazeBadgeIndicatorUseCase
import app.callbacks.AuthController
import app.di.core.ForterTracker
import app.geo.Logger
import app.lifecycle2.OnceValue
import app.session.SessionCookieStore
import java.util.Observable
import java.util.Observer
import auth.AccountManager2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.account.auth.action.exception.InvalidUserException
import com.fenrevio.account.auth.okta.exception.OktaAuthActionException
import dagger.Lazy
import java.lang.ref.WeakReference
import java.util.EnumSet
import login.AccountType
import onboarding.OnboardingOption
import onboarding.OnboardingOptions
import onboarding.OnboardingScreen
import amplitude.AmplitudeEventLogger
import session.SessionManager
import user.UserController

/**
 * Backing methods for common account events
 */

class AccountViewModel(

    private val accountManager: AccountManager2,
    private val userController: Lazy<UserController>,
    private val authController: Lazy<AuthController>,
    private val authStatusUseCase: AuthGate,
    private val brazeBadgeIndicatorUseCase: BrazeBadgeIndicatorUseCase,
    private val rmnAnalytics: PageInfoProvider,
    private val forterTracker: ForterTracker,
    private val amplitudeEventLogger: AmplitudeEventLogger,
    private val remoteConfig: FirebaseRemoteConfig

) : ViewModel(), Observer {

    private val accountDataMutable = MutableLiveData<AccountDataModel>()
    val accountData: LiveData<AccountDataModel>
        get() = accountDataMutable

    val brazeBadge: LiveData<Boolean>
        get() = brazeBadgeIndicatorUseCase.observeBadge()

    /**
     * The checks run in order. Without auth access the answer is LOGIN, even if enrollment is also
     * missing. With access but no enrollment it is ACCOUNT_VERIFICATION. Null means neither step
     * is needed.
     */
    val requiredAuthStep: OnboardingScreen?
        get() =
            if (!authStatusUseCase.hasAuthAccess()) {
                OnboardingScreen.LOGIN
            } else if (!authStatusUseCase.hasEnrollment()) {
                OnboardingScreen.ACCOUNT_VERIFICATION
            } else {
                null
            }

    private val navigationEventsMutable = MutableLiveData<OnceValue<Boolean>>()
    /**
     * This is exposed as MutableLiveData backed by the same instance. login emits OnceValue(true)
     * here after signing out.
     */
    val navigationEvents: MutableLiveData<OnceValue<Boolean>> = navigationEventsMutable

    /**
     * A Facebook or Google account while canUseOkta is false gets oktaJwtOnly. Every other case,
     * including a null userInfo, gets jwtJwtsEmailVerified.
     */
    val allowedLoginMethods: EnumSet<OnboardingOption>
        get() =
            if (isSocialLogin() && !authStatusUseCase.canUseOkta()) {
                OnboardingOptions.oktaJwtOnly
            } else {
                OnboardingOptions.jwtJwtsEmailVerified
            }

    /**
     * This is the guest status at construction. update compares against it to detect the
     * guest-to-member change.
     */
    private var wasGuest = !userController.get().isLoggedIn

    /**
     * Each source is registered only if its getter returns non-null at this moment, and this class
     * registers nowhere else. Because setValue is used, the view model must be created on the main
     * thread.
     */
    init {

        userController.get().userInfo?.addObserver(this)
        authController.get().getUserSession()?.addObserver(this)
        authController.get().getAuthSession()?.addObserver(this)
        authController.get().getOktaSession()?.addObserver(this)
        accountDataMutable.setValue(
            AccountDataModel(
                authController.get().getUserSession(),
                userController.get().userInfo,
                !userController.get().isLoggedIn,
                hasVerifiedAccount()
            )
        )
    }

    /**
     * A missing session counts as false, because == true turns null into false.
     */
    private fun hasVerifiedAccount() =
        authController.get().getOktaSession()?.hasCookies == true || authController.get().getAuthSession()?.isAuthenticated == true

    private fun isSocialLogin(): Boolean {
        return when (userController.get().userInfo?.accountType) {
            AccountType.FACEBOOK, AccountType.GOOGLE -> true
            else -> false
        }
    }

    private fun logSessionError(map: Map<String, String>) {
        amplitudeEventLogger.logEvent("session_refresh_error", map)
    }

    fun openAccount() {
        rmnAnalytics.track(PageViewEvent("/account", "account"))
    }

    fun openWebPage(target: String) {
        rmnAnalytics.track(ClickPageEvent2(target))
    }

    fun openProfile() {
        rmnAnalytics.track(PageViewEvent("/profile", "profile"))
    }

    /** Tracks a tap on one of the account's actions (e.g. "delete my account"). */
    fun logAction(action: String) {
        rmnAnalytics.track(ClickPageEvent2(action))
    }

    fun trackDevice() {
        forterTracker.logout()
    }

    /**
     * This runs for every notification from any observed object and ignores which one sent it and
     * arg. postValue lets it be called off the main thread, with the value applied later on the
     * main thread.
     */
    override fun update(observable: Observable, arg: Any?) {
        val isGuest = !userController.get().isLoggedIn
        // A guest who has just signed in gets the member's profile: their names and postal code.
        if (wasGuest && !isGuest) authController.get().fetchUserAttributes()
        // It is advanced on every call, so signing out and signing in again triggers the fetch a
        // second time.
        wasGuest = isGuest
        accountDataMutable.postValue(
            AccountDataModel(
                authController.get().getUserSession(),
                userController.get().userInfo,
                isGuest,
                hasVerifiedAccount())
        )
    }

    override fun onCleared() {
        super.onCleared()
        userController.get().userInfo?.removeObserver(this)
        authController.get().getUserSession()?.removeObserver(this)
        authController.get().getAuthSession()?.removeObserver(this)
        authController.get().getOktaSession()?.removeObserver(this)
    }

    fun refreshSession() {

        // The flag is read on every call, so a changed value takes effect on the next refresh.
        val isOktaEnabled = remoteConfig.getBoolean("okta_auth_enabled")
        Logger.logDebugWithThrowable("Okta refreshSession", "isOktaEnabled - $isOktaEnabled")

        val currentData = accountDataMutable.value
        // we use is so that if currentData == null, we still try to refresh the session.
        if (currentData?.isGuest == true) {
            return
        }
        // With the flag on, the Okta refresh is used for every non-guest account, social or not.
        // isSocialLogin only tells refreshOkta which kind of account it is.
        if (isOktaEnabled) {
            authController.get().refreshOkta(isSocialLogin(), object : OktaAuthCallback<SessionManager, OktaAuthActionException> {

                override fun onSuccess(result: SessionManager) {
                    super.onSuccess(result)
                    Logger.logDebugWithThrowable("Okta refreshSession", "Okta refresh session success")
                }

                override fun onError(exception: OktaAuthActionException) {
                    super.onError(exception)
                    // A null message becomes the text "null" through toString, so the event always
                    // carries a reason entry.
                    logSessionError(mapOf(Pair("reason", exception.message.toString())))
                    Logger.logDebugWithThrowable("Okta refreshSession", "Okta refresh session ${exception.message}")
                }

            })
        } else {
            authController.get().refreshAuth(object : AuthCallback<SessionCookieStore, AuthActionException> {

                // The refreshed session fetches the member's profile: their names and postal code.
                override fun onSuccess(result: SessionCookieStore) {
                    super.onSuccess(result)
                    authController.get().fetchUserAttributes()
                }

                override fun onError(exception: AuthActionException) {
                    logSessionError(mapOf(Pair("reason", exception.message.toString())))
                    // Only an InvalidUserException clears the model. Posting null leaves
                    // accountData empty, so observers must handle null; other errors keep the last
                    // snapshot.
                    if (exception is InvalidUserException) {
                        accountDataMutable.postValue(null)
                    }
                }

            })
        }
    }

    /**
     * Example: with the flag on and a Google account, this calls loginWithSocial. With the flag
     * off, or any other account type, it signs out and emits OnceValue(true) via setValue, which
     * needs the main thread.
     */
    fun login(activity: WeakReference<Activity>) {
        val useOkta = remoteConfig.getBoolean("okta_auth_enabled") && isSocialLogin()
        if (!useOkta) {
            accountManager.signOut()
            navigationEvents.setValue(OnceValue(true))
        } else {
            authController.get().loginWithSocial(activity)
        }
    }

}
