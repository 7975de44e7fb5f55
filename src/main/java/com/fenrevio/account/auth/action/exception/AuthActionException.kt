package com.fenrevio.account.auth.action.exception

/** A sign-in, sign-up or account action that failed, with the failure that stopped it. */
open class AuthActionException(cause: Throwable) : Exception(cause.message, cause)
