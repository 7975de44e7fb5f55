/*
 * Binds one key-value row as a labeled text field whose keyboard type follows the value's type.
 * Edits are reported to the callback as the key plus the field's full text, always as a String
 * whatever the value's type.
 */
package ui.recycler

import android.text.Editable
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TextInputBinding
import app.geo.SimpleTextWatcher

class TextInputViewHolder(val binding: TextInputBinding) : RecyclerView.ViewHolder(binding.root) {

    private var watcher: TextInputWatcher? = null

    fun bind(key: String, value: Any?, changes: ((String, Any) -> Unit)?) = with(binding) {
        text = key
        // The current value is shown only as a hint; a null value shows as "null".
        hint = value.toString()
        inputField.inputType = when (value) {
            is Float -> EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL
            is Int -> EditorInfo.TYPE_CLASS_NUMBER
            else -> EditorInfo.TYPE_CLASS_TEXT
        }
        // Removing the previous watcher keeps a recycled holder from reporting edits through an
        // old callback.
        watcher?.let { inputField.removeTextChangedListener(it) }
        val newWatcher = TextInputWatcher(changes)
        watcher = newWatcher
        inputField.addTextChangedListener(newWatcher)
    }

    inner class TextInputWatcher(private val changes: ((String, Any) -> Unit)?) : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable?) {
            changes?.invoke(binding.text.toString(), editable.toString())
        }
    }
}
