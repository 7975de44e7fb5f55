package auth

/** The accounts store, under the name that the sign-in actions give it (for its logger). */
typealias AccountManager = AccountManager2
