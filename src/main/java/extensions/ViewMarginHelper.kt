package extensions

import android.view.View

/** Shows views that a layout keeps out of sight until the screen offers them. */
object ViewMarginHelper {
    fun adjust(view: View) {
        view.visibility = View.VISIBLE
    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
