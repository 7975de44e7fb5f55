/*
 * Builds the recommender view models for a ViewModelProvider and hands each one only the shared
 * clients it takes. Every view model gets rmnAnalytics. The offer and ad view models also get
 * thirdPartyTrackingClient, and the blog and zmg offer view models get apptentiveTracker.
 */
package app.recommender.viewmodel

import analytics.PageInfoProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.clients.ApptentiveTracker
import app.tracking.ThirdPartyTrackingClient

class ViewModelFactory(
    private val rmnAnalytics: PageInfoProvider,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient,
    private val apptentiveTracker: ApptentiveTracker
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // The match compares Class objects for equality, so only these exact classes are accepted.
        // Any other class, a subclass included, throws IllegalArgumentException naming its simple
        // name. Each branch builds an instance of the requested class, which the unchecked cast to
        // T relies on.
        return when (modelClass) {

            OfferViewModel::class.java ->
                OfferViewModel(rmnAnalytics, thirdPartyTrackingClient)

            MerchantViewModel::class.java ->
                MerchantViewModel(rmnAnalytics)

            EducationalBlogViewModel::class.java ->
                EducationalBlogViewModel(rmnAnalytics, apptentiveTracker)

            AdRecommenderViewModel::class.java ->
                AdRecommenderViewModel(rmnAnalytics, thirdPartyTrackingClient)

            SeasonalBlogViewModel::class.java ->
                SeasonalBlogViewModel(rmnAnalytics, apptentiveTracker)

            ZmgOfferViewModel::class.java ->
                ZmgOfferViewModel(rmnAnalytics, apptentiveTracker)

            else ->
                throw IllegalArgumentException(
                    "Cannot create ViewModel for " +
                            "unrecognized class: ${modelClass.simpleName}"
                )
        } as T
    }
}
