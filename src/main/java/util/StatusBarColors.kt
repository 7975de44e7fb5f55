package util

import android.app.Activity
import android.util.TypedValue

/** The status bar takes the theme's primary colour variant. */
fun Activity.setStatusBarColorFromTheme() {
    val value = TypedValue()
    if (theme.resolveAttribute(com.google.android.material.R.attr.colorPrimaryVariant, value, true)) {
        window.statusBarColor = value.data
    }
}
