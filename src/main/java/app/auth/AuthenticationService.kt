package app.auth

/** Okta's registration service: sign-up forms and registrations. */
class AuthenticationService(val oktaRegistrationApi: OktaRegistrationApi)
