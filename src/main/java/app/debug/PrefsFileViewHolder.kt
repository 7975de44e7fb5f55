/*
 * Shows a separator row naming one preferences file, with a button that deletes that file and then
 * has the whole list rebound.
 */
package app.debug

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SeparatorButtonBinding
import com.fenrevio.core.preferences.Prefs

internal class PrefsFileViewHolder(
        private val binding: SeparatorButtonBinding,
        private val adapter: RecyclerView.Adapter<*>)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(prefs: Prefs) {
        // A null fileName is shown as "DefaultSharedPreferences".
        binding.text = prefs.fileName ?: "DefaultSharedPreferences"
        binding.button.setOnClickListener { deletePrefs(prefs) }
    }

    private fun deletePrefs(prefs: Prefs) {
        prefs.delete()
        // A full refresh rebinds every row after the deletion.
        adapter.notifyDataSetChanged()
    }
}
