package offline

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenviren.fenrevio.R

/** Tells the user that the device is offline; "Retry" runs [retry]. */
class OfflineDialog(private val retry: () -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.offline_title)
            .setMessage(R.string.offline_message)
            .setPositiveButton(R.string.retry) { _, _ -> retry() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
