/*
 * Injects the location value prop fragment using a component built on the host
 * OnboardingActivity's component.
 */
package app.navigation

import app.auth.injection.LocationValuePropComponent
import com.fenrevio.authentication.ui.LocationValuePropFragment
import com.fenrevio.authentication.ui.OnboardingActivity

fun LocationValuePropFragment.inject() {
    // The cast throws if no OnboardingActivity hosts the fragment.
    LocationValuePropComponent.builder()
        .setAppComponent((this.activity as OnboardingActivity).component)
        .build()
        .injectMembers(this)
}
