/*
 * Builds an indefinite error snackbar that reports a lost internet connection. SnackbarFactory
 * makes and styles the bar, then a retry action is attached, swipe dismissal is turned off and the
 * action click is routed to the system Wi-Fi settings.
 */
package app.snackbar

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.fenrevio.core.views.snackbar.SnackbarType
import com.fenrevio.core.views.snackbar.disableSnackbarSwipeToDismiss
import com.fenrevio.core.views.snackbar.setActionClickListener

object NoInternetSnackbar {
    fun createNoInternetSnackbar(
        context: Context,
        parentView: View
    ): Snackbar {
        val snackbar = SnackbarFactory.make(
            context,
            parentView,
            context.getString(com.fenrevio.app.R.string.no_internet_connection),
            Snackbar.LENGTH_INDEFINITE,
            SnackbarType.ERROR
        )
        // The function never calls show(), so showing the configured snackbar is left to the
        // caller.
        with(snackbar) {
            setAction(com.fenrevio.app.R.string.retry) { onRetry(it) }
            disableSnackbarSwipeToDismiss()
            setActionClickListener { openWifiSettings(context, it) }
            return this
        }
    }

    // The action button only dismisses the snackbar.
    private fun onRetry(it: View) {
    }

    private fun openWifiSettings(context: Context, v: View) {
        // Launched through the context that was passed in, not through the clicked view.
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
