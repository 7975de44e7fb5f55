/*
 * Shows one store's mixed list of offer previews, banner ads and in-store navigation cards in a
 * RecyclerView, choosing the holder by the runtime type of each item. The fragment pushes new
 * content through submitItems, which diffs it against the current list and dispatches only the
 * changes. Binding wires each offer card and navigation button to the nullable callbacks given to
 * the constructor, and holder attach, detach and recycle events are forwarded to holders that
 * implement ViewCallbacks.
 */
package com.fenrevio.store.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ads2.RmnBannerAd
import app.bannerads.BannerAdsViewModel
import app.bannerads.StoreViewModel
import app.storepage.ui.CouponCardBinding
import app.storepage.ui.OfferPreviewBinding
import app.views.ViewCallbacks
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRedemptionNavigation
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import decoration.TextViewDecoration
import offers.SavingsBadgeFactory
import res.LayoutIds

class StoreOfferAdapter(
        private val filterPosition: Int,
        private val lifecycleOwner: LifecycleOwner,
        private val bannerAdsViewModel: BannerAdsViewModel,
        private val storeViewModel: StoreViewModel,
        private val offerClickListener: ((OfferPreview, Int, String?) -> Unit)?,
        private val actionClickListener: (() -> Unit)?,
        private val sitewideCbo: SitewideCboOfferPreview?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds OfferPreview, RmnBannerAd and InstoreDealsNavModel items; it is replaced only through
     * submitItems so that the diff matches what is shown.
     */
    val items: MutableList<Any> = mutableListOf()

    override fun getItemCount(): Int = items.size

    // Layout resource ids double as view types.
    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        is OfferPreview -> LayoutIds.OFFER_PREVIEW
        is RmnBannerAd -> LayoutIds.BANNER_AD
        is StoreViewModel.InstoreDealsNavModel -> LayoutIds.NAV_MODEL
        else -> 0
    }

    fun getItem(position: Int) = items[position]

    fun submitItems(newContent: List<Any>) {
        // OfferDiffCallback keeps a reference to items itself, so the diff must be computed before
        // the list is cleared; in the other order the old side would read as empty and every row
        // would count as inserted.
        val diff = DiffUtil.calculateDiff(OfferDiffCallback(items, newContent))
        items.clear()
        items.addAll(newContent)
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferPreviewViewHolder -> {
                val item = items[position] as OfferPreview
                // Each offer needs at least one redemption, and its first one must be an
                // OfferRedemptionNavigation, or these casts and indexes throw.
                val expiryBadge = SavingsBadgeFactory.expiryBadge(holder.itemView.context, item.redemptions[0] as OfferRedemptionNavigation)
                val cashBackBadge = SavingsBadgeFactory.cashBackBadge(holder.itemView.context, item.redemptions[0] as OfferRedemptionNavigation)
                // The sitewide cash-back value is passed only when the adapter has one and the
                // view model classes this item as a cash-back offer; otherwise the card gets null.
                val sitewide = sitewideCbo?.takeIf {
                    storeViewModel.isCashBackOffer(item)
                }?.sitewideCbo
                holder.bind(item, expiryBadge, cashBackBadge, sitewide)
                // The listener is set again on every bind, so a recycled view reports the item it
                // now shows, not the one it showed before.
                holder.getBinding().contentLayout.setOnClickListener {
                    onOfferClicked(item, position, expiryBadge, it)
                }
            }
            is BannerAdViewHolder -> holder.bindAd(lifecycleOwner, items[position] as RmnBannerAd)
            is NavModelViewHolder -> {
                holder.bind(items[position] as StoreViewModel.InstoreDealsNavModel)
                holder.getBinding().actionButton.setOnClickListener {
                    onActionClicked(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The view type is itself a layout id, so it is passed straight to the inflater.
            LayoutIds.OFFER_PREVIEW -> {
                val binding = DataBindingUtil.inflate<OfferPreviewBinding>(inflater, viewType, parent, false)
                OfferPreviewViewHolder(binding)
            }
            LayoutIds.BANNER_AD -> BannerAdViewHolder(filterPosition, bannerAdsViewModel, inflater.inflate(viewType, parent, false) as ViewGroup)
            else -> {
                val binding = DataBindingUtil.inflate<CouponCardBinding>(inflater, viewType, parent, false)
                NavModelViewHolder(binding)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? ViewCallbacks)?.onResume2()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as? ViewCallbacks)?.onCreate()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? ViewCallbacks)?.onPause2()
    }

    private fun onOfferClicked(item: OfferPreview, position: Int, badge: TextViewDecoration?, view: View) {
        // The badge text is null when the offer has no expiry badge.
        offerClickListener?.invoke(item, position, badge?.text)
    }

    private fun onActionClicked(view: View) {
        actionClickListener?.invoke()
    }

    companion object {
        class OfferDiffCallback(private val oldList: List<Any?>, private val newList: List<Any?>) : DiffUtil.Callback() {

            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            /**
             * Items match only by identity, so an equal but newly created object counts as a
             * removal plus an insert rather than a change.
             */
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] === newList[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Uses equals, so two matched instances that differ in content produce a change
                // notification and a rebind.
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        }
    }
}
