/*
 * View model for merchant recommendations that reports merchant impressions and clicks to
 * rmnAnalytics. Both methods build an Inventory from the MerchantPreview, its position and the
 * builder thunk through merchantInventoryProvider with no subcategory. Impressions send a
 * ViewableImpressionEvent2 and clicks a ClickPageEvent2 labelled store. Unlike the offer and ad
 * view models, a click here sends no third-party tracking request.
 */
package app.recommender.viewmodel

import analytics.PageInfoProvider
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.functions.Thunk
import app.geo.merchantInventoryProvider
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.MerchantRecommenderList
import com.fenrevio.eltetra.model.MerchantRecommenderListContents
import com.calvavik.overlord.event.shared.master.Inventory

class MerchantViewModel(private val rmnAnalytics: PageInfoProvider) : RecommenderViewModel<MerchantPreview, MerchantPreview, MerchantRecommenderList, MerchantRecommenderListContents>(
    recommenderListClass = MerchantRecommenderList::class.java,
    recommenderListContentsClass = MerchantRecommenderListContents::class.java
) {

    fun trackMerchantImpression(merchantPreview: MerchantPreview, position: Int, inventoryBuilderProvider: Thunk<Inventory.Builder>) {
        val inventory = merchantInventoryProvider(merchantPreview, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ViewableImpressionEvent2(inventory))
    }

    fun trackMerchantClick(item: MerchantPreview, position: Int, inventoryBuilderProvider: Thunk<Inventory.Builder>) {
        val inventory = merchantInventoryProvider(item, subCategory = null, position, inventoryBuilderProvider)
        rmnAnalytics.onEvent(ClickPageEvent2("store", inventory))
    }
}
