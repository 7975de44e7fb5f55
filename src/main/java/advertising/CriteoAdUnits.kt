/*
 * Builds Criteo banner ad units sized as medium rectangles, choosing production unit ids or a
 * single non-production id from the environment.
 */
package advertising

import com.criteo.publisher.model.BannerAdUnit
import com.google.android.gms.ads.AdSize
import com.fenrevio.core.externalservices.Environment2
import com.criteo.publisher.model.AdSize as CriteoAdSize

object CriteoAdUnits {

  fun createBannerAdUnits(environment: Environment2): List<BannerAdUnit> {
    return mutableListOf<BannerAdUnit>().apply {
      // Production yields two units and any other environment yields one, so callers must not
      // assume a fixed count.
      if (environment.isProd) {
        val adSize = AdSize.MEDIUM_RECTANGLE
        add(BannerAdUnit("NETWORK_CODE/coupon_area", CriteoAdSize(adSize.width, adSize.height)))
        add(BannerAdUnit("NETWORK_CODE/app_storepg_btf", CriteoAdSize(adSize.width, adSize.height)))
      } else {
        val adSize = AdSize.MEDIUM_RECTANGLE
        add(BannerAdUnit("30s6zt3ayypfyemwjvmp", CriteoAdSize(adSize.width, adSize.height)))
      }
    }
  }

  fun createBannerAdUnit(environment: Environment2, adUnitName: String): BannerAdUnit {
    val adSize = AdSize.MEDIUM_RECTANGLE
    // In production the name follows the prefix, e.g. "coupon_area" gives
    // "NETWORK_CODE/coupon_area"; elsewhere adUnitName is ignored.
    return if (environment.isProd) {
      BannerAdUnit("NETWORK_CODE/$adUnitName", CriteoAdSize(adSize.width, adSize.height))
    } else {
      BannerAdUnit("30s6zt3ayypfyemwjvmp", CriteoAdSize(adSize.width, adSize.height))
    }
  }

}
