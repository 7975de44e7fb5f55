package app.bannerads

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads2.BannerAdLoader
import ads2.RmnBannerAd
import app.asyncresource.AsyncResource
import app.asyncresource.AsyncStatus
import app.core.CoroutineDispatchers
import com.google.android.gms.ads.doubleclick.PublisherAdView
import kotlinx.coroutines.launch

/**
 * The banner ads of a list of offers: each slot is loaded once, and a slot that comes back on
 * screen gets the ad already loaded for it.
 */
class BannerAdsViewModel(
    private val dispatchers: CoroutineDispatchers,
    private val bannerAdLoader: BannerAdLoader
) : ViewModel() {

    private val ads = HashMap<RmnBannerAd, MutableLiveData<AsyncResource<PublisherAdView, Int>>>()

    fun load(activity: Activity, ad: RmnBannerAd): LiveData<AsyncResource<PublisherAdView, Int>> = ads.getOrPut(ad) {
        val live = MutableLiveData(AsyncResource.loading<PublisherAdView, Int>())
        bannerAdLoader.load(activity, ad, { view ->
            viewModelScope.launch(dispatchers.main) { live.value = AsyncResource(result = view, status = AsyncStatus.SUCCESS) }
        }, { errorCode ->
            viewModelScope.launch(dispatchers.main) { live.value = AsyncResource(error = errorCode, status = AsyncStatus.FAILURE) }
        })
        live
    }

    /** Destroys the loaded ads' views and forgets them. */
    fun clearBannerAds() {
        ads.values.forEach { it.value?.result?.destroy() }
        ads.clear()
    }

    override fun onCleared() = clearBannerAds()
}
