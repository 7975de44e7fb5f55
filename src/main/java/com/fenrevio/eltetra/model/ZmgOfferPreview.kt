/*
 * Holds one offer's display data, where title, merchant and price may be absent.
 */
package com.fenrevio.eltetra.model

data class ZmgOfferPreview(
    val uuid: String,
    val offerTitle: String?,
    val imageUrl: String,
    val outclickUrl: String,
    val merchant: MerchantPreview?,
    val price: ZmgOfferPrice?
)
