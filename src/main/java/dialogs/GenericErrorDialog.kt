/*
 * Shows a fixed retry-or-cancel alert built from string resources whenever the fragment creates
 * its dialog, running the caller's lambda for the button tapped.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenviren.fenrevio.R

/** Tells that a request failed, and offers to try it again. */
class GenericErrorDialog(
    private val onTryAgainPressed: () -> Unit = {},
    private val onCancelPressed: () -> Unit = {}
) : DialogFragment() {
    // AlertDialog closes itself after either button, so each lambda only does the follow-up;
    // dismissing with back cancels without running either lambda.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(R.string.try_again) { _, _ -> onTryAgainPressed() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancelPressed() }
            .create()
}
