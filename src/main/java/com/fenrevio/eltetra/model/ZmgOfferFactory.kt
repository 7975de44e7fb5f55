/*
 * Converts an OfferPreviewFragment into a ZmgOfferPreview. Its plain fields are copied directly,
 * and the nested merchant and price are built by helpers.
 */
package com.fenrevio.eltetra.model

import app.homepage.OfferPreviewFragment

/*
 * Translates an OfferPreviewFragment into a ZmgOfferPreview struct
 */
object ZmgOfferFactory {

  fun createZmgOfferPreview(zmgPreviewFragment: OfferPreviewFragment): ZmgOfferPreview {
    // A null anywhere in the advertiser, fragments or preview chain leaves the merchant null
    // instead of throwing.
    val zmgMerchant: MerchantPreview? = zmgPreviewFragment.advertiser()
                                            ?.fragments()
                                            ?.advertiserPreviewFragment()
                                            ?.let {
                                              fragment ->
                                              MerchantFactory.createMerchantPreviewFromAdvertiser(fragment)
                                            }
    return ZmgOfferPreview(
        uuid = zmgPreviewFragment.uuid(),
        offerTitle = zmgPreviewFragment.title(),
        imageUrl = zmgPreviewFragment.imageUrl(),
        outclickUrl = zmgPreviewFragment.outclickUrl(),
        merchant = zmgMerchant,
        price = getZmgOfferPrice(zmgPreviewFragment.price())
    )
  }

  /**
   * A null price gives null. Otherwise both amounts are copied as they are, and either may be
   * null.
   */
  fun getZmgOfferPrice(price: OfferPreviewFragment.Price?) : ZmgOfferPrice? {
    if (price == null) {
      return null;
    } else {
      return ZmgOfferPrice(
          listPrice = price.listPrice(),
          sellingPrice = price.sellingPrice()
      )
    }
  }
}
