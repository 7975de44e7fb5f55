package views

import android.view.View

/** Swaps views in and out of a layout: a shown view takes its place, a hidden one gives it up. */
object ViewMarginHelper {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
