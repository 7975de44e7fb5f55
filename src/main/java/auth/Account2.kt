package auth

/** An account as the app stores it: its name and its account type. */
data class Account2(val name: String, val type: String)
