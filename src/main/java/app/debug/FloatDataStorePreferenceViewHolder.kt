/*
 * Binds a Float DataStore preference to a text input row in a RecyclerView. Every text change is
 * parsed and written to the preference in a coroutine on the owner's lifecycleScope. Because
 * holders are recycled, bind first detaches the previous listener and cancels the previous load
 * job, then loads the labels and state for the new preference. The delete button empties the
 * field, and the listener then stores null.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractInputFieldBinding
import com.fenrevio.core.preferences.DataStorePreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FloatDataStorePreferenceViewHolder(
    private val binding: AbstractInputFieldBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Kept so the next bind can remove it, and the old preference stops getting writes.
     */
    private var textListener: FloatTextListener? = null

    /**
     * Cancelled on rebind, so a slow get() for an earlier preference cannot fill the fields after
     * the holder has moved on.
     */
    private var bindJob: Job? = null

    private class FloatTextListener(
        private val lifecycleOwner: LifecycleOwner,
        private val preference: DataStorePreference<Float>
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        /**
         * Parses the text: "2.5" gives 2.5f, while "" or "-" throws NumberFormatException and
         * gives null. Every change launches its own write, so each keystroke is stored in turn.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val value = try {
                s?.toString()?.toFloat()
            } catch (ignored: NumberFormatException) {
                null
            }

            lifecycleOwner.lifecycleScope.launch {
                preference.set(value)
            }
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    fun bind(lifecycleOwner: LifecycleOwner, preference: DataStorePreference<Float>) {
        textListener?.let { binding.input.removeTextChangedListener(it) }
        bindJob?.cancel()

        bindJob = lifecycleOwner.lifecycleScope.launch {
            binding.text = preference.key.name
            binding.value = preference.get()
            binding.defaultValue = preference.default
            binding.enabled = preference.isSet()
        }

        val listener = FloatTextListener(lifecycleOwner, preference)
        binding.input.addTextChangedListener(listener)
        textListener = listener

        binding.deleteButton.setOnClickListener {
            // The emptied text reaches onTextChanged as "", which fails to parse, so the
            // preference is set to null.
            binding.input.setText(null)
        }
    }
}
