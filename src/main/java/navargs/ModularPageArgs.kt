package navargs

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of the home graph's modular_page_fragment: the modular page's entry id. */
data class ModularPageArgs(val entryId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("entryId", entryId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModularPageArgs {
            bundle.classLoader = ModularPageArgs::class.java.classLoader
            val entryId = bundle.getString("entryId")
                ?: throw IllegalArgumentException("Required argument \"entryId\" is missing and does not have an android:defaultValue")
            return ModularPageArgs(entryId)
        }
    }
}
