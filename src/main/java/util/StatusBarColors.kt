package util

import android.app.Activity
import android.util.TypedValue

/** The status bar takes the theme's primary colour variant. */
/** The same, with the activity passed first. */
@JvmName("setStatusBarColorFromThemeOf")
fun setStatusBarColorFromTheme(activity: Activity) = activity.setStatusBarColorFromTheme()

fun Activity.setStatusBarColorFromTheme() {
    val value = TypedValue()
    if (theme.resolveAttribute(com.google.android.material.R.attr.colorPrimaryVariant, value, true)) {
        window.statusBarColor = value.data
    }
}
