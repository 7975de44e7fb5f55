/*
 * Carries navigation arguments: a required tag and an optional title. toBundle writes them to a
 * Bundle, and fromBundle reads them back, rejecting a missing or null tag with
 * IllegalArgumentException.
 */
package app.offers2

import android.os.Bundle
import androidx.navigation.NavArgs

data class OffersFragmentArgs(
    val tag: String,
    val title: String? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("tag", this.tag)
        // A null title is still stored under "title", so fromBundle finds the key and restores
        // null; an absent key also yields null.
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OffersFragmentArgs {
            bundle.classLoader = OffersFragmentArgs::class.java.classLoader
            val tag: String = if (bundle.containsKey("tag")) {
                bundle.getString("tag")
                    ?: throw IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue")
            }
            val title: String? = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                null
            }
            return OffersFragmentArgs(tag, title)
        }
    }
}
