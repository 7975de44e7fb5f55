/*
 * Shows a debug row for editing an int setting as text. bind shows the key, value, default and set
 * state, then attaches a watcher that parses each edit and writes it synchronously. The watcher
 * kept in a field is removed on the next bind, so a reused row writes only to the preference it
 * currently shows.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IntInputFieldBinding
import com.fenrevio.core.preferences.Preference

internal class IntPreferenceViewHolder(private val binding: IntInputFieldBinding) : RecyclerView.ViewHolder(binding.root) {

    private class IntTextWatcher(private val preference: Preference<Int>) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty, non-numeric or out-of-range text gives null. For example, "2147483648" is one
            // past Int.MAX_VALUE, so toInt throws.
            val value: Int? = try { sequence.toString().toInt() } catch (e: NumberFormatException) { null }
            preference.set(value)
        }
        override fun afterTextChanged(editable: Editable?) {}
    }

    private var textWatcher: IntTextWatcher? = null

    fun bind(preference: Preference<Int>) {
        // Detaching the old watcher first keeps edits from reaching the preference this row showed
        // before.
        textWatcher?.let { binding.input.removeTextChangedListener(it) }
        binding.text = preference.key
        binding.count = preference.get()
        binding.defaultValue = preference.default
        binding.enabled = preference.isSet()
        textWatcher = IntTextWatcher(preference).also { binding.input.addTextChangedListener(it) }
        binding.delete.setOnClickListener(::clearText)
    }

    private fun clearText(view: View) {
        // Setting the text to null triggers the watcher with empty text, which writes null.
        binding.input.text = null
    }
}
