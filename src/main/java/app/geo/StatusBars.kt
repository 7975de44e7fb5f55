package app.geo

import android.app.Activity
import android.util.TypedValue
import androidx.core.view.WindowInsetsControllerCompat

/** Dark status bar icons, for screens with a light background behind the status bar. */
fun Activity.setLightStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
}

/** The status bar colour that the activity's theme gives. */
fun Activity.resetStatusBarColor() {
    val value = TypedValue()
    if (theme.resolveAttribute(android.R.attr.statusBarColor, value, true)) {
        window.statusBarColor = value.data
    }
}

/** The same status bar settings, with the activity passed first. */
@JvmName("setLightStatusBarOf")
fun setLightStatusBar(activity: Activity) = activity.setLightStatusBar()

@JvmName("resetStatusBarColorOf")
fun resetStatusBarColor(activity: Activity) = activity.resetStatusBarColor()

/** Light status bar icons again (the dark bar's look). */
fun clearLightStatusBar(activity: Activity) {
    WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
}

@JvmName("clearLightStatusBarOf")
fun Activity.clearLightStatusBar() = clearLightStatusBar(this)
