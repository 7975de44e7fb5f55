/*
 * Adds SKIP_EMAIL_VERIFICATION to the receiver in place and returns that same set.
 */
package onboarding

import java.util.EnumSet

fun EnumSet<OnboardingOption>.withSkipEmailVerification() =
    apply { add(OnboardingOption.SKIP_EMAIL_VERIFICATION) }
