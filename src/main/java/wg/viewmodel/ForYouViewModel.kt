/*
 * Loads the For You page and exposes it to the UI as an AsyncResource in LiveData. It also reports
 * page views and rendered impressions and holds the state of the notification toggle.
 * loadForYouPage marks the page as loading and then fetches it on the computation dispatcher.
 * Under loadMutex it rebuilds the vertical start positions and blockState from the returned blocks
 * and fires impressions. It then posts the response and logs failures or empty content.
 * refreshNotificationsEnabled fills the toggle's LiveData, and setNotificationsEnabled stores the
 * user's choice only on devices that cannot use channels.
 */
package wg.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import analytics.PageInfoProvider
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.RenderedImpressionEvent2
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.core.CoroutineDispatchers
import app.modular.ModularPageContract
import app.modular.RenderedImpressionAnalytics
import app.response2.ForYouPageResponse
import app.weltelix.UserProfileLoader
import app.tracking.ThirdPartyTrackingClient
import com.fenrevio.core.preferences.PushPrefs
import app.pagestate.BlockCache
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import push.PushNotifier
import push.PushUtils
import amplitude.AmplitudeEventLogger

class ForYouViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val notifications: PushNotifier,
    private val pushPrefs: PushPrefs,
    private val forYouPageRepository: UserProfileLoader,
    private val rmnAnalytics: PageInfoProvider,
    private val thirdPartyTrackingClient: ThirdPartyTrackingClient,
    private val amplitudeEventLogger: AmplitudeEventLogger
) : ViewModel(), ModularPageContract<ForYouPageResponse> {

    /* ---------------------------------------------------------------------
     *  View-model internals
     * ------------------------------------------------------------------- */

    private val viewModelStore: ViewModelStore = ViewModelStore()

    /**
     * Returns the store this view model creates for itself instead of an owner's store.
     */
    override fun getViewModelStore(): ViewModelStore = viewModelStore

    override val pageState: BlockCache = BlockCache()

    /**
     * computeVerticalStartPositions fills this during loadForYouPage, while loadMutex is held.
     */
    override val verticalStartPositions: ArrayList<Int> = ArrayList()

    /** Analytic inventory for rendered-impression reporting */
    var blockState = RenderedImpressionAnalytics()

    /**
     * Overlapping loads run on the computation dispatcher at the same time. The mutex stops them
     * from rebuilding the start positions and blockState at the same moment.
     */
    private val loadMutex = Mutex()


    /* ---------------------------------------------------------------------
     *  UI state carried in LiveData
     * ------------------------------------------------------------------- */
    private val forYouPageState =
        MutableLiveData<AsyncResource<ForYouPageResponse, String>>()

    /**
     * This is the same object as forYouPageState, so setting it also sets the private state.
     */
    override val results: MutableLiveData<AsyncResource<ForYouPageResponse, String>>
        get() = forYouPageState

    /**
     * setValue is used on this field, so writes must happen on the main thread.
     */
    private val notificationsEnabled = MutableLiveData<Boolean>()

    /* ---------------------------------------------------------------------
     *  Protocol implementations
     * ------------------------------------------------------------------- */
    override fun trackPageView() = rmnAnalytics.track(PageViewEvent("/foryou", "foryou"))

    /* ---------------------------------------------------------------------
     *  Public ForYou API
     * ------------------------------------------------------------------- */
    override fun trackRenderedImpressions() {
        // The list is captured once, so the coroutine tracks this snapshot even if a later load
        // replaces blockState. An empty list sends no event, but third-party URLs are still
        // tracked.
        val inventoryList = blockState.inventoryList

        if( inventoryList.isNotEmpty() )
            viewModelScope.launch( dispatchers.computation ) {
                rmnAnalytics.track(RenderedImpressionEvent2( inventoryList ))
            }

        thirdPartyTrackingClient.trackAll( viewModelScope, blockState.trackingUrls )
    }

    fun getNotificationsEnabledLiveData(): LiveData<Boolean> = notificationsEnabled

    fun loadForYouPage(offerUuid: String?) {
        // setValue must run on the main thread, so the caller has to be on it. The later update
        // uses postValue from the background coroutine.
        results.setValue( AsyncResource.loading() )

        viewModelScope.launch( dispatchers.computation ) {
            val response = forYouPageRepository.search(offerUuid)
            val result = response.result
            // Both result and modularBlocks must be non-null. An empty block list still goes
            // through and rebuilds the state.
            if( result != null && result.modularBlocks != null ) loadMutex.withLock {
                result.modularBlocks?.let { blocks ->
                    computeVerticalStartPositions(blocks)
                    blockState = buildInventory(blocks)
                    trackRenderedImpressions()
                }
            }

            // Success or failure, the whole response is posted after the block state has been
            // rebuilt.
            results.postValue(response)

            logPageLoadResult(offerUuid, response)
        }
    }

    /**
     * Where channels can be used, the notifier alone decides. Otherwise the system setting and the
     * stored pref are combined, and the result is written back. For example, system off and pref
     * true gives false and saves false.
     */
    fun refreshNotificationsEnabled() {
        if ( PushUtils.canUseChannels() ) {
            notificationsEnabled.value = notifications.isPushEnabled()
        } else {
            val enabled = notifications.isSystemNotificationsEnabled && pushPrefs.notificationsEnabled.get()!!
            notificationsEnabled.value = enabled
            pushPrefs.notificationsEnabled.set(enabled)
        }
    }

    /**
     * The LiveData is not updated here. Only refreshNotificationsEnabled reads the state again.
     * The click is tracked in both branches.
     */
    fun setNotificationsEnabled(enabled: Boolean) {
        if ( !PushUtils.canUseChannels() ) {
            pushPrefs.notificationsEnabled.set(enabled)
        }

        rmnAnalytics.track( ClickPageEvent2(target = "deal alert toggle") )
    }

    /**
     * FAILURE always logs the fetch error. SUCCESS logs the no-content error only when the blocks
     * are null or empty. Any other status logs nothing. A non-null offerUuid is sent under "offer
     * uuid".
     */
    private fun logPageLoadResult(offerUuid: String?, response: AsyncResource<ForYouPageResponse, String>) {
        // properties is empty when offerUuid is null.
        val properties: Map<String, Any?> = offerUuid?.let { mapOf("offer uuid" to it) }.orEmpty()

        when (response.status) {
            AsyncStatus.FAILURE -> amplitudeEventLogger.logEvent("for_you_page_content_fetch_error", properties)
            AsyncStatus.SUCCESS -> {
                val blocks = response.result?.modularBlocks
                if (blocks.isNullOrEmpty()) {
                    amplitudeEventLogger.logEvent("for_you_page_no_content_error", properties)
                }
            }
            else -> {}
        }
    }
}
