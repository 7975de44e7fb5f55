package login

/** How the user signed up: stored by name with the account. */
enum class AccountType { EMAIL, FACEBOOK, GOOGLE }
