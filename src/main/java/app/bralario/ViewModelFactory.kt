/*
 * Creates this package's view models, plus DalsaVioViewModel, for ViewModelProvider, and hands
 * each one the shared dependencies it needs from those given to the constructor. Classes are
 * matched exactly, so a subclass or any unlisted view model throws IllegalArgumentException.
 */
package app.bralario

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ads.DalsaVioViewModel
import analytics.PageInfoProvider

import app.dalsavio.AdPreviewFetcher
import amplitude.AmplitudeEventLogger
import app.location.LocationRepository
import app.tracking.ThirdPartyTrackingClient

class ViewModelFactory(
        private val application: Application,
        private val rmnAnalytics: PageInfoProvider,
        private val thirdPartyTrackingClient: ThirdPartyTrackingClient,
        private val dalsaVioRepository: AdPreviewFetcher,
        private val locationRepository: LocationRepository,
        private val amplitudeEventLogger: AmplitudeEventLogger) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches class objects by equality, not by assignability; the cast to T is unchecked, but
        // it holds because each branch builds exactly the requested class.
        return when (modelClass) {
            OfferViewModel::class.java -> OfferViewModel(rmnAnalytics, thirdPartyTrackingClient)
            MerchantViewModel::class.java -> MerchantViewModel(rmnAnalytics)
            EditorialViewModel::class.java -> EditorialViewModel(rmnAnalytics)
            // Only DalsaVioViewModel uses application, dalsaVioRepository, locationRepository and
            // amplitudeEventLogger.
            DalsaVioViewModel::class.java ->
                DalsaVioViewModel(application, dalsaVioRepository, locationRepository, rmnAnalytics, thirdPartyTrackingClient, amplitudeEventLogger)
            CollapsibleOfferViewModel::class.java -> CollapsibleOfferViewModel(rmnAnalytics, thirdPartyTrackingClient)
            SpotlightOfferViewModel::class.java -> SpotlightOfferViewModel(rmnAnalytics, thirdPartyTrackingClient)
            else -> throw IllegalArgumentException("Cannot create ViewModel for unrecognized class: ${modelClass.simpleName}")
        } as T
    }
}
