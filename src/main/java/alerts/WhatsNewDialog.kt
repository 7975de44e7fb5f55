package alerts

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zenviren.fenrevio.R

/**
 * Tells of cash back stacking on store pages, once. A signed-out user is offered to sign in to
 * apply cash back; [onApplyCashBack] runs when they accept.
 */
class WhatsNewDialog(
    activity: Activity,
    isLoggedIn: Boolean,
    onApplyCashBack: () -> Unit
) {
    private val dialog: AlertDialog = AlertDialog.Builder(activity)
        .setTitle(R.string.whats_new_title)
        .setMessage(R.string.whats_new_message)
        .setNegativeButton(R.string.whats_new_dismiss, null)
        .apply {
            if (!isLoggedIn) setPositiveButton(R.string.whats_new_apply) { _, _ -> onApplyCashBack() }
        }
        .create()

    fun show() = dialog.show()
}
