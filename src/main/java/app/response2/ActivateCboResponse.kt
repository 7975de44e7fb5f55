/*
 * Holds an activation result: a success flag plus optional per-field errors.
 */
package app.response2

data class ActivateCboResponse(
    val success: Boolean,
    val fieldErrors: List<FieldError>?
)
