/*
 * Derives the account screen's display fields once, at construction, from a nullable profile and
 * user info. Each String field falls back to an empty string when its source is null.
 */
package account2

import account.user.UserInfo
import app.session.UserProfile

data class AccountDataModel(
    val profileInfo: UserProfile?,
    val userInfo: UserInfo?,
    val isGuest: Boolean?,
    val isVerified: Boolean?
) {

    val photoUrl: String? = profileInfo?.getPicture()
    /**
     * A blank first name falls back to userName. If both are missing, the result is null.
     */
    val displayName: String? = profileInfo?.getFirstName()?.takeIf { it.isNotBlank() }
        ?: userInfo?.userName
    val email: String = userInfo?.email ?: ""
    val firstName: String = profileInfo?.getFullName() ?: ""
    val lastName: String = userInfo?.userName ?: ""
    val phone: String = profileInfo?.getPostalCode() ?: ""

}
