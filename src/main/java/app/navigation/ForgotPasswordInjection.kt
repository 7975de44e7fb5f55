/*
 * Injects the forgot password fragment's members using a component whose app component comes from
 * the host OnboardingActivity.
 */
package app.navigation

import app.auth.injection.ForgotPasswordComponent
import com.fenrevio.authentication.ui.ForgotPasswordFragment
import com.fenrevio.authentication.ui.OnboardingActivity

fun ForgotPasswordFragment.inject() {
    ForgotPasswordComponent.builder()
        .appComponent((this.activity as OnboardingActivity).component)
        .build()
        .injectMembers(this)
}
