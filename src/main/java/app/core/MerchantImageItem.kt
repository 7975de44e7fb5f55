package app.core

/** A store card from a store's preview, with the store's sitewide cash back when it has one. */
data class MerchantImageItem(
    override val uuid: String,
    val logoUrl: String,
    val dynamicLogoUrl: String?,
    override val title: String,
    val iconId: Int,
    val cboDiscountText: String? = null
) : MerchantItem {
    override val dynamicImageUrl: String? get() = dynamicLogoUrl
    override val imageUrl: String get() = logoUrl
    override val fallbackImage: Int get() = iconId
}
