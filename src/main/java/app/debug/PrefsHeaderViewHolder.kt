/*
 * Shows a separator row for one suspending preferences store, with a button that deletes the store
 * in a coroutine and then has the whole list rebound.
 */
package app.debug

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SeparatorButtonBinding
import com.fenrevio.core.preferences.DataStorePrefs
import kotlinx.coroutines.launch

internal class PrefsHeaderViewHolder(
        private val binding: SeparatorButtonBinding,
        private val adapter: RecyclerView.Adapter<*>)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(lifecycleOwner: LifecycleOwner, prefs: DataStorePrefs) {
        // A null key is shown as "DefaultSharedPreferences".
        binding.text = prefs.key ?: "DefaultSharedPreferences"
        binding.button.setOnClickListener { view -> clearPrefsAndNotify(lifecycleOwner, prefs) }
    }

    private fun clearPrefsAndNotify(lifecycleOwner: LifecycleOwner, prefs: DataStorePrefs) {
        lifecycleOwner.lifecycleScope.launch {
            // notifyDataSetChanged runs only after delete resumes, so rebinding happens after the
            // deletion. If the lifecycle is destroyed first, the coroutine is cancelled and no
            // refresh happens.
            prefs.delete()
            adapter.notifyDataSetChanged()
        }
    }
}
