/*
 * Display fields for one offer card; every field except title and merchantTitle may be null.
 */
package offers

data class OfferCardUiModel(
    val anchorText: String?,
    val title: String,
    val imageUrl: String?,
    val dynamicImageUrl: String?,
    val distanceMiles: Float?,
    val redemptionChannel: String?,
    val merchantTitle: String
)
