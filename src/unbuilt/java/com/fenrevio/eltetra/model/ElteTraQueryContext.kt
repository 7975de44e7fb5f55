package com.fenrevio.eltetra.model

import java.math.BigDecimal

import org.joda.time.b_2

/**
 * Latitude and longitude may be null, and getAds is true when omitted.
 */
data class ElteTraQueryContext(
    val latitude: BigDecimal?,
    val longitude: BigDecimal?,
    val localTimestamp: b_2,
    val getAds: Boolean = true
)
