/*
 * Per-user merchant state; a merchant counts as not favorited unless set.
 */
package com.fenrevio.eltetra.model

data class MerchantUserAttributes(
    val isFavorited: Boolean = false
)
