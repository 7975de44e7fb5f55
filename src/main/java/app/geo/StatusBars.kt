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
