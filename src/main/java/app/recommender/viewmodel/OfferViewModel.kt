/*
 * View model for offer recommendations that reports offer impressions and clicks. Each call turns
 * the OfferPreview, its position and the builder thunk into an Inventory with
 * offerInventoryProvider and no subcategory. It then posts a ViewableImpressionEvent2 or a
 * ClickPageEvent2 labelled offer cell to rmnAnalytics.
 */
package app.recommender.viewmodel

import analytics.PageInfoProvider
import androidx.lifecycle.viewModelScope
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.functions.Thunk
import app.geo.offerInventoryProvider
import app.tracking.ThirdPartyTrackingClient
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRecommenderList
import com.fenrevio.eltetra.model.OfferRecommenderListContents
import com.calvavik.overlord.event.shared.master.Inventory

class OfferViewModel(
    private val rmnAnalytics: PageInfoProvider,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient
) : RecommenderViewModel<OfferPreview, OfferPreview, OfferRecommenderList, OfferRecommenderListContents>(
    OfferRecommenderList::class.java,
    OfferRecommenderListContents::class.java
) {

    fun trackOfferImpression(offerPreview: OfferPreview, position: Int, inventoryBuilderProvider: Thunk<Inventory.Builder>) {
        val inventory = offerInventoryProvider(offerPreview, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ViewableImpressionEvent2(inventory))
    }

    fun trackOfferClick(offer: OfferPreview, position: Int, inventoryBuilderProvider: Thunk<Inventory.Builder>) {
        val inventory = offerInventoryProvider(offer, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ClickPageEvent2("offer cell", inventory))
        // A click with a third-party tracking URL also sends it through thirdPartyTrackingClient
        // in viewModelScope, and a null URL skips this step. Clearing the view model cancels a
        // request still in flight.
        val thirdPartyClickTrackingUrl = offer.thirdPartyClickTrackingUrl
        thirdPartyClickTrackingUrl?.let {
            thirdPartyTrackingClient.track(viewModelScope, it)
        }
    }
}
