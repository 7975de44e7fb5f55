/*
 * Lets any item in a CollapsibleOfferCollection expose its merchant preview.
 */
package com.fenrevio.eltetra.model

interface CollapsibleOfferCollectionContent {
    val merchantPreview: MerchantPreview
}
