/*
 * Shows one string preference as an editable row in a RecyclerView and writes edits straight back
 * to it. Unlike the DataStore variant, every read and write here runs synchronously on the calling
 * thread. Each bind replaces the previous text watcher and the clear handler, so a recycled holder
 * only edits the preference it shows.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFieldBindingBase
import com.fenrevio.core.preferences.Preference

internal class StringPreferenceViewHolder(private val binding: SearchFieldBindingBase) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Remembered so the next bind can detach it before attaching a new one.
     */
    private var textListener: PreferenceTextListener? = null

    /** Writes edited text to the preference and refreshes the shown value and clear state. */
    private inner class PreferenceTextListener(private val preference: Preference<String>) : TextWatcher {
        override fun afterTextChanged(s: Editable?) = Unit
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each keystroke writes the full text, then re-reads the value and set state so the
            // row shows what was stored.
            preference.set(s?.toString())
            binding.hint = preference.get()
            binding.enabled = preference.isSet()
        }
    }

    private fun onClearClick(binding: SearchFieldBindingBase, preference: Preference<String>, view: View) {
        // Empties the field and the stored value, then shows the value read back from the
        // preference.
        binding.inputField.setText(null)
        preference.set(null)
        binding.hint = preference.get()
        binding.enabled = false
    }

    fun bind(preference: Preference<String>) {
        // Must run before the new watcher is added, or both old and new preferences would receive
        // edits.
        textListener?.let(binding.inputField::removeTextChangedListener)
        binding.label = preference.key
        binding.enabled = preference.isSet()
        binding.hint = preference.get()
        binding.value = preference.default
        PreferenceTextListener(preference).also(binding.inputField::addTextChangedListener).let { textListener = it }
        binding.iconButton.setOnClickListener { view -> onClearClick(binding, preference, view) }
    }
}
