/*
 * Holds the login step's three navigation flags and rebuilds them from a Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** The login step's arguments. */
data class LoginFragmentArgs(
    val signup: Boolean = false,
    val guestUserLogin: Boolean = true,
    val secureLogin: Boolean = false,
) : NavArgs {
    companion object {
        /**
         * The keys carry an is prefix that the property names lack, and any absent key takes the
         * constructor's default.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = LoginFragmentArgs(
            bundle.getBoolean("isSignup", false),
            bundle.getBoolean("isGuestUserLogin", true),
            bundle.getBoolean("isSecureLogin", false),
        )
    }
}
