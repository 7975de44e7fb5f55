package ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.MerchantItem
import app.databinding2.ItemMerchantBinding

class RemovableAdapter(
    private val onRemoved: ((MerchantItem) -> Unit)? = null,
    private val transform: ((List<MerchantItem>) -> List<MerchantItem>)? = null
) : RecyclerView.Adapter<RemovableViewHolder>() {

    private val items = ArrayList<MerchantItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RemovableViewHolder, position: Int) {
        holder.bind(items[position], position, this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemovableViewHolder {
        val binding = ItemMerchantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RemovableViewHolder(binding)
    }

    /**
     * Removes an item at the clicked position and then calls onRemoved (if non-null)
     */
    fun removeItem(clicked: Int) {
        // Read the item before removing it so it can still be passed to onRemoved.
        val item = items[clicked]
        items.removeAt(clicked)
        notifyItemRemoved(clicked)
        // Rows after the removed one shift down by one and must rebind to pick up their new
        // positions. With 5 items, removing position 1 marks positions 1 to 3 as changed.
        notifyItemRangeChanged(clicked, items.size - clicked)
        onRemoved?.invoke(item)
    }

    /**
     * Sets the list of items and then calls notifyDataSetChanged()
     *   @param list - the items; the transform, if set, is applied to them first to determine
     *          which ones to display in the list.
     */
    fun setItems(list: List<MerchantItem>) {
        var input = list
        // The transform decides which of the given items are stored and in what order.
        transform?.let { input = it(input) }
        items.clear()
        items.addAll(input)
        notifyDataSetChanged()
    }

    fun addItem(item: MerchantItem) {
        // A copy lets the transform see the current items plus the new one without changing items.
        val oldList = ArrayList<MerchantItem>(items)
        oldList.add(item)
        val ordered = transform?.invoke(oldList) ?: oldList
        // The transform must keep the new item, or indexOf gives -1 and the insert throws.
        val index = ordered.indexOf(item)
        items.add(index, item)
        notifyItemInserted(index)
        // Rows from the insert point on shift up by one and rebind.
        notifyItemRangeChanged(index, items.size - index)
    }
}
