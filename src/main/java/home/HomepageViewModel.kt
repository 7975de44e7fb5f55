/*
 * Drives the home screen. Each query context emitted by the context use case starts a fresh
 * homepage load from the repository, and chained LiveData transformations derive from it the load
 * status, the greeting subtitle and the recommender lists the screen shows. When lists arrive,
 * every item is flattened into inventory providers and third-party render tracking URLs, which are
 * reported as rendered impressions. UI callbacks either ask the use case for a new context or log
 * click and page-view events. The ViewModel also owns a ViewModelStore that it clears in
 * onCleared.
 */
package home

import android.app.Application
import android.location.Location

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.eltetra.model.AdPreview
import com.fenrevio.eltetra.model.AdRecommenderList
import com.fenrevio.eltetra.model.BlogPreview
import com.fenrevio.eltetra.model.EducationalBlogRecommenderList
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.MerchantRecommenderList
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.OfferRecommenderList
import com.fenrevio.eltetra.model.RecommenderList
import com.fenrevio.eltetra.model.ElteTraQueryContext
import com.fenrevio.eltetra.model.SeasonalBlogRecommenderList
import com.fenrevio.eltetra.model.ZmgOfferPreview
import com.fenrevio.eltetra.model.ZmgOfferRecommenderList

import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.RenderedImpressionEvent2

import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus

import app.braze.BrazeAnalytics
import app.lifecycle2.OnceAction
import app.response2.HomepageResponse

import app.callbacks.ConsentListener

import app.geo.recommendedAdInventoryProvider
import app.geo.recommendedBlogInventoryProvider
import app.geo.recommendedMerchantInventoryProvider
import app.geo.recommendedOfferInventoryProvider
import app.geo.recommendedZmgOfferInventoryProvider

import app.tracking.ThirdPartyTrackingClient
import app.homepage2.HomepageRepository
import analytics.InventoryProvider
import analytics.PageInfoProvider
import amplitude.AmplitudeEventLogger
import app.pagestate.BlockCache
import app.metrics.HomepageLoadMetrics

import weltalia.WeltaLiaConfig

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HomepageViewModel(
    application: Application,
    private val homepageRepository: HomepageRepository,
    private val contextUseCase: HomepageContextUseCase,
    private val amplitudeEventLogger: AmplitudeEventLogger,
    private val rmnAnalytics: PageInfoProvider,
    private val brazeAnalytics: BrazeAnalytics,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient,
    private val remoteConfig: FirebaseRemoteConfig
) : AndroidViewModel(application), ViewModelStoreOwner, ConsentListener {

    /**
     * Root of the whole chain: every value emitted here starts a new homepage load through the
     * switchMap below.
     */
    val queryContext: LiveData<ElteTraQueryContext> = contextUseCase.context

    /**
     * Replaced each time lists arrive. trackRenderedImpressions reads this field, so the
     * assignment has to come before that call.
     */
    private var renderedImpressions = RenderedImpressionAnalytics()

    /**
     * switchMap drops the previous request's source when a new context arrives, so only the latest
     * context's response reaches status, greeting and lists. Load metrics are reset and the start
     * is marked before each request.
     */
    private val homepage: LiveData<AsyncResource<HomepageResponse, String>> =
        Transformations.switchMap(queryContext) {
            HomepageLoadMetrics.reset()
            HomepageLoadMetrics.markRequestStart()
            // emitSource forwards every value the repository's LiveData produces, loading states
            // included.
            liveData { emitSource(homepageRepository.getHomepage(it)) }
        }

    /**
     * Fetch outcomes are logged as a side effect of this mapping, so they are logged only while
     * something observes status.
     */
    val status: LiveData<AsyncStatus> = Transformations.map(homepage) { homepage ->
        trackFetchStatus(homepage)

        return@map homepage.status
    }

    val greetingSubtitle: LiveData<String?> = Transformations.map(homepage) { homepage ->
        return@map homepage.result?.greetingSubtitle
    }

    /**
     * Yields null while no context is set or a load is in progress, so the UI gets null during
     * loading. It is not the last result. The context value is used only as a guard.
     */
    private val recommenderLists: LiveData<List<RecommenderList<*>>?> =
        Transformations.map(homepage) { homepage ->
            val context = queryContext.value ?: return@map null

            if (homepage.status == AsyncStatus.LOADING) {
                return@map null
            }

            // Impressions are rebuilt and sent each time a non-loading result with lists passes
            // through, which can include repeated emissions of the same result.
            val recommenderLists = homepage.result?.recommenderLists
            if (recommenderLists != null) {
                renderedImpressions = buildRenderedImpressions(recommenderLists)
                trackRenderedImpressions()
            }
            return@map recommenderLists
        }

    /**
     * Each emission is wrapped with a new OnceAction, so every delivered list carries its own
     * trigger object, even when the list is null.
     */
    val recommenderListUiModel: LiveData<RecommenderListUiModel?> =
        Transformations.map(recommenderLists) { recommenderLists ->
            return@map RecommenderListUiModel(recommenderLists, OnceAction())
        }

    val tracker = BlockCache()

    /**
     * Backs getViewModelStore. Anything kept in it lives until onCleared clears it.
     */
    private val store = ViewModelStore()

    /**
     * FAILURE logs a fetch error. SUCCESS with null or empty lists logs a no-content error. Every
     * other status logs nothing.
     */
    private fun trackFetchStatus(homepage: AsyncResource<HomepageResponse, String>) {
        when (homepage.status) {
            AsyncStatus.FAILURE ->
                amplitudeEventLogger.logEvent("home_page_content_fetch_error")
            AsyncStatus.SUCCESS -> if (homepage.result?.recommenderLists.isNullOrEmpty()) {
                amplitudeEventLogger.logEvent("home_page_no_content_error")
            }
            else -> { /* Other statuses are not tracked */
            }
        }
    }

    fun onRefreshClicked() {
        // Any new context the use case emits restarts the homepage load, and with it the greeting.
        contextUseCase.refreshIfNeeded()
    }

    /** The greeting comes with the home page: a page whose context is due for a refresh brings a new one. */
    fun refreshGreeting() {
        contextUseCase.refreshIfNeeded()
    }

    fun onEndReached() {
        // Unlike the refresh buttons, reaching the end always asks for a forced refresh rather
        // than a conditional one.
        contextUseCase.forceRefresh()
    }

    fun onRewardsPillClicked() {
        rmnAnalytics.trackEvent(ClickPageEvent2("rewards pill"))
    }

    fun onSearchClicked() {
        rmnAnalytics.trackEvent(ClickPageEvent2("search-home"))
    }

    fun onLocationChanged(location: Location?) {
        // Passed through unchanged, including null.
        contextUseCase.setLocation(location)
    }

    override fun getViewModelStore(): ViewModelStore = store

    override fun onCleared() {
        super.onCleared()
        store.clear()
    }

    fun trackHomeScreenView() {
        rmnAnalytics.trackEvent(PageViewEvent("/home", "home"))

        brazeAnalytics.logEvent("view_home")
    }

    /**
     * Sends the impressions from the latest built set.
     */
    fun trackRenderedImpressions() {
        val renderedList = renderedImpressions.inventoryList
        if (renderedList.isNotEmpty()) {
            // The event is sent only when there are providers. It runs on the Default dispatcher
            // in viewModelScope, so it is cancelled if the ViewModel is cleared first.
            viewModelScope.launch(Dispatchers.Default) {
                rmnAnalytics.trackEvent(RenderedImpressionEvent2(renderedList))
            }
        }
        // Tracking URLs are handed over even when the list is empty.
        thirdPartyTrackingClient.trackAll(viewModelScope, renderedImpressions.trackingUrls)
    }

    /**
     * The outer index is the list's position on the page, and the inner index is the item's
     * position within its list. Example: an offer list with two items followed by a merchant list
     * with one item gives providers at (0,0), (0,1) and (1,0).
     */
    fun buildRenderedImpressions(
        recommenderLists: List<RecommenderList<*>>
    ): RenderedImpressionAnalytics {
        val inventoryProviders = arrayListOf<InventoryProvider>()
        val trackingUrls = arrayListOf<String>()

        recommenderLists.forEachIndexed { parentInfoIndex: Int, recommenderList: RecommenderList<*> ->
            val childrenInfo = buildRecommenderInventory(recommenderList, parentInfoIndex)
            inventoryProviders.addAll(childrenInfo.inventoryList)
            trackingUrls.addAll(childrenInfo.trackingUrls)
        }

        return RenderedImpressionAnalytics(inventoryProviders, trackingUrls)
    }

    fun buildRecommenderInventory(
        recommenderList: RecommenderList<*>,
        index: Int
    ): RenderedImpressionAnalytics {
        val inventoryProviders = arrayListOf<InventoryProvider>()
        val trackingUrls = arrayListOf<String>()
        // There is no else branch. A list of any other type adds no providers and no URLs.
        when (recommenderList) {
            is OfferRecommenderList -> recommenderList.contents.forEachIndexed {
                i: Int, it: OfferPreview ->
                inventoryProviders += recommendedOfferInventoryProvider(
                    it,
                    recommenderList.title,
                    index,
                    i
                )
                // Only offer and ad items contribute render tracking URLs, and only when the URL
                // is non-null.
                it.thirdPartyRenderTrackingUrl?.run { trackingUrls.add(this) }
            }
            is MerchantRecommenderList -> recommenderList.contents.forEachIndexed {
                i: Int, it: MerchantPreview ->
                inventoryProviders += recommendedMerchantInventoryProvider(
                    it,
                    recommenderList.title,
                    index,
                    i
                )
            }
            is AdRecommenderList -> recommenderList.contents.forEachIndexed {
                i: Int, it: AdPreview ->
                var bucketTitle: String? = null
                // Eligibility is checked again for every item, although its inputs are the same
                // for the whole list. When the list is eligible and the config supplies a bucket
                // title, that title replaces the list title, for example for an ad list's
                // impression labels.
                if (WeltaLiaConfig.isEligible(
                        recommenderList.id,
                        recommenderList.contents,
                        remoteConfig
                    )
                ) {
                    bucketTitle = WeltaLiaConfig.getBucketTitle(remoteConfig)
                }
                inventoryProviders += recommendedAdInventoryProvider(
                    it,
                    bucketTitle ?: recommenderList.title,
                    index,
                    i
                )
                it.thirdPartyRenderTrackingUrl?.run { trackingUrls.add(this) }
            }
            is EducationalBlogRecommenderList -> recommenderList.contents.forEachIndexed {
                // Educational and seasonal blog lists use the same provider. They differ only in
                // the category label passed as the last argument.
                i: Int, it: BlogPreview ->
                inventoryProviders += recommendedBlogInventoryProvider(
                    it,
                    recommenderList.title,
                    index,
                    i,
                    "educational"
                )
            }
            is SeasonalBlogRecommenderList -> recommenderList.contents.forEachIndexed {
                i: Int, it: BlogPreview ->
                inventoryProviders += recommendedBlogInventoryProvider(
                    it,
                    recommenderList.title,
                    index,
                    i,
                    "seasonal"
                )
            }
            is ZmgOfferRecommenderList -> recommenderList.contents.forEachIndexed {
                i: Int,
                it: ZmgOfferPreview
                ->
                inventoryProviders += recommendedZmgOfferInventoryProvider(
                    it,
                    recommenderList.title,
                    index,
                    i
                )
            }
        }
        return RenderedImpressionAnalytics(inventoryProviders, trackingUrls)
    }

    /**
     * newContentTrigger is created fresh for each emission of recommenderListUiModel.
     */
    data class RecommenderListUiModel(
        val list: List<RecommenderList<*>>?,
        val newContentTrigger: OnceAction
    )

    /**
     * Both lists default to empty, so the initial instance tracks nothing until lists have
     * arrived.
     */
    data class RenderedImpressionAnalytics(
        val inventoryList: ArrayList<InventoryProvider> = arrayListOf(),
        val trackingUrls: ArrayList<String> = arrayListOf()
    )
}
