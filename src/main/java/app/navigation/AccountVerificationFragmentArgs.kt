/*
 * Holds the account verification step's single navigation argument and rebuilds it from a Bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountVerificationFragmentArgs(
    val skippable: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountVerificationFragmentArgs {
            bundle.setClassLoader(AccountVerificationFragmentArgs::class.java.classLoader)
            val __skippable : Boolean
            // A missing key yields true, matching the constructor default, while an explicit false
            // is kept.
            if (bundle.containsKey("skippable")) {
                __skippable = bundle.getBoolean("skippable")
            } else {
                __skippable = true
            }
            return AccountVerificationFragmentArgs(__skippable)
        }
    }
}
