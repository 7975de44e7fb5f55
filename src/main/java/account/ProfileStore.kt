/*
 * Caches the user's first name, last name, postal code and picture URL in a Preferences file so
 * the profile can be shown before it is fetched again. During construction, two obsolete keys are
 * deleted, the saved values are loaded into user, and the store then observes user. After that,
 * every notification from user overwrites all four saved values.
 */
package account

import app.session.UserProfile
import app.user.model.UserAttributes
import app.util.Observable
import app.util.Observer
import app.util.Preferences
import app.util.PreferencesProvider

class ProfileStore(
    private val persistenceFactory: PreferencesProvider,
    private val user: UserProfile?
) : Observer {
    val client : Preferences by lazy {
        persistenceFactory.open("com.fenrevio.android.account.user.PROFILE")
    }

    init {
        // Restoring comes before observing user, so the updateAttributes call in restoreProfile is
        // not saved straight back.
        clearEmptyFields()
        restoreProfile()
        user?.addObserver(this)
    }

    override fun update(observable: Observable) {
        if (user != null && observable == user) {
            saveProfile(user)
        }
    }

    // Removes birth date and gender if they are stored
    private fun clearEmptyFields() {
        if (client.contains(Keys.BIRTH_DATE)) {
            client.edit().remove(Keys.BIRTH_DATE).commit()
        }
        if (client.contains(Keys.GENDER)) {
            client.edit().remove(Keys.GENDER).commit()
        }
    }

    private fun saveProfile(user: UserProfile) {
        // When the attributes are null, the three name and postal fields are written as null along
        // with the picture URL.
        val details = user.getAttributes()
        client.edit()
            .putString(Keys.PICTURE_URL, user.getPicture())
            .putString(Keys.FIRST_NAME, details?.firstName)
            .putString(Keys.LAST_NAME, details?.lastName)
            .putString(Keys.POSTAL_CODE, details?.postalCode)
            .apply()
    }

    fun restoreProfile() {
        // Missing keys give null fields, and the object is still passed to user.
        val attributes = UserAttributes(
            client.getString(Keys.FIRST_NAME, null),
            client.getString(Keys.LAST_NAME, null),
            client.getString(Keys.POSTAL_CODE, null)
        )
        val pictureUrl = client.getString(Keys.PICTURE_URL, null)
        user?.updateAttributes(pictureUrl, attributes)
    }

    internal companion object Keys {
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
        const val PICTURE_URL = "pictureUrl"
        const val POSTAL_CODE = "postalCode"

        private const val BIRTH_DATE = "birthDate"

        private const val GENDER = "gender"
    }
}
