package login

import android.os.Bundle
import androidx.navigation.NavArgs

/** The e-mail login step's arguments: the e-mail to fill in, or "". */
data class EmailLoginFragmentArgs(
    val email: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailLoginFragmentArgs =
            EmailLoginFragmentArgs(bundle.getString("email") ?: "")
    }
}
