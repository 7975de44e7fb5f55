/*
 * View model for ad recommendations that reports ad impressions and clicks. Each call builds an
 * Inventory from the AdPreview, its position and the supplied builder thunk through
 * dfpInventoryProvider with no subcategory, then posts a ViewableImpressionEvent2 or a
 * ClickPageEvent2 labelled offer cell to rmnAnalytics.
 */
package app.recommender.viewmodel

import analytics.PageInfoProvider
import androidx.lifecycle.viewModelScope
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.functions.Thunk
import app.geo.dfpInventoryProvider
import app.tracking.ThirdPartyTrackingClient
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.AdRecommenderList
import com.fenrevio.eltetra.model.AdRecommenderListContents
import com.calvavik.overlord.event.shared.master.Inventory

class AdRecommenderViewModel(
    private val rmnAnalytics: PageInfoProvider,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient
) : RecommenderViewModel<AdPreview, AdPreview, AdRecommenderList, AdRecommenderListContents>(
    AdRecommenderList::class.java,
    AdRecommenderListContents::class.java
) {

    fun trackAdImpression(
        adPreview: AdPreview,
        position: Int,
        inventoryBuilderProvider: Thunk<Inventory.Builder>
    ) {
        val inventory =
            dfpInventoryProvider(adPreview, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ViewableImpressionEvent2(inventory))
    }

    fun trackAdClick(
        adPreview: AdPreview,
        position: Int,
        inventoryBuilderProvider: Thunk<Inventory.Builder>
    ) {
        val inventory =
            dfpInventoryProvider(adPreview, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ClickPageEvent2("offer cell", inventory))
        // A click also sends the preview's third-party click tracking URL when one is set; a null
        // URL skips this. The request runs in viewModelScope, so it is cancelled if the view model
        // is cleared first.
        val trackingUrl = adPreview.thirdPartyClickTrackingUrl
        trackingUrl?.let {
            thirdPartyTrackingClient.track(viewModelScope, it)
        }
    }
}
