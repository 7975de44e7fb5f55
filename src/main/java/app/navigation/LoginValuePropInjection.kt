/*
 * Injects the login value prop fragment through inject on a component from create() that is given
 * the host OnboardingActivity's component.
 */
package app.navigation

import app.auth.injection.LoginValuePropComponent
import com.fenrevio.authentication.ui.LoginValuePropFragment
import com.fenrevio.authentication.ui.OnboardingActivity

fun LoginValuePropFragment.inject() {
    LoginValuePropComponent.create()
        .setAppComponent((this.activity as OnboardingActivity).component)
        .build()
        .inject(this)
}
