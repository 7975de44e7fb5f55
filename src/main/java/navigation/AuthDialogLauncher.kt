/*
 * Contract for showing a sign-in dialog from an activity, with chosen onboarding options, header
 * values and a request code.
 */
package navigation

import androidx.appcompat.app.AppCompatActivity
import onboarding.OnboardingOption
import java.util.EnumSet

interface AuthDialogLauncher {

    fun showAuthDialog(
        activity: AppCompatActivity,
        options: EnumSet<OnboardingOption>,
        customLoginHeader: Int,
        customLoginSubHeader: Int,
        requestCode: Int,
    )

}
