package app.geo

import android.app.Activity
import androidx.core.view.WindowInsetsControllerCompat

/** Light status bar icons, for screens with a dark toolbar behind the status bar. */
fun Activity.clearLightStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false
}
