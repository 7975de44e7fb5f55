/*
 * Injects the Okta account verification fragment through a component from create() built on the
 * host OnboardingActivity's component.
 */
package app.navigation

import app.auth.injection.OktaAccountVerificationComponent
import com.fenrevio.authentication.ui.OktaAccountVerificationFragment
import com.fenrevio.authentication.ui.OnboardingActivity

fun OktaAccountVerificationFragment.inject() {
    OktaAccountVerificationComponent.create()
        .appComponent((this.activity as OnboardingActivity).component)
        .build()
        .injectMembers(this)
}
