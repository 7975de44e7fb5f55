package ads2

import android.app.Activity
import com.google.android.gms.ads.doubleclick.PublisherAdView
import standins.BannerAdServer

/**
 * Loads the banner of an ad slot from the ad server: a view of the Google Mobile Ads SDK set up
 * with the slot's unit, sizes and targeting, handed on once the server has filled it.
 */
class BannerAdLoader(private val adServer: BannerAdServer) {

    /** Calls [onLoaded] with the filled view, or [onFailed] with the SDK's error code. */
    fun load(activity: Activity, ad: RmnBannerAd, onLoaded: (PublisherAdView) -> Unit, onFailed: (Int) -> Unit) {
        adServer.requestBanner(ad.adUnit, ad.customTargeting) { errorCode ->
            if (errorCode == null) {
                onLoaded(PublisherAdView(activity).apply {
                    adUnitId = ad.adUnit
                    setAdSizes(*ad.adSizes.toTypedArray())
                })
            } else {
                onFailed(errorCode)
            }
        }
    }
}
