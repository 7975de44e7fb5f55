/*
 * Shows a string-set DataStore preference as a read-only row with a clear button. Values load in a
 * coroutine on the lifecycle owner's scope, and clearing also runs there.
 */
package app.debug

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchFieldBinding
import com.fenrevio.core.preferences.DataStorePreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class StringSetDataStoreViewHolder(private val binding: SearchFieldBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun onClearClick(lifecycleOwner: LifecycleOwner, preference: DataStorePreference<Set<String>>, binding: SearchFieldBinding, view: View) {
        lifecycleOwner.lifecycleScope.launch {
            preference.set(null)
            binding.title = null
            binding.setEmpty(true)
        }
    }

    /**
     * The latest bind's load, cancelled on rebind so an older load cannot overwrite newer values.
     */
    private var bindJob: Job? = null

    fun bind(lifecycleOwner: LifecycleOwner, preference: DataStorePreference<Set<String>>) {
        bindJob?.cancel()
        bindJob = lifecycleOwner.lifecycleScope.launch {
            binding.text = preference.key.name
            binding.title = preference.get().toString()
            binding.defaultText = preference.default.toString()
            // The row is marked empty when the preference has no stored value.
            binding.setEmpty(!preference.isSet())
        }
        binding.clear.setOnClickListener { view -> onClearClick(lifecycleOwner, preference, binding, view) }
    }
}
