/*
 * Shows a debug row for editing a float setting as text. bind shows the key, current value,
 * default and whether the setting is stored, then attaches a watcher that parses each edit and
 * writes it straight away. The watcher is kept in a field so the next bind can remove it, and a
 * reused row then writes only to its current preference.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractInputFieldBinding
import com.fenrevio.core.preferences.Preference

internal class FloatPreferenceViewHolder(private val binding: AbstractInputFieldBinding)
    : RecyclerView.ViewHolder(binding.root) {

    private class FloatTextWatcher(private val preference: Preference<Float>) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Text that does not parse, such as "", "-" or "1.2.3", gives null, which is passed to
            // set.
            val value: Float? = try { sequence.toString().toFloat() } catch (e: NumberFormatException) { null }
            preference.set(value)
        }
        override fun afterTextChanged(editable: Editable?) {}
    }

    private var textWatcher: FloatTextWatcher? = null

    fun bind(preference: Preference<Float>) {
        // Removed first, so the previous preference's watcher no longer receives edits from this
        // row.
        textWatcher?.let { binding.input.removeTextChangedListener(it) }
        binding.text = preference.key
        binding.value = preference.get()
        binding.defaultValue = preference.default
        binding.enabled = preference.isSet()
        textWatcher = FloatTextWatcher(preference).also { binding.input.addTextChangedListener(it) }
        binding.deleteButton.setOnClickListener(::clearText)
    }

    private fun clearText(view: View) {
        // Clearing the text fires onTextChanged with "", which the watcher turns into a null
        // write.
        binding.input.text = null
    }
}
