/*
 * Hands out a fresh OnboardingState from its no-argument constructor on each call.
 */
package app.auth.injection

import onboarding.OnboardingState

class DefaultFlagsProvider {

    fun createDefaultFlags(): OnboardingState {
        return OnboardingState()
    }
}
