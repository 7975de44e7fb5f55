/*
 * Drives the search screen: each non-empty query posts a loading state and starts a fetch on the
 * io dispatcher. A fetch that completes uncancelled posts its result and cancels every older
 * pending fetch, so an older response never overwrites a newer one. The shared jobs list, guarded
 * by its own monitor, keeps pending fetches in launch order. An empty query cancels them all and
 * shows the empty-search state, while the remaining methods read remote-config flags or forward
 * events to analytics and Forter.
 */
package app.di.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.PageInfoProvider
import app.analytics.event.AutoSuggestEvent
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import analytics2.AnalyticsKey
import app.core.CoroutineDispatchers
import app.di.core.ForterEventType
import app.di.core.ForterNavActionType
import app.di.core.ForterTracker
import app.geo.toProvider
import app.geo.offerInventoryProvider
import app.response2.SearchAutocompleteResponse
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.fenrevio.eltetra.model.CategoryPreview
import com.fenrevio.eltetra.model.MerchantResult
import com.fenrevio.eltetra.model.OfferPreview
import com.fenrevio.eltetra.model.SearchResult
import com.calvavik.overlord.event.shared.master.Inventory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import amplitude.AmplitudeEventLogger
import search.MerchantDetailFetcher
import search.RecentSearchRepository
import java.util.LinkedList

class SearchViewModel(
        private val dispatcherProvider: CoroutineDispatchers,
        private val forterTracker: ForterTracker,
        private val recentSearchRepository: RecentSearchRepository,
        private val remoteConfig: FirebaseRemoteConfig,
        private val rmnAnalytics: PageInfoProvider,
        private val searchRepository: MerchantDetailFetcher,
        private val amplitudeEventLogger: AmplitudeEventLogger) : ViewModel() {
    companion object {
        /**
         * Shared header rows placed before the merchant and category sections.
         */
        private val storesHeader = SearchHeader("Stores")

        private val categoriesHeader = SearchHeader("Categories")
    }

    /**
     * Each posted state sets only the flag it needs and leaves the rest at their defaults.
     */
    data class SearchUiModel(val results: List<SearchResult> = emptyList(),
                             val error: Boolean = false,
                             val loading: Boolean = false,
                             val showEmptySearch: Boolean = false)

    private val uiState = MutableLiveData<SearchUiModel>()

    /**
     * Pending fetch jobs, oldest first; every read and write happens inside synchronized(jobs).
     */
    private val jobs = LinkedList<Job>()

    init {
        /**
         * Set directly rather than posted, so getUiState holds a default state from construction.
         */
        uiState.value = SearchUiModel()
    }

    /**
     * Example: two merchants and no categories give [Stores, m1, m2]; an empty section gets no
     * header either.
     */
    private fun toSearchResults(response: SearchAutocompleteResponse) = ArrayList<SearchResult>().apply {
        if (response.merchants.isNotEmpty()) {
            add(storesHeader)
            addAll(response.merchants)
        }

        if (response.categories.isNotEmpty()) {
            add(categoriesHeader)

            addAll(response.categories)
        }
    }

    private fun updateUiState(state: SearchUiModel) {
        // postValue because callers include coroutines on the io dispatcher; LiveData delivers on
        // the main thread, keeping only the latest of values posted before delivery.
        uiState.postValue(state)
    }

    private fun trackEmptySearch(queryString: String) {
        // Called only when the fetch returns null, logging the term under the key "search term".
        amplitudeEventLogger.logEvent(
                "search_no_results_error",
                mapOf(Pair("search term", queryString))
        )
    }

    fun onResultClicked(searchResult: SearchResult) {

        viewModelScope.launch(dispatcherProvider.io) {
            recentSearchRepository.saveSearch(searchResult)
        }
    }

    fun query(queryString: String) {
        if (queryString.isEmpty()) {
            // Any response still in flight then finds its job cancelled and is dropped.
            synchronized(jobs) {
                jobs.forEach { it.cancel() }
                jobs.clear()
            }
            updateUiState(SearchUiModel(showEmptySearch = true))
        } else {

            updateUiState(SearchUiModel(loading = true))

            // Launching and adding happen under the lock, so a job is in the list before its own
            // synchronized block can run, and the do-while below relies on finding it there.
            synchronized(jobs) {
                jobs.add(viewModelScope.launch(dispatcherProvider.io) {
                    val response = searchRepository.fetchMerchantDetails(queryString)

                    synchronized(jobs) {
                        // A job already dropped by a newer response or an empty query was cancelled,
                        // so its stale response is ignored here.
                        if (coroutineContext[Job]?.isCancelled != true) {
                            // Cancel and drop every queued job up to and including this one
                            jobs.iterator().apply {
                                // Example: with jobs [A, B, C], if B answers first, A and B are
                                // removed, C stays, and A's later response is ignored as
                                // cancelled. Cancelling itself does not stop the non-suspending
                                // updates below.
                                do {
                                    val job = next()
                                    job.cancel()
                                    remove()
                                } while (job != coroutineContext[Job])
                            }

                            // A null response is shown as an error and also logged as a search
                            // with no results.
                            if (response == null) {
                                trackEmptySearch(queryString)
                                updateUiState(SearchUiModel(error = true))
                            } else {
                                updateUiState(SearchUiModel(results = toSearchResults(response)))
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Reads the same remote-config flag that isInStoreCategory checks.
     */
    fun isPrineVikEnabled(): Boolean = remoteConfig.getBoolean("instore_page_enabled")

    fun isInStoreCategory(categoryTag: String): Boolean =
            remoteConfig.getBoolean("instore_page_enabled") && categoryTag.contentEquals("instore")

    fun trackPartialSearchCancel(partialSearchTerm: String) {
        rmnAnalytics.onEvent(
                ClickPageEvent2(target = "cancel").apply {
                    params.putAll(AnalyticsKey.PARTIAL_SEARCH_TERM.`as`(partialSearchTerm))
                })
    }

    fun trackCategoryClick(category: CategoryPreview) {
        // The category name is used as the inventory uuid, with inventory type "category".
        rmnAnalytics.onEvent(ClickPageEvent2("category", Inventory.Builder().apply {
            inventoryType("category")
            inventoryUuid(category.name)
        }.toProvider()))
    }

    fun trackInStoreCtaClick() {
        rmnAnalytics.onEvent(ClickPageEvent2("in-store cta"))
    }

    fun trackOfferClick(offer: OfferPreview, index: Int, parentInventoryUuid: String) {
        // Passes null and the list index to offerInventoryProvider, along with a builder that sets
        // the parent inventory uuid.
        rmnAnalytics.onEvent(ClickPageEvent2("offer cell", offer.offerInventoryProvider(null, index) {
            Inventory.Builder().parentInventoryUuid(parentInventoryUuid)
        }))
    }

    fun trackSearchResultClick(searchResult: SearchResult, partialSearchTerm: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            // MerchantResult is reported as "StoreFragment"; any other result type as
            // "OffersFragment".
            val action = if (searchResult is MerchantResult) "StoreFragment" else "OffersFragment"

            val queryData = mapOf("action" to "SEARCH_QUERY",
                    "query" to partialSearchTerm)

            // Both Forter calls and then the auto-suggest event run in this order on the io
            // dispatcher.
            forterTracker.trackActionWithData(ForterEventType.SEARCH, queryData)
            forterTracker.trackNavigation(ForterNavActionType.SEARCH,
                    action,
                    partialSearchTerm)

            rmnAnalytics.onEvent(
                    AutoSuggestEvent(target = searchResult.title, partialSearchTerm = partialSearchTerm))
        }
    }

    fun trackSeeAllClick() {
        rmnAnalytics.onEvent(ClickPageEvent2("see all"))
    }
    fun trackAutosuggestView() { rmnAnalytics.onEvent(PageViewEvent(pageName = "/search/autosuggest", pageType = "search")) }

    /**
     * Handed out as read-only LiveData, so only this ViewModel posts states.
     */
    fun getUiState(): LiveData<SearchUiModel> = uiState
}
