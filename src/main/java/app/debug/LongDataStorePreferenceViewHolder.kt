/*
 * Binds an editable Long field in a recycler row to a preference whose reads and writes suspend.
 * bind detaches the watcher from the previous binding. It then launches a coroutine in the owner's
 * lifecycle scope to fill the label, amount, default and editable state. Finally it attaches a new
 * watcher that parses each edit and writes the result in a coroutine of its own. The clear button
 * empties the field, and the watcher turns that into a null write.
 */
package app.debug

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AmountInputBindingBase
import com.fenrevio.core.preferences.DataStorePreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LongDataStorePreferenceViewHolder(private val binding: AmountInputBindingBase) : RecyclerView.ViewHolder(binding.root) {
    private fun clearTextOnClick(binding: AmountInputBindingBase, view: View) {
        binding.amountInput.setText(null)
    }

    /**
     * Kept so the next bind can remove it. The row's view is reused across bindings and would
     * otherwise keep writing to every preference it was bound to before.
     */
    private var textListener: LongTextListener? = null
    private var bindJob: Job? = null

    fun bind(lifecycleOwner: LifecycleOwner, preference: DataStorePreference<Long>) {
        binding.apply {
            textListener?.let { amountInput.removeTextChangedListener(it) }
            // These reads finish later than bind returns, after the watcher below is attached. A
            // launch from an earlier bind is cancelled so it cannot finish after this one.
            bindJob?.cancel()
            bindJob = lifecycleOwner.lifecycleScope.launch {
                setLabel(preference.key.name)
                setAmount(preference.get())
                setDefaultAmount(preference.default)
                setEditable(preference.isSet())
            }

            LongTextListener(lifecycleOwner, preference).also { listener ->
                amountInput.addTextChangedListener(listener)
                textListener = listener
            }

            iconButton.setOnClickListener { clearTextOnClick(this, it) }
        }
    }

    private class LongTextListener(
        private val lifecycleOwner: LifecycleOwner,
        private val preference: DataStorePreference<Long>
    ) :
        TextWatcher {
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            // The whole text is parsed on every change. "42" gives 42. An empty string, "-",
            // non-numeric text and numbers outside the Long range throw NumberFormatException and
            // give null.
            val longValue = try {
                sequence?.toString()?.toLong()
            } catch (e: NumberFormatException) {
                null
            }
            // Each change starts its own coroutine. Because it runs in lifecycleScope, any write
            // still pending is cancelled once the owner's lifecycle is destroyed.
            lifecycleOwner.lifecycleScope.launch { preference.set(longValue) }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }
}
