/*
 * Carries optional coordinates, a local timestamp and an ads flag that defaults to true.
 */
package com.fenrevio.eltetra.model

import java.math.BigDecimal

import org.joda.time.DateTime

data class ElteTraQueryContext(
    val latitude: BigDecimal?,
    val longitude: BigDecimal?,
    val localTimestamp: DateTime,
    val getAds: Boolean = true
)
