/*
 * Shows a string-set preference as a read-only row whose clear button removes the stored value;
 * all work is synchronous.
 */
package app.debug

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFieldBinding
import com.fenrevio.core.preferences.Preference

internal class StringSetPreferenceViewHolder(private val binding: SearchFieldBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun onClearClick(preference: Preference<Set<String>>, binding: SearchFieldBinding, view: View) {
        preference.set(null)
        binding.title = null
        binding.setEmpty(true)
    }

    fun bind(preference: Preference<Set<String>>) {
        binding.text = preference.key
        binding.title = preference.get().toString()
        binding.defaultText = preference.default.toString()
        // The empty state follows whether a value is stored, and clearing sets it directly.
        binding.setEmpty(!preference.isSet())
        binding.clear.setOnClickListener { view -> onClearClick(preference, binding, view) }
    }
}
