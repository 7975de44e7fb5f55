/*
 * Runtime exception for model code, built through any of the usual RuntimeException constructors,
 * that can report whether its cause was an authentication failure.
 */
package com.fenrevio.eltetra.model

import com.apollographql.apollo.exception.ApolloHttpException

class ElteTraError: RuntimeException {
    constructor(): super()
    constructor(message: String?): super(message)
    constructor(message: String?, cause: Throwable?): super(message, cause)
    constructor(cause: Throwable?): super(cause)
    constructor(
        message: String?,
        cause: Throwable?,
        enableSuppression: Boolean,
        writableStackTrace: Boolean
    ): super(message, cause, enableSuppression, writableStackTrace)

    /**
     * True only when the cause is an Apollo HTTP failure with status 401; a null cause or a 403
     * gives false.
     */
    fun isAuthenticationError() = cause is ApolloHttpException && (cause as ApolloHttpException).code() == 401
}
