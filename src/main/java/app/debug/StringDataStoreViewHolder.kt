/*
 * Shows one string DataStore preference as an editable row in a RecyclerView and writes edits back
 * to it. bind reads the key, set state, current value and default in a coroutine on the lifecycle
 * owner's scope, then wires a text watcher and a clear button that write to the same preference.
 * Because the holder is recycled, each bind first undoes the previous binding's watcher and
 * pending read.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFieldBindingBase
import com.fenrevio.core.preferences.DataStorePreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class StringDataStoreViewHolder(private val binding: SearchFieldBindingBase) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so the next bind can detach it; otherwise edits would also go to the previously bound
     * preference.
     */
    private var textListener: StringTextListener? = null
    /**
     * The pending read from the latest bind, cancelled when the holder is rebound.
     */
    private var bindJob: Job? = null

    /** Writes edited text to the preference and refreshes the shown value and clear state. */
    private inner class StringTextListener(
        private val lifecycleOwner: LifecycleOwner,
        private val preference: DataStorePreference<String>
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each text change starts its own coroutine, which is cancelled with the owner's
            // lifecycle; hint and enabled are read back after the write, so they show the stored
            // state.
            lifecycleOwner.lifecycleScope.launch {
                preference.set(s?.toString())
                binding.hint = preference.get()
                binding.enabled = preference.isSet()
            }
        }
    }

    private fun onClearClick(lifecycleOwner: LifecycleOwner, binding: SearchFieldBindingBase, preference: DataStorePreference<String>, view: View) {
        // Clearing writes null to the preference, then reloads the hint; the clear control is
        // disabled because nothing is stored any more.
        lifecycleOwner.lifecycleScope.launch {
            binding.inputField.setText(null)
            preference.set(null)
            binding.hint = preference.get()
            binding.enabled = false
        }
    }

    fun bind(lifecycleOwner: LifecycleOwner, preference: DataStorePreference<String>) {
        textListener?.let(binding.inputField::removeTextChangedListener)
        // Without cancelling, a slow read for the old preference could finish after this one and
        // overwrite the row with stale values.
        bindJob?.cancel()
        bindJob = lifecycleOwner.lifecycleScope.launch {
            binding.label = preference.key.name
            binding.enabled = preference.isSet()
            binding.hint = preference.get()
            binding.value = preference.default
        }
        // The watcher is attached right away while the field values above are still loading
        // asynchronously.
        StringTextListener(lifecycleOwner, preference).also(binding.inputField::addTextChangedListener).let { textListener = it }
        binding.iconButton.setOnClickListener { view -> onClearClick(lifecycleOwner, binding, preference, view) }
    }
}
