/*
 * Carries the result of an email lookup: success flag, existence, account types and errors.
 */
package com.fenrevio.android.account.models.responses

data class EmailExistenceResponse(
        var success: Boolean,
        var exists: Boolean,
        var email: String,
        var accountType: Array<String>,
        var errors: Array<String>) {
    /**
     * No-argument constructor fills every field with false, empty string or empty arrays.
     */
    constructor(): this(false, false, "", emptyArray(), emptyArray())
}
