/*
 * Lists the screens an onboarding flow can show.
 */
package onboarding

enum class OnboardingScreen {
  LOCATION_VALUE_PROP,
  LOGIN_VALUE_PROP,
  LOGIN,
  JOIN_NOW,
  ACCOUNT_VERIFICATION
}
