/*
 * Named, preset combinations of onboarding options. Each field is one mutable EnumSet instance
 * shared by every reader, so an in-place change such as withSkipEmailVerification on it would
 * alter it for all later users.
 */
package onboarding

import java.util.EnumSet

object OnboardingOptions {
  val jwtOnly: EnumSet<OnboardingOption> = EnumSet.of(OnboardingOption.JWT)
  val oktaJwtOnly: EnumSet<OnboardingOption> = EnumSet.of(OnboardingOption.OKTA_JWT)
  val jwtAndJwts: EnumSet<OnboardingOption> = EnumSet.of(OnboardingOption.JWT, OnboardingOption.JWTS)
  val locationOnly: EnumSet<OnboardingOption> = EnumSet.of(OnboardingOption.LOCATION)
  val jwtEmailVerified: EnumSet<OnboardingOption> = EnumSet.of(OnboardingOption.JWT, OnboardingOption.EMAIL_VERIFIED)
  val jwtJwtsEmailVerified: EnumSet<OnboardingOption> = EnumSet.of(OnboardingOption.JWT, OnboardingOption.JWTS, OnboardingOption.EMAIL_VERIFIED)
}
