/*
 * Binds a keyed switch row and reports each toggle, with its key and new state, to an optional
 * callback.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SwitchBaseBinding

class ToggleViewHolder(private val binding: SwitchBaseBinding) :
  RecyclerView.ViewHolder(binding.root) {

  fun bind(
    key: String,
    checked: Boolean,
    onChecked: ((String, Any) -> Unit)?,
  ) = with(binding) {
    setKey(key)
    setChecked(checked)
    switchView.setOnCheckedChangeListener { _, isChecked ->
      onChecked?.invoke(key, isChecked)
    }
  }
}
