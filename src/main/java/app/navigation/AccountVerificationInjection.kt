/*
 * Injects the account verification fragment through a component built on its OnboardingActivity
 * host's component, so call it after attachment.
 */
package app.navigation

import app.auth.injection.AccountVerificationComponent
import com.fenrevio.authentication.ui.AccountVerificationFragment
import com.fenrevio.authentication.ui.OnboardingActivity

fun AccountVerificationFragment.inject() {
     AccountVerificationComponent.builder()
        .appComponent((this.activity as OnboardingActivity).component)
        .build()
        .injectMembers(this)
}
