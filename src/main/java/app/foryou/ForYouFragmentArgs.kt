/*
 * Carries an optional offerUuid navigation argument and rebuilds it from a Bundle; equality and
 * hash depend only on that value.
 */
package app.foryou

import android.os.Bundle

class ForYouFragmentArgs(val offerUuid: String? = null) : androidx.navigation.NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForYouFragmentArgs {
            // The loader is set before any read, so the bundle unparcels with this class's loader.
            bundle.classLoader = ForYouFragmentArgs::class.java.classLoader
            val __offerUuid : String?
            if (bundle.containsKey("offerUuid")) {
                __offerUuid = bundle.getString("offerUuid")
            } else {
                __offerUuid = null
            }
            return ForYouFragmentArgs(__offerUuid)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ForYouFragmentArgs) {
            return false
        }
        return true && offerUuid == other.offerUuid
    }

    override fun hashCode(): Int {
        var result = 0
        // Null hashes to 0; otherwise the result is the string's own hash, since 31 times 0 adds
        // nothing.
        result = 31 * result + if (offerUuid == null) 0 else offerUuid.hashCode()
        return result
    }

    override fun toString(): String {
        return "ForYouFragmentArgs(offerUuid=$offerUuid)"
    }
}
