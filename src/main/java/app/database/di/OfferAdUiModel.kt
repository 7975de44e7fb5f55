/*
 * Holds an offer ad's display fields; the dynamic logo and anchor text default to null.
 */
package app.database.di

data class OfferAdUiModel(
    val lifestyleImageUrl: String?,
    val redemptionChannel: String?,
    val headline: String?,
    val merchantName: String?,
    val merchantLogo: String?,
    val merchantDynamicLogo: String? = null,
    val anchorText: String? = null
)
