/*
 * Injects the login fragment through a component built on its host OnboardingActivity's component,
 * and throws if the fragment is detached.
 */
package app.navigation

import app.auth.injection.LoginComponent
import com.fenrevio.authentication.ui.LoginFragment
import com.fenrevio.authentication.ui.OnboardingActivity

fun LoginFragment.inject() {
    LoginComponent.builder()
        .setAppComponent((this.activity as OnboardingActivity).component)
        .build()
        .injectMembers(this)
}
