package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenviren.fenrevio.R

<<<<<<< HEAD
/** Tells that a request failed, and offers to try it again. */
class GenericErrorDialog(
    private val onTryAgainPressed: () -> Unit = {},
    private val onCancelPressed: () -> Unit = {}
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.generic_error_title)
            .setMessage(R.string.generic_error_message)
            .setPositiveButton(R.string.try_again) { _, _ -> onTryAgainPressed() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancelPressed() }
=======
/** Something went wrong; the user may try again, which runs [onRetry]. */
class GenericErrorDialog(private val onRetry: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.error_dialog_title)
            .setMessage(R.string.error_dialog_message)
            .setPositiveButton(R.string.search_retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.whats_new_dismiss, null)
>>>>>>> part/search
            .create()
}
