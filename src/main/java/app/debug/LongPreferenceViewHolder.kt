/*
 * Synchronous counterpart of the data-store row: binds an editable Long field to a Preference
 * whose get and set return directly. bind removes the watcher left by the previous binding and
 * fills the label, amount, default and editable state. It then attaches a watcher that stores the
 * parsed value on each edit. The clear button empties the field, which stores null.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AmountInputBindingBase
import com.fenrevio.core.preferences.Preference

class LongPreferenceViewHolder(private val binding: AmountInputBindingBase) : RecyclerView.ViewHolder(binding.root) {

    private var textListener: LongTextWatcher? = null

    private fun clearTextOnClick(binding: AmountInputBindingBase, view: View) {
        binding.amountInput.setText(null)
    }

    fun bind(preference: Preference<Long>) {
        binding.apply {
            // The old watcher is removed before the new values are set, so text updates for this
            // binding are not written to the previously bound preference.
            textListener?.let { amountInput.removeTextChangedListener(it) }
            setLabel(preference.key)
            setAmount(preference.get())
            setDefaultAmount(preference.default)
            setEditable(preference.isSet())

            LongTextWatcher(preference).also { listener ->
                amountInput.addTextChangedListener(listener)
                textListener = listener
            }

            iconButton.setOnClickListener { clearTextOnClick(this, it) }
        }
    }

    private class LongTextWatcher(private val preference: Preference<Long>) : TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // "7" stores 7, while empty or non-numeric text, or a number outside the Long range,
            // stores null.
            val longValue = try {
                sequence?.toString()?.toLong()
            } catch (e: NumberFormatException) {
                null
            }
            preference.set(longValue)
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
