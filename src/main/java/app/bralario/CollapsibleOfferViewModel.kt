/*
 * Turns clicks and impressions on items of a collapsible offer collection into analytics events
 * sent through rmnAnalytics. Each method picks an inventory builder from the item's concrete type,
 * either an offer preview or a collapsed merchant preview, and silently skips any other type.
 * Clicks on offer previews also fire the item's third-party click URL in the view model's
 * coroutine scope.
 */
package app.bralario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.InventoryProvider
import analytics.PageInfoProvider

import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.geo.recommendedMerchantCollapsedInventoryProvider
import app.geo.recommendedMerchantOfferInventoryProvider
import app.tracking.ThirdPartyTrackingClient

import com.fenrevio.eltetra.model.CollapsibleOfferCollectionContent
import com.fenrevio.eltetra.model.MerchantCollapsedOfferPreview
import com.fenrevio.eltetra.model.MerchantOfferPreview

internal class CollapsibleOfferViewModel(private val rmnAnalytics: PageInfoProvider,
                                         private val thirdPartyTrackingClient: ThirdPartyTrackingClient) : ViewModel() {

    fun trackClick(
        child: CollapsibleOfferCollectionContent,
        collectionTitle: String,
        position: Int,
        totalRows: Int?) {
        // Each branch sets type and inventory together; an unrecognised child leaves both null, so
        // the event below is skipped.
        val type: String?
        var inventory: InventoryProvider? = null
        when (child) {
            is MerchantOfferPreview -> {
                type = "offer cell"
                inventory = recommendedMerchantOfferInventoryProvider(child, collectionTitle, position, totalRows)
                // Third-party tracking runs only for offer previews that have a URL, and it runs
                // before the analytics event is sent; collapsed merchant cells never trigger it.
                child.thirdPartyClickTrackingUrl?.let { thirdPartyTrackingClient.track(viewModelScope, it) }
            }
            is MerchantCollapsedOfferPreview -> {
                type = "merchant cell"
                inventory = recommendedMerchantCollapsedInventoryProvider(child, collectionTitle, position, totalRows)
            }
            else -> type = null
        }

        if (inventory != null && type != null) {
            rmnAnalytics.onEvent(ClickPageEvent2(type, inventory))
        }
    }

    fun trackImpression(
        child: CollapsibleOfferCollectionContent,
        collectionTitle: String,
        position: Int,
        totalRows: Int?) {
        // Uses the same type-to-builder mapping as trackClick, but the impression carries no type
        // label and makes no third-party call.
        val inventory = when (child) {
            is MerchantOfferPreview -> recommendedMerchantOfferInventoryProvider(child, collectionTitle, position, totalRows)
            is MerchantCollapsedOfferPreview -> recommendedMerchantCollapsedInventoryProvider(child, collectionTitle, position, totalRows)
            else -> null
        }

        if (inventory != null) {
            rmnAnalytics.onEvent(ViewableImpressionEvent2(inventory))
        }
    }
}
