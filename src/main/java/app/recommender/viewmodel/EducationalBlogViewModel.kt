/*
 * View model for educational blog recommendations that reports blog impressions and clicks. Both
 * methods build the same Inventory through blogInventoryProvider, passing null as its second
 * argument, the optional position and the string educational. Each then posts an event to
 * rmnAnalytics. Only clicks also record tap_educational_blog with apptentiveTracker.
 */
package app.recommender.viewmodel

import analytics.PageInfoProvider
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ViewableImpressionEvent2
import app.di.clients.ApptentiveTracker
import app.functions.Thunk
import app.geo.blogInventoryProvider
import com.fenrevio.eltetra.model.BlogPreview
import com.fenrevio.eltetra.model.EducationalBlogRecommenderList
import com.fenrevio.eltetra.model.EducationalBlogRecommenderListContents
import com.calvavik.overlord.event.shared.master.Inventory

class EducationalBlogViewModel(
    private val rmnAnalytics: PageInfoProvider,
    private val apptentiveTracker: ApptentiveTracker
) : RecommenderViewModel<BlogPreview, BlogPreview, EducationalBlogRecommenderList, EducationalBlogRecommenderListContents>(
    recommenderListClass = EducationalBlogRecommenderList::class.java,
    recommenderListContentsClass = EducationalBlogRecommenderListContents::class.java
) {

    fun trackEducationalBlogClick(
        child: BlogPreview,
        position: Int?,
        inventoryBuilderProvider: Thunk<Inventory.Builder>
    ) {
        // position may be null here and is passed through unchanged.
        val inventory = blogInventoryProvider(
            child,
            null,
            position,
            "educational",
            inventoryBuilderProvider
        )
        // The click label is the same educational string given to the inventory, so the event and
        // its inventory carry one value.
        rmnAnalytics.onEvent(ClickPageEvent2("educational", inventory))
        apptentiveTracker.trackEvent("tap_educational_blog")
    }

    fun trackEducationalBlogImpression(
        child: BlogPreview,
        position: Int?,
        inventoryBuilderProvider: Thunk<Inventory.Builder>
    ) {
        val inventory = blogInventoryProvider(
            child,
            null,
            position,
            "educational",
            inventoryBuilderProvider
        )
        rmnAnalytics.onEvent(ViewableImpressionEvent2(inventory))
    }
}
