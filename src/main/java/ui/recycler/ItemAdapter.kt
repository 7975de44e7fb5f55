/*
 * Shows a list of merchant items as circle cards, passing the optional click listener to each
 * holder on bind. setItems replaces the whole list. It reports the size difference as inserts or
 * removals at the end and marks the shared prefix as changed.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.MerchantItem
import app.databinding2.CircleCardBinding

class ItemAdapter(
    private val clickListener: ItemClickListener? = null
) : RecyclerView.Adapter<ItemViewHolder>() {
    private var items = ArrayList<MerchantItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    fun getItemAt(index: Int) : MerchantItem {
        return items[index]
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItemAt(position), clickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder {
        val binding = CircleCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    fun setItems(newItems: List<MerchantItem>) {
       for (index in items.indices) {
           if (index < newItems.size) {
               items[index] = newItems[index]
           } else {
               break
           }
       }
       // Example: 3 old items and 5 new ones report 2 inserted at 3 and 3 changed from 0; 5 old
       // and 2 new report 3 removed at 2 and 2 changed from 0.
       val oldSize = items.size
       items = ArrayList(newItems)
       if (oldSize < newItems.size) {
           notifyItemRangeInserted(oldSize, newItems.size - oldSize)
       }
       if (oldSize > newItems.size) {
           notifyItemRangeRemoved(newItems.size, oldSize - newItems.size)
       }
       notifyItemRangeChanged(0, minOf(oldSize, newItems.size))
    }
}
