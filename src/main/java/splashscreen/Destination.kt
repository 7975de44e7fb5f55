/*
 * Routes that SplashScreenViewModel chooses from at launch or when opened from a link.
 */
package splashscreen

enum class Destination {
    ONBOARDING,
    ONBOARDING_SIGNUP,
    ONBOARDING_LOGIN,
    ONBOARDING_VERIFICATION,
    HOME,
    ACTIVATION_ON_HOME,
    ACTIVATION_ON_ONBOARDING
}
