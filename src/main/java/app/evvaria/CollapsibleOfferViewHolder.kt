/*
 * Binds one in-store offer card. A content item becomes a UI model with a subtitle, pickup labels
 * and an optional distance, which is set on the data binding, and the labels are drawn as styled
 * text views in a grid. Tapping the footer first reports the adapter position to the click
 * callback, then routes to an offer or a store depending on the item's concrete type. Distance
 * comes from the location repository only when its flag is on.
 */
package app.evvaria

import android.content.Context
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding2.GridCardBinding
import app.location.LocationRepository
import navigation.NavigationListener
import offers.InstoreCollapsedOfferUiModel
import com.fenrevio.eltetra.model.CollapsibleOfferCollectionContent
import com.fenrevio.eltetra.model.Coordinate
import com.fenrevio.eltetra.model.MerchantCollapsedOfferPreview
import com.fenrevio.eltetra.model.MerchantOfferPreview
import com.fenrevio.eltetra.model.OfferNavigation

class CollapsibleOfferViewHolder(
        private val binding: GridCardBinding,
        private val appRouter: NavigationListener,
        private val locationRepository: LocationRepository,
        private val clickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * For a content type other than the two previews, the binding gets a null item and the label
     * grid is only cleared.
     */
    fun bind(collapsibleOfferCollectionContent: CollapsibleOfferCollectionContent) {
        val item = buildPreview(collapsibleOfferCollectionContent)
        binding.item = item
        renderLabels(item?.labels)

        binding.footerLayout.setOnClickListener {
            val pos = this@CollapsibleOfferViewHolder.bindingAdapterPosition
            // The callback is skipped while the holder has no adapter position, such as after its
            // item is removed, but the navigation below still runs.
            if (pos != RecyclerView.NO_POSITION) clickListener(pos)
            if (collapsibleOfferCollectionContent is MerchantOfferPreview) {
                appRouter.gotoOffer(collapsibleOfferCollectionContent as OfferNavigation)
            } else if (collapsibleOfferCollectionContent is MerchantCollapsedOfferPreview) {
                appRouter.gotoStore(collapsibleOfferCollectionContent.merchantPreview.uuid, 2)
            }
        }
    }

    /**
     * Returns null, so no distance is shown, unless the flag is exactly true and a coordinate
     * exists; a null flag counts as off.
     */
    private fun getDistance(location: Coordinate?): Float? {
        if (locationRepository.locationFlag == true && location != null) {
            return locationRepository
                    .distanceFromCurrentLocation(location.lat, location.lon)
        } else return null
    }

    private fun buildPreview(collapsibleOfferCollectionContent: CollapsibleOfferCollectionContent): InstoreCollapsedOfferUiModel? {
        return if (collapsibleOfferCollectionContent is MerchantCollapsedOfferPreview) {
            InstoreCollapsedOfferUiModel(
                    merchantPreview = collapsibleOfferCollectionContent.merchantPreview,
                    subtitle = collapsibleOfferCollectionContent.subtitle,
                    labels = filterLabels(collapsibleOfferCollectionContent.merchantLabels),
                    distanceInMiles = getDistance(collapsibleOfferCollectionContent.location)
            )
        } else if (collapsibleOfferCollectionContent is MerchantOfferPreview) {
            // Unlike the collapsed preview, this type takes its subtitle from the anchor text,
            // blank when absent, and measures distance to its closest location.
            InstoreCollapsedOfferUiModel(
                    merchantPreview = collapsibleOfferCollectionContent.merchantPreview,
                    subtitle = collapsibleOfferCollectionContent.anchorText ?: "",
                    labels = filterLabels(collapsibleOfferCollectionContent.merchantLabels),
                    distanceInMiles = getDistance(collapsibleOfferCollectionContent.closestLocation)
            )
        } else {
            null
        }
    }

    /**
     * Keeps only the two exact label strings, in their given order and with duplicates; e.g.
     * ["Curbside", "Delivery", "curbside"] becomes ["Curbside"].
     */
    private fun filterLabels(labels :List<String>) = labels.filter { it == "In-Store Pickup" || it == "Curbside" }

    private fun renderLabels(labels :List<String>?) {
        // Cleared first so that a rebind does not keep or stack labels from the previous item.
        binding.gridLayout.removeAllViews()
        if (labels == null || labels.isEmpty()) {
            return
        }
        val context: Context = binding.gridLayout.context
        for (label in labels) {
            val labelView = TextView(context, null, 0, R.style.Label)
            labelView.text = label
            // The tag holds the label text, so a label view can be looked up by its text.
            labelView.tag = label
            val layoutParams = GridLayout.LayoutParams()
            labelView.layoutParams = layoutParams.apply {
                    // The dimension is truncated to whole pixels, e.g. 7.9 becomes 7.
                    marginEnd = context.resources.getDimension(R.dimen.label_margin_end).toInt()
            }
            binding.gridLayout.addView(labelView)
        }
    }
}
