/*
 * Records analytics for the offer image screen: a "back" click, and a page view whose path is
 * built from the offer id.
 */
package app.injection.viewmodels

import analytics.PageInfoProvider
import androidx.lifecycle.ViewModel
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent

class OfferImageViewModel(private val rmnAnalytics: PageInfoProvider) : ViewModel() {

    fun onBackClick() {
        rmnAnalytics.track(ClickPageEvent2(target = "back"))
    }

    fun onOfferImageClick(offerId: String) {
        // For an offerId of 42, this gives "offer/42/offerimage" with the title "offer".
        val destination = "offer/$offerId/offerimage"
        val title = "offer"
        rmnAnalytics.track(PageViewEvent(destination, title))
    }
}
