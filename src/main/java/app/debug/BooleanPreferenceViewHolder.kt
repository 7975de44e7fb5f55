/*
 * Shows a debug row for a stored boolean setting as a three-entry spinner offering default, true
 * and false. bind fills the spinner, reads the stored state in a coroutine and selects the
 * matching entry, and only then attaches the listener that writes later choices back. Each choice
 * maps the spinner position to true, false or null and saves it asynchronously. The close button
 * selects entry 0, so once the listener is attached it passes null to set.
 */
package app.debug

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.widget.Spinner
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpinnerToolbarBinding
import com.fenrevio.core.preferences.DataStorePreference
import kotlinx.coroutines.launch

internal class BooleanPreferenceViewHolder(private val binding: SpinnerToolbarBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Created fresh on each bind, so every listener writes only to the preference its row
         * showed when it was attached.
         */
        private class BooleanItemSelectedListener(
                private val lifecycleOwner: LifecycleOwner,
                private val preference: DataStorePreference<Boolean>) : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions follow the order of options in populate. Position 1 gives true, 2
                // gives false, and 0 (the "Default: …" entry) or any other position gives null.
                val value: Boolean? = when (position) {
                    1 -> true
                    2 -> false
                    else -> null
                }
                // set is suspending, so the write runs in the owner's lifecycle scope and is
                // cancelled if that lifecycle is destroyed first.
                lifecycleOwner.lifecycleScope.launch {
                    preference.set(value)
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun bind(lifecycleOwner: LifecycleOwner, preference: DataStorePreference<Boolean>) {
        binding.selectedValue = preference.key.name
        // Detached before repopulating, so that selection changes caused by reusing this row are
        // not reported to the listener of the preference it showed before.
        binding.spinner.onItemSelectedListener = null
        binding.spinner.populate(preference)
        // The selection is applied only after isSet() and get() resume. The listener is attached
        // after that, so the stored value is not overwritten before it is shown.
        lifecycleOwner.lifecycleScope.launch {
            if (!preference.isSet()) {
                binding.spinner.setSelection(0)
            } else {
                // get() is only reached when isSet() is true, which the !! relies on for a
                // non-null result. A stored false selects position 2.
                binding.spinner.setSelection(if (preference.get()!!) 1 else 2)
            }
            binding.spinner.onItemSelectedListener =
                    BooleanItemSelectedListener(lifecycleOwner, preference)
        }
        binding.closeButton.setOnClickListener(::resetSpinner)
    }

    private fun resetSpinner(view: View) {
        binding.spinner.setSelection(0)
    }

    private fun Spinner.populate(preference: DataStorePreference<Boolean>) {
        // Entry order must stay in step with the position mapping in onItemSelected and the
        // setSelection calls in bind.
        val options = arrayOf("Default: ${preference.default}", "true", "false")
        val context: Context = this@BooleanPreferenceViewHolder.itemView.context
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_spinner_item,
            options)
        adapter.setDropDownViewResource(com.facebook.login.R.layout.support_simple_spinner_dropdown_item)
        this.adapter = adapter
    }
}
