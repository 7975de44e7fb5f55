/*
 * Describes an error on one named field, with a message and an optional type.
 */
package app.response2

data class FieldError(
    val field: String,
    val message: String,
    val type: String?
)
