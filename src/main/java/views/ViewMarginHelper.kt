package views

import android.view.View

/** Shows and hides views that take their place (and margins) in the layout only while shown. */
object ViewMarginHelper {
    fun show(view: View) = view.show()

    fun hide(view: View) = view.hide()
}
