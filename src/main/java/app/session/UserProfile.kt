/*
 * Keeps a user's profile attributes, picture and emails, and tells java.util.Observable observers
 * when any of them changes. Each update method compares old and new values and notifies only on a
 * difference, while reset always notifies. update replaces missing attributes or emails with
 * shared empty instances.
 */
package app.session

import app.user.model.Emails
import app.user.model.JwtUser
import app.user.model.UserAttributes
import app.user.model.UserData
import java.util.Observable

class UserProfile(
    id: String?,
    picture: String?,
    userAttributes: UserAttributes
) : Observable() {
    private var attributes: UserAttributes? = userAttributes
    private var picture: String? = picture
    private var emails: Emails = EMPTY_EMAILS

    constructor(id: String?) : this(id, null, EMPTY_ATTRIBUTES)

    /**
     * Trimming drops leading and trailing characters at or below a space, control characters
     * included. Missing attributes or a missing name give "".
     */
    fun getFirstName(): String {
        return attributes?.firstName?.trim { it <= ' ' }?.toString() ?: ""
    }

    fun getLastName(): String {
        return attributes?.lastName?.trim { it <= ' ' }?.toString() ?: ""
    }

    fun getPostalCode(): String {
        return attributes?.postalCode ?: ""
    }

    fun getAttributes(): UserAttributes? {
        return attributes
    }

    fun getPicture(): String? {
        return picture
    }

    /**
     * Example: first name "Ann" with an empty last name gives "Ann ", which is trimmed to "Ann";
     * if both are empty the result is "".
     */
    fun getFullName(): String {
        return (getFirstName() +  ' ' + getLastName()).trim { it <= ' ' }
    }

    private fun notifyChanged() {
        setChanged()
        notifyObservers()
    }

    fun reset() {
        attributes = EMPTY_ATTRIBUTES
        emails = EMPTY_EMAILS
        picture = null
        notifyChanged()
    }

    fun updatePicture(rmnJwt: JwtUser) {
        val oldPicture = picture
        picture = rmnJwt.picture

        if (oldPicture != picture) {
            notifyChanged()
        }
    }

    fun update(userData: UserData) {
        val oldAttributes = attributes
        attributes = userData.attributes ?: EMPTY_ATTRIBUTES
        val updated = attributes != oldAttributes

        val oldEmails = emails
        emails = userData.emails ?: EMPTY_EMAILS
        // A single notification covers a change to the emails, the attributes or both.
        if ((emails != oldEmails) or updated) {
            notifyChanged()
        }
    }

    fun updateAttributes(newPicture: String?, attr: UserAttributes) {
        val oldAttributes = this.attributes
        this.attributes = attr
        var updated = attributes != oldAttributes

        // The picture is replaced only when it differs. A change here or in the attributes sends a
        // single notification.
        if (picture != newPicture) {
            picture = newPicture
            updated = true
        }
        if (updated) {
            notifyChanged()
        }
    }

    fun getClearer(): UserProfileClearer {
        return UserProfileClearer()
    }

    inner class UserProfileClearer {
        fun clearAttributes() {
            // Passing null and the empty attributes notifies only if a picture was set or the
            // attributes differed from the empty instance. Emails stay as they are.
            updateAttributes(null, getEmptyAttributes())
        }
    }

    companion object {
        private val EMPTY_ATTRIBUTES = UserAttributes(null, null, null)
        private val EMPTY_EMAILS = Emails(null, null)

        fun getEmptyAttributes(): UserAttributes {
            return EMPTY_ATTRIBUTES
        }
    }
}
