/*
 * View model for seasonal blog recommendations that reports blog impressions and clicks. Both
 * methods build the same Inventory through blogInventoryProvider, passing null as its second
 * argument, the optional position and the string seasonal. Each then posts an event to
 * rmnAnalytics. Only clicks also record tap_seasonal_blog with apptentiveTracker.
 */
package app.recommender.viewmodel

import analytics.PageInfoProvider
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.di.clients.ApptentiveTracker
import app.functions.Thunk
import app.geo.blogInventoryProvider
import com.fenrevio.eltetra.model.BlogPreview
import com.fenrevio.eltetra.model.SeasonalBlogRecommenderList
import com.fenrevio.eltetra.model.SeasonalBlogRecommenderListContents
import com.calvavik.overlord.event.shared.master.Inventory

class SeasonalBlogViewModel(
    private val rmnAnalytics: PageInfoProvider,
    private val apptentiveTracker: ApptentiveTracker
) : RecommenderViewModel<BlogPreview, BlogPreview, SeasonalBlogRecommenderList, SeasonalBlogRecommenderListContents>(
    SeasonalBlogRecommenderList::class.java,
    SeasonalBlogRecommenderListContents::class.java
) {

    fun trackSeasonalBlogClick(
        child: BlogPreview,
        position: Int?,
        inventoryBuilderProvider: Thunk<Inventory.Builder>
    ) {
        // position may be null here and is passed through unchanged.
        val inventory = blogInventoryProvider(
            child,
            null,
            position,
            "seasonal",
            inventoryBuilderProvider
        )
        // The click label matches the seasonal string given to the inventory, keeping the event
        // and its inventory consistent.
        rmnAnalytics.onEvent(ClickPageEvent2("seasonal", inventory))
        apptentiveTracker.trackEvent("tap_seasonal_blog")
    }

    fun trackSeasonalBlogImpression(
        child: BlogPreview,
        position: Int?,
        inventoryBuilderProvider: Thunk<Inventory.Builder>
    ) {
        val inventory = blogInventoryProvider(
            child,
            null,
            position,
            "seasonal",
            inventoryBuilderProvider
        )
        rmnAnalytics.onEvent(ViewableImpressionEvent2(inventory))
    }
}
