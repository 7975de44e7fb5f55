package com.fenrevio.account.auth.action.exception

/** A sign-in, sign-up or account action that failed, with the failure that stopped it. */
open class AuthActionException(message: String?, cause: Throwable?) : Exception(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}

/** The session holds no valid JWT where the action needs one. */
class MissingJwtException : AuthActionException("The session holds no valid JWT", null)

/** The action needs a verified e-mail and the session's is not. */
class UnverifiedAuthException : AuthActionException("The account's e-mail is not verified", null)

/** The sign-in server knows no such user. */
class InvalidUserException : AuthActionException("The account is unknown", null)

/** A JWT of the session could not be read. */
class InvalidJwtException(message: String, cause: Throwable) : AuthActionException(message, cause)
