/*
 * Any item listed in an offer collection must supply its offer preview.
 */
package com.fenrevio.eltetra.model

interface OfferCollectionContent {
    val offer: OfferPreview
}
