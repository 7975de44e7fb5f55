package app

import androidx.fragment.app.Fragment
import com.fenrevio.core.AutoClearedValue

/**
 * Return a [AutoClearedValue] for this [Fragment].
 */
fun <T : Any> Fragment.autoClearedValue(): AutoClearedValue<T> {
    // Each call creates a new holder bound to this fragment, so keep the returned instance in a
    // property.
    return AutoClearedValue(this)
}
