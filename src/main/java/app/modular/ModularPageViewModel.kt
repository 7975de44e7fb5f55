/*
 * Loads a modular page on the IO dispatcher and publishes the fetched resource through LiveData,
 * tracking analytics along the way. On a non-null result, it recomputes start rows and the
 * impression inventory under a mutex, so overlapping loads do not interleave that shared state. It
 * sends the page view until one has been tracked, then sends rendered impressions and third-party
 * tracking URLs.
 */
package app.modular

import analytics.PageInfoProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import app.analytics.event.PageViewEvent
import app.analytics.event.RenderedImpressionEvent2
import app.asyncresource.AsyncResource
import app.core.CoroutineDispatchers
import app.pagestate.BlockCache
import app.response2.ModularPageResponse
import app.weltelix.SearchLoader
import app.tracking.ThirdPartyTrackingClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ModularPageViewModel(
        private val dispatchers: CoroutineDispatchers,
        private val modularPageRepository: SearchLoader,
        private val rmnAnalytics: PageInfoProvider,
        private val thirdPartyTrackingClient: ThirdPartyTrackingClient
) : ViewModel(), ModularPageContract<ModularPageResponse> {
  var pageTitle: String? = null

  private val viewModelStore = ViewModelStore()

  override fun getViewModelStore() = viewModelStore

  var renderedImpressions = RenderedImpressionAnalytics()
  override val results = MutableLiveData<AsyncResource<ModularPageResponse, String>>()
  override val verticalStartPositions = ArrayList<Int>()
  override val pageState = BlockCache()

  /**
   * This is set only after a page view is sent, so a load with a blank title leaves it false and a
   * later load tries again.
   */
  private var pageViewTracked = false

  private val loadMutex = Mutex()

  override fun trackPageView() {
    if (pageTitle == null || pageTitle.isNullOrBlank()) return
    rmnAnalytics.track(PageViewEvent("/modular/$pageTitle", "modular"))
    pageViewTracked = true
  }

  override fun trackRenderedImpressions() {
    val inventoryList = renderedImpressions.inventoryList
    if (inventoryList.isNotEmpty()) {
      // The analytics event is sent only when there is inventory, but the tracking URLs below are
      // handed on either way.
      viewModelScope.launch (dispatchers.io) {
        rmnAnalytics.track(RenderedImpressionEvent2(inventoryList))
      }
    }
    thirdPartyTrackingClient.trackAll(viewModelScope, renderedImpressions.trackingUrls)
  }

  fun loadModularPage(entryId: String) {
    // setValue has to run on the calling main thread, while the background result below uses
    // postValue.
    results.setValue(AsyncResource.loading())
    viewModelScope.launch (dispatchers.io) {
      val fetchedResults = modularPageRepository.fetchProduct(entryId)
      val result = fetchedResults.result
      // A null result skips all analytics, but the fetched resource is still posted.
      if (result != null) loadMutex.withLock {
        pageTitle = result.title
        // Order matters here: start rows must exist before buildInventory looks them up.
        computeVerticalStartPositions(result.modularBlocks)
        renderedImpressions = buildInventory(result.modularBlocks)
        if (!pageViewTracked) {
          trackPageView()
        }
        trackRenderedImpressions()
      }
      results.postValue(fetchedResults)
    }
  }

  fun loadEntry(entryId: String) {
    loadModularPage(entryId)
  }
}
