/*
 * Loads location-based category offer content for a page and exposes it through `results`. Each
 * filter change, near-me toggle or refresh publishes a loading state, then runs a coroutine under
 * one mutex. That coroutine resolves a location, looks up a cache keyed by filter tag and near-me
 * flag, and fetches from the repository when no entry exists or when the distance filter or time
 * throttle allows it. Successful fetches update the limiters and the cache, then rebuild block
 * positions and impression state before the result is posted. `cache`, `blockState`,
 * `categoryFilter` and `nearMeEnabled` are shared across loads, which the mutex runs one after
 * another.
 */
package app.prinevik.viewmodel

import analytics.PageInfoProvider
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import amplitude.AmplitudeEventLogger
import app.analytics.event.ClickPageEvent2
import app.analytics.event.ClickPromptEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.RenderedImpressionEvent2
import app.analytics.event.ViewPromptEvent2
import app.asyncresource.AsyncResource
import app.core.CoroutineDispatchers
import app.di.services.Clock
import app.geo.LocationChangeFilter
import app.geo.TimeThrottle
import app.location.LocationRepository
import app.modular.ModularPageContract
import app.modular.RenderedImpressionAnalytics
import app.pagestate.BlockCache
import analytics.AnalyticsTracker
import app.response2.PrineVikResponse
import app.weltelix.CategoryOfferLoader
import app.tracking.ThirdPartyTrackingClient
import com.fenrevio.eltetra.model.CategoryFilter
import com.fenrevio.eltetra.model.ElteTraQueryContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import org.joda.time.DateTime
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class PrineVikViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val amplitudeEventLogger: AmplitudeEventLogger,
    private val prineVikRepository: CategoryOfferLoader,
    private val locationRepository: LocationRepository,
    private val rmnAnalytics: PageInfoProvider,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient,
    private val systemTime: Clock,
    private val prineVikDistanceThresholdLimiter: LocationChangeFilter,
    private val prineVikRateLimiter: TimeThrottle
) : ViewModel(), ModularPageContract<PrineVikResponse> {

    /**
     * A store owned by this view model, returned by the `getViewModelStore` override below.
     */
    private val viewModelStore: ViewModelStore = ViewModelStore()

    override fun getViewModelStore() = viewModelStore
    /**
     * Replaced after every load that yields a result; `trackRenderedImpressions` reads whichever
     * inventory was built last.
     */
    private var blockState: RenderedImpressionAnalytics = RenderedImpressionAnalytics()
    override val verticalStartPositions: ArrayList<Int> = arrayListOf()
    override val pageState: BlockCache = BlockCache()

    /**
     * Holds only fetches without an error, since failures are never stored; `updateLimiters` and
     * `clearCache` empty it entirely.
     */
    private val cache = HashMap<String, AsyncResource<PrineVikResponse, String>>()
    /**
     * Overlapping triggers queue on this lock, so two loads never read or write the cache and
     * limiters at the same time.
     */
    private val loadMutex = Mutex()
    private var categoryFilter: CategoryFilter? = null
    override val results = MutableLiveData<AsyncResource<PrineVikResponse, String>>()

    private var nearMeEnabled : Boolean = false

    fun setCategoryFilter(filter: CategoryFilter) {
        // Setting the same filter again is ignored, so no reload or loading state is produced.
        if (filter != categoryFilter) {
            categoryFilter = filter
            loadPrineVik()
        }
    }

    /**
     * Unlike the filter setter, this reloads even when the value is unchanged.
     */
    fun setNearMeEnabled(value: Boolean) {
        nearMeEnabled = value
        loadPrineVik()
    }

    fun refresh() {
        loadPrineVik()
    }

    fun clearCategoryFilter() {
        categoryFilter = null
        loadPrineVik()
    }

    /**
     * Concatenates the tag with the flag, e.g. tag "dairy" with near-me on gives "dairytrue"; with
     * no filter the null tag becomes "null", giving "nullfalse".
     */
    private fun getCacheKey(): String =  categoryFilter?.tag + nearMeEnabled

    suspend fun getLocation(): Location {
        // Runs on every call, and one load can call this up to three times: here, in
        // `shouldMakeNetworkRequest` and in `updateLimiters`.
        locationRepository.setLocationTracking(nearMeEnabled)
        return when (nearMeEnabled) {
            true -> waitAndGetLocation(locationRepository.activeLocation)
            false -> waitAndGetLocation(locationRepository.getApproximateLocation())
        }
    }

    private fun loadPrineVik() {
        // Set synchronously as LiveData `setValue`, so callers must be on the main thread; the
        // final value arrives later through `postValue` from the IO dispatcher.
        results.value = AsyncResource.loading()
        viewModelScope.launch(dispatchers.io) { loadMutex.withLock {
            val location = getLocation()
            val key = getCacheKey()
            var prineVikResults = cache[key]
            // Coordinates pass through `toString` so the `BigDecimal` keeps the double's printed
            // digits rather than its exact binary expansion.
            val elteTraQueryContext = ElteTraQueryContext(
                latitude = BigDecimal(location.latitude.toString()),
                longitude = BigDecimal(location.longitude.toString()),
                localTimestamp = DateTime.now()
            )

            // A missing entry always fetches; an existing entry is refetched only when the device
            // moved far enough or the throttle interval elapsed.
            if (shouldMakeNetworkRequest(prineVikResults)) {
                // Ended in `logFetchEndState` on both the success and the failure branch.
                AnalyticsTracker.startTrace("instore_page_content_fetch")
                prineVikResults =
                    prineVikRepository.fetchCategoryOffers(elteTraQueryContext, categoryFilter)

                // A failed result is posted but neither cached nor counted by the limiters, so the
                // next load tries the network again.
                if (prineVikResults.error != null) {
                    handleFetchFailure(elteTraQueryContext, categoryFilter)
                } else {
                    handleFetchSuccess(prineVikResults.result, elteTraQueryContext, categoryFilter)

                    // This may clear the whole cache before the new entry is stored, so after a
                    // reset only the current key remains cached.
                    updateLimiters()
                    cache[key] = prineVikResults
                }
            }
            // Cache hits reach this too, so positions are recomputed and impressions are tracked
            // on every load that has content.
            prineVikResults?.result?.let {
                computeVerticalStartPositions(it.modularBlocks)
                blockState = buildInventory(it.modularBlocks)
                trackRenderedImpressions()
            }

            results.postValue(prineVikResults)
        } }
    }

    private fun logFetchEvent(event: String, filter: CategoryFilter?, latLon: ElteTraQueryContext) {
        amplitudeEventLogger.logEvent(
            eventName = event,
            eventProperties = hashMapOf(
                "filter" to filter?.displayName,
                "near me enabled" to nearMeEnabled,
                "latitude" to latLon.latitude.toString(),
                "longitude" to latLon.longitude.toString()
            )
        )
    }

    private fun handleFetchSuccess(
        response: PrineVikResponse?,
        elteTraQueryContext: ElteTraQueryContext,
        categoryFilter: CategoryFilter?
    ) {
        logFetchEndState("content fetch complete")
        // Covers both a null response and a response with no blocks.
        if (response?.modularBlocks.isNullOrEmpty()) {
            logFetchEvent(
                "instore_page_no_content_error",
                categoryFilter,
                elteTraQueryContext
            )
        }
    }

    private fun handleFetchFailure(
        elteTraQueryContext: ElteTraQueryContext,
        categoryFilter: CategoryFilter?
    ) {
        logFetchEndState("content fetch failed")
        logFetchEvent(
            "instore_page_content_fetch_error",
            categoryFilter,
            elteTraQueryContext
        )
    }

    private fun logFetchEndState(endState: String) {
        AnalyticsTracker.endTrace(
            traceName = "instore_page_content_fetch",
            parameters = mapOf("end_state" to endState)
        )
    }

    suspend fun shouldMakeNetworkRequest(
        prineVikResults: AsyncResource<PrineVikResponse, String>?
    ): Boolean {
        return when {
            prineVikResults == null -> true
            else -> {
                val now = systemTime.currentTimeMillis()
                val location = getLocation()
                // Reads the limiters without updating them; because of `||`, the throttle is
                // consulted only when the distance check says the device has not moved.
                val shouldMakeRequest = prineVikDistanceThresholdLimiter.hasMovedSignificantly(location) || prineVikRateLimiter.hasIntervalElapsed(now)
                shouldMakeRequest
            }
        }
    }

    override fun trackPageView() {
        rmnAnalytics.onEvent(PageViewEvent("/instore", "instore"))
    }

    fun trackPromptDismissed(prompt: String) {
        rmnAnalytics.onEvent(
            ClickPromptEvent2(
                target = "dismiss",
                promptName = prompt
            )
        )
    }

    fun trackLocationEnableTapped() {
        rmnAnalytics.onEvent(
            ClickPromptEvent2(
                target = "enable location",
                promptName = "location request"
            )
        )
    }

    fun trackFilterSelected(filter: CategoryFilter) {
        rmnAnalytics.onEvent(ClickPageEvent2(target = filter.displayName.lowercase()))
    }

    fun trackFilterNameSelected(filterName: String) {
        rmnAnalytics.onEvent(ClickPageEvent2(filterName.lowercase()))
    }

    fun trackGoToSettings() {
        rmnAnalytics.onEvent(
            ClickPromptEvent2(
                target = "go to settings",
                promptName = "location settings"
            )
        )
    }

    fun trackLocationRequested() {
        rmnAnalytics.onEvent(ViewPromptEvent2(promptName = "location request"))
    }

    fun trackLocationSettings() {
        rmnAnalytics.onEvent(ViewPromptEvent2(promptName = "location settings"))
    }

    override fun trackRenderedImpressions() {
        val analytics = blockState.inventoryList
        // The impression event is skipped for an empty inventory, but third-party tracking URLs
        // are passed on in either case.
        if (analytics.isNotEmpty()) {
            viewModelScope.launch(dispatchers.io) {
                rmnAnalytics.onEvent(RenderedImpressionEvent2(analytics))
            }
        }
        thirdPartyTrackingClient.trackAll(viewModelScope, blockState.trackingUrls)
    }

    suspend fun updateLimiters() {
        val now = systemTime.currentTimeMillis()
        val location = getLocation()

        // The timestamp is reset only when the interval has elapsed, so the throttle measures from
        // the last reset rather than from the last fetch.
        if (prineVikRateLimiter.hasIntervalElapsed(now)) {
            clearCache()
            prineVikRateLimiter.setLastTimestamp(now)
        }
        if (prineVikDistanceThresholdLimiter.hasMovedSignificantly(location)) {
            clearCache()
        }
        // Stored after the check, so the next distance comparison is against the location used for
        // this successful fetch.
        prineVikDistanceThresholdLimiter.setLastLocation(location)
    }

    // Polls for a location for up to five seconds, falling back to the default location.
    suspend fun waitAndGetLocation(data: LiveData<Location>): Location {
        // A location that is already available returns at once, with no polling and no fallback.
        val initialLocation = data.value

        if (initialLocation != null) return initialLocation

        var location = locationRepository.getDefaultLocation()

        // The timeout's null return is ignored; `location` keeps either the default or the last
        // non-null value read, and the load holding the mutex waits for this whole time.
        withTimeoutOrNull(TimeUnit.SECONDS.toMillis(5)) {
            while (isActive && data.value == null) {
                // Checks every 50 ms, about 100 checks over the five-second limit.
                delay(50)
                data.value?.let { location = it }
            }
        }

        return location
    }

    /**
     * Drops the entries for every filter and near-me combination, not just the current key.
     */
    fun clearCache() {
        cache.clear()
    }

    companion object
}
