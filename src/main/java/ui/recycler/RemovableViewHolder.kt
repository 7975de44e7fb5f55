/*
 * Shows a merchant item with a remove button that asks the adapter to drop the item at this row's
 * position.
 */
package ui.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.MerchantItem
import app.databinding2.ItemMerchantBinding

class RemovableViewHolder(private val binding: ItemMerchantBinding) : RecyclerView.ViewHolder(binding.root) {

    private val imageView = binding.circleCardIv
    private val removeButton = binding.removeBtn
    private val titleView = binding.circleCardTv

    /**
     * Removes the item from the list at the position of the removeButton
     */
    private fun onRemoveClick(adapter: RemovableAdapter, position: Int, view: View) {
        adapter.removeItem(position)
    }

    fun bind(item: MerchantItem, position: Int, adapter: RemovableAdapter) {
        titleView.text = item.title
        imageView.contentDescription = item.title
        imageView.setImage(item.dynamicImageUrl, item.imageUrl, item.fallbackImage)
        removeButton.setOnClickListener {
            // The captured position stays correct because removeItem marks every later row
            // changed, which rebinds those rows with their shifted positions.
            onRemoveClick(adapter, position, it)
        }
    }
}
