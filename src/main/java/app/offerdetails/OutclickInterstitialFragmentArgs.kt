/*
 * Converts the interstitial's navigation arguments to and from a Bundle. toBundle writes each
 * property under its own key, and fromBundle reads them back. A round trip keeps every value,
 * because displayTitle and code are both written and read under those same keys. fromBundle fails
 * with IllegalArgumentException when merchantPreview, offerId, outclickUrl or origin is absent.
 */
package app.offerdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrevio.eltetra.model.MerchantPreview
import com.fenrevio.eltetra.model.SitewideCboOfferPreview
import com.zenviren.fenrevio.offerdetails.model.OutclickInterstitialOrigin

/**
 * The outclick interstitial's arguments: the store and offer to leave for, the code to copy, and
 * where the interstitial was opened from. merchantName is shown as displayTitle, redemptionCode is
 * the code.
 */
class OutclickInterstitialFragmentArgs(
    val merchantPreview: MerchantPreview,
    val offerId: String,
    val outclickUrl: String,
    merchantName: String?,
    redemptionCode: String?,
    val buttonAffiliateLink: String?,
    val isDirectOutclick: Boolean = false,
    val origin: OutclickInterstitialOrigin,
    val stackedSitewideCbo: SitewideCboOfferPreview? = null
) : NavArgs {
    val displayTitle: String? = merchantName
    val code: String? = redemptionCode

    /**
     * Null optional values are stored as null entries, and fromBundle reads them back as null.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("merchantPreview", merchantPreview)
        putString("offerId", offerId)
        putString("outclickUrl", outclickUrl)
        putString("displayTitle", displayTitle)
        putString("code", code)
        putString("buttonAffiliateLink", buttonAffiliateLink)
        putBoolean("isDirectOutclick", isDirectOutclick)
        // origin is stored as a Serializable, so OutclickInterstitialOrigin must stay Serializable
        // for the round trip to work.
        putSerializable("origin", origin)
        putParcelable("stackedSitewideCbo", stackedSitewideCbo)
    }

    companion object {
        /**
         * JvmStatic lets Java code call fromBundle as a static method.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OutclickInterstitialFragmentArgs {
            // Setting the class loader before reading lets the Parcelable entries be unmarshalled
            // with this app's classes.
            bundle.classLoader = OutclickInterstitialFragmentArgs::class.java.classLoader
            // Arguments are positional and must follow the constructor's order: displayTitle feeds
            // merchantName, and code feeds redemptionCode. A missing isDirectOutclick reads as
            // false.
            return OutclickInterstitialFragmentArgs(
                requireNotNull(bundle.getParcelable("merchantPreview")) { "Argument \"merchantPreview\" is missing" },
                requireNotNull(bundle.getString("offerId")) { "Argument \"offerId\" is missing" },
                requireNotNull(bundle.getString("outclickUrl")) { "Argument \"outclickUrl\" is missing" },
                bundle.getString("displayTitle"),
                bundle.getString("code"),
                bundle.getString("buttonAffiliateLink"),
                bundle.getBoolean("isDirectOutclick", false),
                requireNotNull(bundle.getSerializable("origin") as OutclickInterstitialOrigin?) { "Argument \"origin\" is missing" },
                bundle.getParcelable("stackedSitewideCbo")
            )
        }
    }
}
