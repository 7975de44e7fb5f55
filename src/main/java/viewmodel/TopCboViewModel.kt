package viewmodel

import analytics.PageInfoProvider
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.asyncresource.AsyncStatus
import com.fenrevio.eltetra.model.OfferPreview
import offers.OffersDataSourceFactory
import offers.OffersRepository
import paging.toLiveData

/**
 * A category's offers, page by page (OffersFragment): the pages of the category's paging sources,
 * and the latest source's load status, offer count and page title.
 */
class TopCboViewModel(
    private val offersRepository: OffersRepository,
    private val rmnAnalytics: PageInfoProvider
) : ViewModel() {

    var categoryTag: String = ""

    /** The list's scroll position, kept while an offer opened from it is shown. */
    var savedLayoutState: Parcelable? = null
        private set

    private var dataSourceFactory: OffersDataSourceFactory? = null
    private var offers: LiveData<PagingData<OfferPreview>>? = null
    private var pageViewTracked = false

    /** Starts paging the category's offers; the same category keeps the pages already loaded. */
    fun loadCategory(tag: String) {
        if (dataSourceFactory != null && tag == categoryTag) return
        categoryTag = tag
        val factory = OffersDataSourceFactory(tag, offersRepository)
        dataSourceFactory = factory
        offers = factory.toLiveData(PagingConfig(PAGE_SIZE), viewModelScope)
    }

    fun pagingOffers(): LiveData<PagingData<OfferPreview>>? = offers

    fun totalCount(): LiveData<Int>? = dataSourceFactory?.dataSourceLiveData?.switchMap { it.totalCount }

    /** The page title that the category's source loaded with its offers. */
    fun titleFlow(): LiveData<String>? = dataSourceFactory?.dataSourceLiveData?.switchMap { it.errorMessage }

    fun asyncStatus(): LiveData<AsyncStatus>? = dataSourceFactory?.dataSourceLiveData?.switchMap { it.loadingState }

    fun saveLayoutState(state: Parcelable?) {
        savedLayoutState = state
    }

    fun onOfferSelected(offer: OfferPreview, position: Int) {
        rmnAnalytics.track(ClickPageEvent2(target = "offer ${position + 1}: ${offer.id}"))
    }

    /** Called as the screen resumes: its page view is tracked again once offers are shown. */
    fun updateLoadState(items: List<OfferPreview?>) {
        pageViewTracked = false
        onLoadStateChanged(items)
    }

    /** Called as offers load: the page view waits for the first ones. */
    fun onLoadStateChanged(items: List<OfferPreview?>) {
        if (!pageViewTracked && items.isNotEmpty()) {
            rmnAnalytics.track(PageViewEvent("/category/$categoryTag", "category"))
            pageViewTracked = true
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
