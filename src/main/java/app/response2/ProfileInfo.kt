/*
 * User profile fields; only userName is required, and the rest may be null.
 */
package app.response2

data class ProfileInfo(
    val firstName: String?,
    val lastName: String?,
    val photo: String?,
    val postalCode: String?,
    val userName: String
)
