/*
 * Pairs a required offer preview with an optional title as an EvvaRia.
 */
package com.fenrevio.eltetra.model

data class SpotlightOffer(
    val title: String?,
    val offer: OfferPreview
) : EvvaRia
