/*
 * View model for zmg offer recommendations that reports impressions and clicks. Both methods build
 * an Inventory from the ZmgOfferPreview, its position and the builder thunk with
 * zmgOfferInventoryProvider and no subcategory, then post the event to rmnAnalytics.
 */
package app.recommender.viewmodel

import analytics.PageInfoProvider
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.di.clients.ApptentiveTracker
import app.functions.Thunk
import app.geo.zmgOfferInventoryProvider
import com.fenrevio.eltetra.model.ZmgOfferPreview
import com.fenrevio.eltetra.model.ZmgOfferRecommenderList
import com.fenrevio.eltetra.model.ZmgOfferRecommenderListContents
import com.calvavik.overlord.event.shared.master.Inventory

class ZmgOfferViewModel(
    private val rmnAnalytics: PageInfoProvider,
    private val apptentiveTracker: ApptentiveTracker
) : RecommenderViewModel<ZmgOfferPreview, ZmgOfferPreview, ZmgOfferRecommenderList, ZmgOfferRecommenderListContents>(
    recommenderListClass = ZmgOfferRecommenderList::class.java,
    recommenderListContentsClass = ZmgOfferRecommenderListContents::class.java
) {

    fun trackZmgOfferClick(item: ZmgOfferPreview, position: Int, inventoryBuilderProvider: Thunk<Inventory.Builder>) {
        // A click sends a ClickPageEvent2 labelled zmg offer and also records tap_zmg_offer with
        // apptentiveTracker. An impression sends only the analytics event, and neither path makes
        // a third-party tracking call.
        val inventory = zmgOfferInventoryProvider(item, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ClickPageEvent2("zmg offer", inventory))
        apptentiveTracker.trackEvent("tap_zmg_offer")
    }

    fun trackZmgOfferImpression(zmgOffer: ZmgOfferPreview, position: Int, inventoryBuilderProvider: Thunk<Inventory.Builder>) {
        val inventory = zmgOfferInventoryProvider(zmgOffer, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ViewableImpressionEvent2(inventory))
    }
}
