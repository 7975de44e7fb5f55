package com.fenrevio.account.auth.okta.exception

/** An Okta sign-in or account action that failed, with the failure that stopped it. */
open class OktaAuthActionException(cause: Throwable) : Exception(cause.message, cause)
