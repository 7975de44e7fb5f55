package app.offerdetails

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fenrevio.eltetra.response.OfferDetailsResponse

/**
 * The offer details destination's arguments: the offer's id, and, on the way back from an outclick,
 * the answer already loaded and the stacking text. Keys as OutclickInterstitialDirections writes them.
 */
data class OfferDetailsFragmentArgs(
    val offerId: String,
    val offerDetailsResponse: OfferDetailsResponse? = null,
    val returnedFromOutclick: Boolean = false,
    val cboStackingActivatedText: String? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("offerId", offerId)
        putParcelable("offerDetailsResponse", offerDetailsResponse)
        putBoolean("returnedFromOutclick", returnedFromOutclick)
        putString("cboStackingActivatedText", cboStackingActivatedText)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferDetailsFragmentArgs {
            bundle.classLoader = OfferDetailsFragmentArgs::class.java.classLoader
            return OfferDetailsFragmentArgs(
                requireNotNull(bundle.getString("offerId")) { "Argument \"offerId\" is missing" },
                bundle.getParcelable("offerDetailsResponse"),
                bundle.getBoolean("returnedFromOutclick", false),
                bundle.getString("cboStackingActivatedText")
            )
        }
    }
}
