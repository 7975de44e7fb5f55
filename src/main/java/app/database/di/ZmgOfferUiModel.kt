/*
 * Holds the image and texts shown on one offer preview card.
 */
package app.database.di

data class ZmgOfferUiModel(
    val lifestyleImageUrl: String?,
    val merchantName: String?,
    val offerTitle: String?,
    val strikethroughPriceText: String?,
    val boldPriceText: String?
)
