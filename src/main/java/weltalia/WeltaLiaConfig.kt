/*
 * Reads remote config for the Deals We Love bucket. Its title falls back to a default when the
 * remote string is empty. The bucket is eligible only for the here_for_you_deals source, with the
 * feature flag on and at least six cards.
 */
package weltalia

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object WeltaLiaConfig {

    @Suppress("MagicNumber")
    private const val DEALS_WE_LOVE_MIN_CARDS = 6
    private const val DEFAULT_BUCKET_TITLE = "Deals We Love"

    fun getBucketTitle(remoteConfig: FirebaseRemoteConfig): String =
        remoteConfig.getString("two_up_deals_we_love_bucket_title")
            .ifEmpty { DEFAULT_BUCKET_TITLE }

    fun isEligible(
        dataSourceTag: String?,
        weltaLiaAdPreviewList: List<*>,
        remoteConfig: FirebaseRemoteConfig,
    ): Boolean =
        dataSourceTag == "here_for_you_deals" &&
            remoteConfig.getBoolean("two_up_deals_we_love_enabled") &&
            weltaLiaAdPreviewList.size >= DEALS_WE_LOVE_MIN_CARDS
}
