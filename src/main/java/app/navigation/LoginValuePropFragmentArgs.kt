/*
 * Converts the login value prop step's flag to and from a Bundle under one key, reading true when
 * it is absent.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The login value prop step's arguments. */
data class LoginValuePropFragmentArgs(val guestUserLogin: Boolean = true) : NavArgs {
    fun toBundle() = Bundle().apply { putBoolean("isGuestUserLogin", guestUserLogin) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LoginValuePropFragmentArgs(bundle.getBoolean("isGuestUserLogin", true))
    }
}
