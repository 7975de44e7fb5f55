/*
 * Injects the email login fragment through a component built from its host OnboardingActivity's
 * component, which requires an attached fragment.
 */
package app.navigation

import app.auth.injection.EmailLoginComponent
import com.fenrevio.authentication.ui.EmailLoginFragment
import com.fenrevio.authentication.ui.OnboardingActivity

fun EmailLoginFragment.inject() {
    EmailLoginComponent.builder()
        .appComponent((this.activity as OnboardingActivity).component)
        .build()
        .injectMembers(this)
}
