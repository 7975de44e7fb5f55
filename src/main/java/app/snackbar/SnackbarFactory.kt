/*
 * Creates a Material snackbar in three steps. The message is turned into spannable text, the
 * SnackbarType style is applied, and a fixed background is set last.
 */
package app.snackbar

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.fenrevio.core.views.snackbar.SnackbarType
import com.fenrevio.core.views.snackbar.applyStyle
import com.fenrevio.core.views.snackbar.buildSpannableText

object SnackbarFactory {

    fun make(
        context: Context,
        parentView: View,
        message: CharSequence,
        duration: Int,
        style: SnackbarType
    ): Snackbar {
        val text = buildSpannableText(context, message)

        // duration takes the Snackbar LENGTH constants, such as LENGTH_INDEFINITE, or a time in
        // milliseconds.
        val snackbar = Snackbar.make(parentView, text, duration)
        val styledSnackbar = snackbar.applyStyle(context, style)
        // This runs after applyStyle, so it replaces any background the style set; getDrawable
        // turns the color resource into a ColorDrawable.
        styledSnackbar.view.background = ContextCompat.getDrawable(context, com.fenrevio.app.R.color.snackbar_background)

        return styledSnackbar
    }
}
