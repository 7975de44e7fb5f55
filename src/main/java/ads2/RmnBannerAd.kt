package ads2

import com.google.android.gms.ads.AdSize

/** A banner ad slot in a list of offers: its ad unit, the targeting sent with its request, the sizes it takes. */
data class RmnBannerAd(
    val adUnit: String,
    val customTargeting: Map<String, String>,
    val adSizes: List<AdSize>
)
