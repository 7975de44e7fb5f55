/*
 * Shows a list of string pairs as entry rows and reports long presses on a row. A long press
 * passes the row view and the pair's second value to the listener.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds

class LongPressAdapter(private val entries: List<Pair<String, String?>>, private val listener: ((View, String) -> Unit)?) : RecyclerView.Adapter<BindingViewHolder>() {

    override fun getItemCount(): Int = entries.size

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.binding.setEntries(entries[position])
        // The position is captured at bind time; returning true marks the long press as handled.
        holder.binding.root.setOnLongClickListener { clicks(this, position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        BindingViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), LayoutIds.ENTRY_LIST, parent, false))

    private fun clicks(adapter: LongPressAdapter, position: Int, itemView: View): Boolean {
        // A null second value is passed as an empty string.
        listener?.invoke(itemView, adapter.entries[position].second ?: "")
        return true
    }
}
