package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zenviren.fenrevio.R

/** Tells the user that an offer cannot be redeemed this way (it has no address or code to use). */
class InvalidRedemptionDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.invalid_redemption_title)
            .setMessage(R.string.invalid_redemption_message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}
