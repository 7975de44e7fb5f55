package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenviren.fenrevio.R

/** The phone is offline; the user may try again once connected, which runs [onRetry]. */
class OfflineErrorDialog(private val onRetry: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.search_offline)
            .setMessage(R.string.offline_dialog_message)
            .setPositiveButton(R.string.search_retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.whats_new_dismiss, null)
            .create()
}
