/*
 * Groups a user's id with their primary email and profile info.
 */
package app.response2

internal data class UserProfile(
    val primaryEmail: Email,
    val profileInfo: ProfileInfo,
    val userId: String
)
