/*
 * Reports clicks and impressions on cells of an offer collection, plus taps on the more-offers
 * control. Offer previews and ad previews each get their own inventory builder and their own
 * third-party click URL, and any other content sends no inventory event. trackClick sends the
 * analytics event first and then fires the third-party URL in the view model's scope.
 */
package app.bralario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.InventoryProvider
import analytics.PageInfoProvider

import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.functions.ThunkParameter
import app.geo.dfpInventoryProvider
import app.geo.offerInventoryProvider
import app.tracking.ThirdPartyTrackingClient

import com.fenrevio.eltetra.model.OfferAdPreview
import com.fenrevio.eltetra.model.OfferCollectionContent
import com.fenrevio.eltetra.model.OfferPreview
import com.calvavik.overlord.event.shared.master.Inventory

internal class OfferViewModel(
        private val rmnAnalytics: PageInfoProvider,
        private val thirdPartyTrackingClient: ThirdPartyTrackingClient) : ViewModel() {

    fun trackClick(child: OfferCollectionContent,
                   position: Int?,
                   totalRows: Int?,
                   @ThunkParameter inventoryBuilderProvider: () -> Inventory.Builder) {
        // Holds the click's inventory provider; both variables stay null for content that is
        // neither an OfferPreview nor an OfferAdPreview.
        var impressionEvent: InventoryProvider? = null
        var impressionUrl: String? = null
        when (child) {
            is OfferPreview -> {
                impressionEvent = offerInventoryProvider(child, position, totalRows, inventoryBuilderProvider)
                impressionUrl = child.thirdPartyClickTrackingUrl
            }
            is OfferAdPreview -> {
                impressionEvent = dfpInventoryProvider(child, position, totalRows, inventoryBuilderProvider)
                impressionUrl = child.thirdPartyClickTrackingUrl
            }
        }

        if (impressionEvent != null) {
            // Only offer type is supported currently
            val type = "offer cell"
            // Ad previews are labelled "offer cell" too, because the label is fixed for every
            // handled type.
            rmnAnalytics.onEvent(ClickPageEvent2(type, impressionEvent));
        }

        // Fires only when the matched preview has a URL; unmatched content leaves the URL null, so
        // nothing is sent.
        impressionUrl?.let { thirdPartyTrackingClient.track(this.viewModelScope, it) }
    }

    fun trackImpression(child: OfferCollectionContent,
                        position: Int?,
                        totalRows: Int?,
                        @ThunkParameter inventoryBuilderProvider: () -> Inventory.Builder) {
        val impressionEvent = when (child) {
            is OfferPreview -> offerInventoryProvider(child, position, totalRows, inventoryBuilderProvider)
            is OfferAdPreview -> dfpInventoryProvider(child, position, totalRows, inventoryBuilderProvider)
            else -> null
        }

        if (impressionEvent != null) {
            rmnAnalytics.onEvent(ViewableImpressionEvent2(impressionEvent))
        }
    }

    fun trackMoreOffers() {
        // Sends a click labelled "more offers" with no inventory attached.
        rmnAnalytics.onEvent(ClickPageEvent2("more offers"))
    }
}
