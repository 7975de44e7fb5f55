/*
 * Shows each entry of a key-value map as one list row, with keys in sorted order. A position maps
 * to a key through sortedKeys, and the value's type picks the row layout: Boolean values get a
 * switch row, all others get a text-input row. The chosen view type is itself the layout id passed
 * to inflation. Each holder receives the key, its value and the optional onChange callback.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds

class DynamicAdapter(private val values: Map<String, Any?>, private val onChange: ((String, Any) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val sortedKeys by lazy {
        ArrayList(values.keys).sortedWith(SortedKeys.KeyOrderComparator())
    }

    private class SortedKeys {
        internal class KeyOrderComparator() : Comparator<String> {
            /**
             * Plain natural String order, so "B" sorts before "a".
             */
            override fun compare(lhs: String, rhs: String) = compareValues(lhs, rhs)
        }
    }

    override fun getItemCount(): Int = values.size

    override fun getItemViewType(position: Int): Int {
        // Boolean values are shown as switches, everything else as text input
        return when (values[sortedKeys[position]]) {
            is Boolean -> LayoutIds.SWITCH
            else -> LayoutIds.TEXT_INPUT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ToggleViewHolder -> { holder.bind(sortedKeys[position], values[sortedKeys[position]] as Boolean, onChange) }
            is TextInputViewHolder -> { holder.bind(sortedKeys[position], values[sortedKeys[position]], onChange) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LayoutInflater.from(parent.context).let {
            when (viewType) {
                LayoutIds.SWITCH -> ToggleViewHolder(DataBindingUtil.inflate(it, viewType, parent, false))
                else -> TextInputViewHolder(DataBindingUtil.inflate(it, viewType, parent, false))
            }
        }
}
