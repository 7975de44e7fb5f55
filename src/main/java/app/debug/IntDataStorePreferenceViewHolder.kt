/*
 * Shows a debug row for an int setting kept in a suspending store. Because reading the key, value
 * and set state suspends, bind fills the row inside a coroutine and attaches the writing watcher
 * only after those reads resume. The pending bind job and the watcher are kept in fields, so a
 * later bind can cancel and remove them before filling the row for another preference.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IntInputFieldBinding
import com.fenrevio.core.preferences.DataStorePreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class IntDataStorePreferenceViewHolder(private val binding: IntInputFieldBinding) : RecyclerView.ViewHolder(binding.root) {

    private class IntTextListener(
            private val lifecycleOwner: LifecycleOwner,
            private val preference: DataStorePreference<Int>) : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Non-numeric or empty text gives null, and so does text outside the Int range. For
            // example, "3000000000" exceeds Int.MAX_VALUE, so toInt throws and null is written.
            val value: Int? = try { sequence.toString().toInt() } catch (e: NumberFormatException) { null }
            // Each keystroke launches its own suspending write in the owner's lifecycle scope.
            lifecycleOwner.lifecycleScope.launch {
                preference.set(value)
            }
        }
        override fun afterTextChanged(editable: Editable?) {}
    }

    private var textWatcher: IntTextListener? = null
    private var bindJob: Job? = null

    fun bind(lifecycleOwner: LifecycleOwner, preference: DataStorePreference<Int>) {
        textWatcher?.let { binding.input.removeTextChangedListener(it) }
        // Cancelling the earlier bind stops a read for the previous preference from filling this
        // reused row after the new bind.
        bindJob?.cancel()
        bindJob = lifecycleOwner.lifecycleScope.launch {
            binding.text = preference.key.name
            binding.count = preference.get()
            binding.defaultValue = preference.default
            binding.enabled = preference.isSet()
            // Attached last, so edits made before the reads resume are not written, and the value
            // shown comes from the store.
            textWatcher = IntTextListener(lifecycleOwner, preference).also { binding.input.addTextChangedListener(it) }
            binding.delete.setOnClickListener { binding.input.text = null }
        }
    }
}
