package app.search2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.PageInfoProvider
import app.advertising.AdvertisingIdTracker
import app.analytics.event.ClickPageEvent2
import app.analytics.event.PageViewEvent
import app.analytics.event.ViewableImpressionEvent2
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.core.MerchantImageItem
import app.core.MerchantItem
import app.geo.toProvider
import app.offer.DiscountText
import app.request.ElteTraApi
import com.calvavik.overlord.event.shared.master.Inventory
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.model.MerchantPreview
import com.zenviren.fenrevio.R

/**
 * The stores that the search screen leads with, loaded for this device each time it is shown,
 * and the analytics of the screen and its store cards.
 */
class SearchLandingMerchantsViewModel(
    private val elteTraApi: ElteTraApi,
    private val advertisingIdTracker: AdvertisingIdTracker,
    private val rmnAnalytics: PageInfoProvider
) : ViewModel() {

    private val mutableMerchants = MutableLiveData<OnceResource>()

    /** Each load's states, each to be handled once. */
    val merchants: LiveData<OnceResource> = mutableMerchants

    fun loadSearchLandingMerchants() {
        mutableMerchants.value = OnceResource(AsyncResource.loading())
        elteTraApi.getSearchLandingMerchants(object : ElteTraApi.ResponseCallback<SearchLandingMerchants> {
            override fun onSuccess(response: SearchLandingMerchants, cacheStatus: ElteTraApi.ResultSource) =
                mutableMerchants.postValue(OnceResource(AsyncResource(result = response, status = AsyncStatus.SUCCESS)))

            override fun onError(error: ElteTraError) =
                mutableMerchants.postValue(OnceResource(AsyncResource(error = error, status = AsyncStatus.FAILURE)))
        }, advertisingIdTracker.lastKnownAdvertisingId)
    }

    /** The store cards, each with its sitewide cash back written with the given formats. */
    fun buildMerchantItems(merchants: List<MerchantPreview>, amountText: String, percentText: String): List<MerchantItem> =
        merchants.map {
            MerchantImageItem(
                uuid = it.uuid,
                logoUrl = it.logoUrl,
                dynamicLogoUrl = it.dynamicLogoUrl,
                title = it.title,
                iconId = if (it.dynamicLogoUrl == null) R.drawable.ic_store else R.drawable.ic_store_scaled,
                cboDiscountText = DiscountText.formatDiscount(it.sitewideCboDiscounts, amountText, percentText)
            )
        }

    fun trackSearchView() = rmnAnalytics.onEvent(PageViewEvent(pageName = "/search", pageType = "search"))

    fun trackStoreView(uuid: String?) = rmnAnalytics.onEvent(
        ClickPageEvent2("store", Inventory.Builder().inventoryType("store").inventoryUuid(uuid).toProvider()))

    /** A store card seen, at [lateralPosition] in the row at [position]. */
    fun trackInventoryView(position: Int, lateralPosition: Int, item: MerchantItem?) {
        item ?: return
        rmnAnalytics.onEvent(ViewableImpressionEvent2(Inventory.Builder().inventoryType("store").inventoryUuid(item.uuid)
            .position(position.toLong()).lateralPosition(lateralPosition.toLong()).toProvider()))
    }
}

/** One state of a load of the search screen's stores. */
typealias OnceResource = app.lifecycle2.OnceValue<AsyncResource<SearchLandingMerchants, ElteTraError>>
