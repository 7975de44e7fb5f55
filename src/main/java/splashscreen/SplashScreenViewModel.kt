/*
 * Decides where the splash screen leads, using onboarding state, sign-in and enrollment status and
 * an optional launch Uri, and emits that choice once as LiveData. Without a matching Uri the
 * choice is HOME once onboarding has been shown, else ONBOARDING. A token-verify Uri picks the
 * matching activation destination. A path starting /signup, /login or /verify sends users who are
 * already signed in or enrolled to HOME, and everyone else to the matching onboarding step.
 */
package splashscreen

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import app.account.auth.AuthGate
import app.geo.UriHelper

import com.fenrevio.authentication.data.OnboardingPrefs


class SplashScreenViewModel(
    private val onboardingPrefs: OnboardingPrefs,
    private val authStatusUseCase: AuthGate
) : ViewModel() {

    private fun computeDestination(uri: Uri?): Destination {
        var destination = when {
            hasShownOnboarding() -> Destination.HOME
            else -> Destination.ONBOARDING
        }

        if (UriHelper.isTokenVerifyUri(uri)) {
            destination = when {
                hasShownOnboarding() -> Destination.ACTIVATION_ON_HOME
                else -> Destination.ACTIVATION_ON_ONBOARDING
            }
        } else {
            // Paths are matched by prefix and other paths keep the default; for example, /login/x
            // with no session gives ONBOARDING_LOGIN.
            uri?.path?.let { path ->
                destination =
                    when {
                        path.startsWith("/signup") -> if (isSignedIn()) Destination.HOME else Destination.ONBOARDING_SIGNUP
                        path.startsWith("/login") -> if (isSignedIn()) Destination.HOME else Destination.ONBOARDING_LOGIN
                        path.startsWith("/verify") -> if (isVerified()) Destination.HOME else Destination.ONBOARDING_VERIFICATION
                        else ->
                            destination
                    }
            }
        }
        return destination
    }

    private fun isSignedIn() = authStatusUseCase.isSignedIn()
    private fun isVerified() = authStatusUseCase.hasEnrollment()

    fun getDestination(uri: Uri?): LiveData<Destination> = liveData {
        emit(computeDestination(uri))
    }

    fun hasShownOnboarding(): Boolean = onboardingPrefs.hasShownOnboarding.get()!!
}
