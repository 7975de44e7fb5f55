/*
 * Wraps a data-bound reward balance layout in an AlertDialog: the setters fill in the model and
 * callbacks and return the same object for chaining, and show() wires both buttons before opening
 * it.
 */
package dialogs

import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.RewardsBalanceBinding
import app.di.factories.RewardsBalanceViewModel.RewardAmountsPromptModel
import com.zenviren.fenrevio.R

/**
 * Tells the member that their reward balance went up (dialog_reward_amounts): redeeming confirms,
 * the dismiss button cancels.
 */
internal class RewardsDialog(activity: Activity) {
    private val binding: RewardsBalanceBinding =
        DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_reward_amounts, null, false)
    private val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
    private var onConfirm: () -> Unit = {}
    private var onCancel: () -> Unit = {}

    fun setModel(model: RewardAmountsPromptModel) = apply { binding.setItem(model) }

    fun setOnConfirm(block: () -> Unit) = apply { onConfirm = block }

    fun setOnCancel(block: () -> Unit) = apply { onCancel = block }

    /**
     * Both clicks close the dialog before calling their lambda, which is read at click time, so a
     * callback set after show() still runs; with none set, a tap only closes the dialog.
     */
    fun show() {
        binding.redeemRewardsBtn.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        binding.dismissBtn.setOnClickListener {
            dialog.dismiss()
            onCancel()
        }
        dialog.show()
    }
}
