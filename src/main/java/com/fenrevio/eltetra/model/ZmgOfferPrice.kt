/*
 * Pairs an offer's list price and selling price, and either may be missing.
 */
package com.fenrevio.eltetra.model

data class ZmgOfferPrice(
    val listPrice: Double?,
    val sellingPrice: Double?
)
