package views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.navigation.NavController

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/** Sets all four margins of a view in a margin-aware parent. */
fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        layoutParams = it
    }
}

/** Navigates to the destination when the current one has a way there; a second tap does nothing. */
fun NavController.safeNavigate(@IdRes resId: Int, args: Bundle? = null) {
    if (currentDestination?.getAction(resId) != null ||
        (currentDestination?.id != resId && graph.findNode(resId) != null)) {
        navigate(resId, args)
    }
}

/** Shows the view, fading it in from transparent. */
fun View.fadeIn() {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(resources.getInteger(android.R.integer.config_shortAnimTime).toLong()).start()
}
