package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val isSignup: Boolean = true,
    val isGuestUserLogin: Boolean = false,
    val isSecureLogin: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __isSignup : Boolean
            // Each key is read on its own, and a missing key falls back to the constructor
            // default, so an empty bundle gives (true, false, false).
            if (bundle.containsKey("isSignup")) {
                __isSignup = bundle.getBoolean("isSignup")
            } else {
                __isSignup = true
            }
            val __isGuestUserLogin : Boolean
            if (bundle.containsKey("isGuestUserLogin")) {
                __isGuestUserLogin = bundle.getBoolean("isGuestUserLogin")
            } else {
                __isGuestUserLogin = false
            }
            val __isSecureLogin : Boolean
            if (bundle.containsKey("isSecureLogin")) {
                __isSecureLogin = bundle.getBoolean("isSecureLogin")
            } else {
                __isSecureLogin = false
            }
            // Order must match the constructor: isSignup, isGuestUserLogin, isSecureLogin.
            return LoginFragmentArgs(__isSignup, __isGuestUserLogin, __isSecureLogin)
        }
    }
}
