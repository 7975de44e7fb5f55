package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenviren.fenrevio.R

<<<<<<< HEAD
/** Tells that the device is offline, and offers to try the request again. */
class OfflineErrorDialog(
    private val onTryAgainPressed: () -> Unit = {},
    private val onCancelPressed: () -> Unit = {}
) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.offline_error_title)
            .setMessage(R.string.offline_error_message)
            .setPositiveButton(R.string.try_again) { _, _ -> onTryAgainPressed() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancelPressed() }
=======
/** The phone is offline; the user may try again once connected, which runs [onRetry]. */
class OfflineErrorDialog(private val onRetry: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.search_offline)
            .setMessage(R.string.offline_dialog_message)
            .setPositiveButton(R.string.search_retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.whats_new_dismiss, null)
>>>>>>> part/search
            .create()
}
