/*
 * Reports clicks and impressions on a spotlight offer by wrapping its inner offer with
 * offerInventoryProvider and a builder thunk. That thunk records the spotlight's title as the
 * parent inventory UUID, along with the position. Clicks may also add an upper-cased expiration
 * badge and fire the offer's third-party click URL in the view model's scope.
 */
package app.bralario

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import analytics.PageInfoProvider

import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.geo.offerInventoryProvider
import app.tracking.ThirdPartyTrackingClient

import com.fenrevio.eltetra.model.SpotlightOffer
import com.calvavik.overlord.event.shared.master.Inventory

import java.util.Locale

class SpotlightOfferViewModel(
        private val rmnAnalytics: PageInfoProvider,
        private val thirdPartyTrackingClient: ThirdPartyTrackingClient) : ViewModel() {
    private fun createInventoryProvider(
            parentInventoryUuid: String?,
            position: Int?,
            expirationBadge: String? = null): () -> Inventory.Builder {
        // Each invocation creates a fresh builder, so no state is shared between calls; a null
        // badge leaves that field unset, and a null position is passed on as null.
        return fun(): Inventory.Builder {
            val inventoryBuilder = Inventory.Builder()
            inventoryBuilder.parentInventoryUuid(parentInventoryUuid)
            inventoryBuilder.position(position?.toLong())
            // Upper-casing with Locale.ROOT keeps the badge independent of the device locale, so
            // "ends soon" becomes "ENDS SOON".
            expirationBadge?.let { inventoryBuilder.expirationBadge(it.uppercase(Locale.ROOT)) }
            return inventoryBuilder
        }
    }

    fun trackClick(spotlightOffer: SpotlightOffer, position: Int?, expirationBadge: String?) {
        val offer = spotlightOffer.offer
        val impressionEvent = offerInventoryProvider(
                offer,
                position,
                null,
                createInventoryProvider(spotlightOffer.title, position, expirationBadge))
        rmnAnalytics.onEvent(ClickPageEvent2("offer cell", impressionEvent))
        offer.thirdPartyClickTrackingUrl?.let { thirdPartyTrackingClient.track(this.viewModelScope, it) }
    }

    fun trackImpression(spotlightOffer: SpotlightOffer, position: Int?) {
        val impressionEvent = offerInventoryProvider(
                spotlightOffer.offer,
                position,
                null,
                createInventoryProvider(spotlightOffer.title, position))
        rmnAnalytics.onEvent(ViewableImpressionEvent2(impressionEvent))
    }
}
