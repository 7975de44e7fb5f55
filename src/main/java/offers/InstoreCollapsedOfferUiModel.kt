/*
 * Display values for a collapsed in-store offer row, where the distance may be missing.
 */
package offers

import com.fenrevio.eltetra.model.MerchantPreview

data class InstoreCollapsedOfferUiModel(
    val merchantPreview: MerchantPreview,
    val subtitle: String,
    val labels: List<String>,
    val distanceInMiles: Float?,
)
