package app.geo

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard from the window that has the focus. */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity) {
        (activity.currentFocus ?: activity.window?.decorView)?.hideKeyboard()
    }
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}
