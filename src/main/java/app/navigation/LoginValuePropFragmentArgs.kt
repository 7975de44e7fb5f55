package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginValuePropFragmentArgs(
    val isGuestUserLogin: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginValuePropFragmentArgs {
            // Set before any read, so unparcelling uses this class's loader.
            bundle.setClassLoader(LoginValuePropFragmentArgs::class.java.classLoader)
            val __isGuestUserLogin : Boolean
            // A missing key yields false, matching the constructor default; change both together.
            if (bundle.containsKey("isGuestUserLogin")) {
                __isGuestUserLogin = bundle.getBoolean("isGuestUserLogin")
            } else {
                __isGuestUserLogin = false
            }
            return LoginValuePropFragmentArgs(__isGuestUserLogin)
        }
    }
}
