package app.view

import android.view.View

/** Shows the view, or hides it (gone) when [visible] is false. */
fun View.setViewVisibility(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
