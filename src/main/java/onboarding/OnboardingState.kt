package onboarding

data class OnboardingState(
  var isSecureAuth: Boolean = false,
  var isSignup: Boolean = false,
  var isEmailSignup: Boolean = false,
  var emailVerificationSkipped: Boolean = false,
  var email: String = ""
) {
  /** Sets the email signup flag; an email signup is also a signup. */
  fun updateEmailSignup(value: Boolean) {
    isEmailSignup = value
    // Clearing email signup leaves isSignup unchanged.
    if (value) {
      isSignup = value
    }
  }

  /**
   * One-way: nothing in this class sets the flag back to false.
   */
  fun skipEmailVerification() {
    emailVerificationSkipped = true
  }
}
