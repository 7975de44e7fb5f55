/*
 * Fills a circle card with a merchant item: title text, image and an optional discount pill. The
 * pill and its RedemptionPillTextDecoration binding are set only for MerchantImageItem; for other
 * items the pill is just hidden. The image view forwards taps to the listener. Bind runs again for
 * each reused holder, replacing the click listener and all view state.
 */
package ui.recycler

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.Dimens
import app.core.MerchantImageItem
import app.core.MerchantItem
import app.databinding2.CircleCardBinding
import decoration.RedemptionPillTextDecoration
import com.fenrevio.core.views.CircleCardImageView

class ItemViewHolder(private val binding: CircleCardBinding) : RecyclerView.ViewHolder(binding.root) {
    private val imageView: CircleCardImageView = binding.circleCardIv
    private val titleView: AppCompatTextView = binding.circleCardTv
    private val pillView: FrameLayout = binding.circleCardCboPill

    /**
     * Only the item reaches the listener; with a null listener the tap does nothing.
     */
    private fun notifyClick(clickListener: ItemClickListener?, item: MerchantItem, view: View) {
        clickListener?.onItemClick(item)
    }

    fun bind(item: MerchantItem, clicks: ItemClickListener?) {
        titleView.text = item.title
        // Image items show their discount text in a pill, which stays hidden when the text is blank
        if (item is MerchantImageItem) {
            // INVISIBLE keeps the pill's space in the layout, unlike GONE.
            pillView.visibility = when (item.cboDiscountText.isNullOrBlank()) {
                true -> View.INVISIBLE
                else -> View.VISIBLE
            }
            // The elevation is read as a dimension in pixels and truncated to Int.
            binding.item = RedemptionPillTextDecoration(
                item.cboDiscountText,
                elevation = binding.root.context.resources.getDimension(Dimens.cbo_pill_elevation).toInt()
            )
        } else {
            pillView.visibility = View.INVISIBLE
        }
        // Items without a uuid get a disabled image view
        imageView.isEnabled = item.uuid != null
        imageView.contentDescription = item.title
        imageView.setImage(item.dynamicImageUrl, item.imageUrl, item.fallbackImage)
        imageView.setOnClickListener {
            notifyClick(clicks, item, it)
        }
    }
}
