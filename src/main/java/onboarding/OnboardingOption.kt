/*
 * Option flags combined into EnumSets to configure an onboarding flow.
 */
package onboarding

enum class OnboardingOption {
  JWT,
  JWTS,
  LOCATION,
  EMAIL_VERIFIED,
  SKIP_EMAIL_VERIFICATION,
  OKTA_JWT
}
