/*
 * Builds the navigation directions that lead from the outclick interstitial to the offer details
 * screen, over two separate navigation actions. The public companion functions create private data
 * classes that carry the same four values. When navigation asks for them, each class returns its
 * own action id and writes those values into a Bundle under fixed string keys. toOutclick and
 * toOutclickDirect wrap the two factories and always pass null as the offer details response.
 */
package app.offerdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fenrevio.eltetra.response.OfferDetailsResponse
import com.zenviren.fenrevio.R
import java.io.Serializable

/**
 * The constructor is private, so callers only ever use the companion functions.
 */
public class OutclickInterstitialDirections private constructor() {
  /**
   * Action for the direct-outclick path. It holds the same fields as
   * ActionOutclickInterstitialToOfferDetails and differs only in the action id it returns.
   */
  private data class ActionOutclickInterstitialToOfferDetailsFromDirectOutclick(
    public val offerId: String,
    public val offerDetailsResponse: OfferDetailsResponse?,
    public val returnedFromOutclick: Boolean,
    public val cboStackingActivatedText: String?
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_outclick_interstitial_to_offer_details_from_direct_outclick
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("offerId", this.offerId)
        // The check looks at the declared class rather than the value, so every call takes the
        // same branch. If OfferDetailsResponse is neither Parcelable nor Serializable, no
        // "offerDetailsResponse" key is written. A null response is stored as a null value under
        // the key.
        if (Parcelable::class.java.isAssignableFrom(OfferDetailsResponse::class.java)) {
          result.putParcelable("offerDetailsResponse", this.offerDetailsResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OfferDetailsResponse::class.java)) {
          result.putSerializable("offerDetailsResponse", this.offerDetailsResponse as Serializable?)
        }
        result.putBoolean("returnedFromOutclick", this.returnedFromOutclick)
        // A null text is stored as a null entry under "cboStackingActivatedText", so the key is
        // always present.
        result.putString("cboStackingActivatedText", this.cboStackingActivatedText)
        return result
    }
  }

  /**
   * Action for the ordinary path. Its Bundle keys are identical to the direct-outclick action, so
   * the receiving screen reads both the same way.
   */
  private data class ActionOutclickInterstitialToOfferDetails(
    public val offerId: String,
    public val offerDetailsResponse: OfferDetailsResponse?,
    public val returnedFromOutclick: Boolean,
    public val cboStackingActivatedText: String?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_outclick_interstitial_to_offer_details

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("offerId", this.offerId)
        if (Parcelable::class.java.isAssignableFrom(OfferDetailsResponse::class.java)) {
          result.putParcelable("offerDetailsResponse", this.offerDetailsResponse as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OfferDetailsResponse::class.java)) {
          result.putSerializable("offerDetailsResponse", this.offerDetailsResponse as Serializable?)
        }
        result.putBoolean("returnedFromOutclick", this.returnedFromOutclick)
        result.putString("cboStackingActivatedText", this.cboStackingActivatedText)
        return result
      }
  }

  public companion object {
    /**
     * The return type is the NavDirections interface, which keeps the private data class hidden
     * from callers.
     */
    public fun actionOutclickInterstitialToOfferDetailsFromDirectOutclick(
      offerId: String,
      offerDetailsResponse: OfferDetailsResponse?,
      returnedFromOutclick: Boolean,
      cboStackingActivatedText: String?
    ): NavDirections =
        ActionOutclickInterstitialToOfferDetailsFromDirectOutclick(offerId, offerDetailsResponse,
        returnedFromOutclick, cboStackingActivatedText)

    public fun actionOutclickInterstitialToOfferDetails(
      offerId: String,
      offerDetailsResponse: OfferDetailsResponse?,
      returnedFromOutclick: Boolean,
      cboStackingActivatedText: String?
    ): NavDirections =
        ActionOutclickInterstitialToOfferDetails(offerId, offerDetailsResponse, returnedFromOutclick,
        cboStackingActivatedText)

    /**
     * Back to the offer's details from the interstitial once the user has been to the store. The
     * details screen takes no code; showStackingBanner tells it the user returned from the outclick
     * (it then shows the code or the cash-back section), stackingMessage is the stacking text.
     */
    public fun toOutclick(
      offerId: String,
      code: String?,
      showStackingBanner: Boolean,
      stackingMessage: String?
    ): NavDirections = actionOutclickInterstitialToOfferDetails(offerId, null, showStackingBanner, stackingMessage)

    /**
     * Same as toOutclick, but it goes through the direct-outclick action id.
     */
    public fun toOutclickDirect(
      offerId: String,
      code: String?,
      showStackingBanner: Boolean,
      stackingMessage: String?
    ): NavDirections =
        actionOutclickInterstitialToOfferDetailsFromDirectOutclick(offerId, null, showStackingBanner, stackingMessage)
  }
}
