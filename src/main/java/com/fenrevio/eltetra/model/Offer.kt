/*
 * Builds a slash-separated label of an offer preview's online and in-store redemption channels.
 */
package com.fenrevio.eltetra.model

/**
 * Other channels are skipped; order and duplicates are kept, and no match gives an empty string.
 */
val OfferPreview.displayChannels: String
    get() = redemptions.mapNotNull { redemption ->
        when (redemption.channel) {
            RedemptionChannel.ONLINE -> "ONLINE"
            RedemptionChannel.INSTORE -> "IN-STORE"
            else -> null
        }
    }.joinToString(" / ")
