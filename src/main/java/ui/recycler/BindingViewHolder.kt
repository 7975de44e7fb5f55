/*
 * Holds an entry-list binding so adapters can reach its views through the holder.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.EntryListBaseBinding

class BindingViewHolder(val binding: EntryListBaseBinding) : RecyclerView.ViewHolder(binding.root)
