/*
 * Sends click and impression analytics for a merchant preview, with inventory built by
 * merchantInventoryProvider from the position, the row total and the builder thunk the caller
 * passes. Unlike the other view models in this package, apart from SpotlightOfferViewModel, this
 * class is public rather than internal.
 */
package app.bralario

import androidx.lifecycle.ViewModel

import analytics.PageInfoProvider

import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.functions.ThunkParameter
import app.geo.merchantInventoryProvider

import com.fenrevio.eltetra.model.MerchantPreview
import com.calvavik.overlord.event.shared.master.Inventory

class MerchantViewModel(private val rmnAnalytics: PageInfoProvider): ViewModel() {

    fun trackClick(merchantPreview: MerchantPreview,
                   position: Int?,
                   totalRows: Int?,
                   @ThunkParameter inventoryBuilderProvider: () -> Inventory.Builder) {
        // Clicks carry the fixed label "store"; position and totalRows may be null and are
        // forwarded unchanged.
        rmnAnalytics.onEvent(
                ClickPageEvent2("store",
                        merchantInventoryProvider(merchantPreview, position, totalRows, inventoryBuilderProvider)))
    }

    fun trackImpression(merchantPreview: MerchantPreview,
                        position: Int?,
                        totalRows: Int?,
                        @ThunkParameter inventoryBuilderProvider: () -> Inventory.Builder) {
        rmnAnalytics.onEvent(
                ViewableImpressionEvent2(
                        merchantInventoryProvider(merchantPreview, position, totalRows, inventoryBuilderProvider)))
    }
}
