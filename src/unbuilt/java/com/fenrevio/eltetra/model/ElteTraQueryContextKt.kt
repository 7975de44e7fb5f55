@file:JvmName("ElteTraQueryContextKt")

package com.fenrevio.eltetra.model

import api.types.GeoInput

/**
 * Only the timestamp and coordinates are copied, so getAds is dropped here.
 */
fun ElteTraQueryContext.toNativeClientContext(): GeoInput =
    GeoInput.builder()
        .clientTimestamp(localTimestamp)
        .latitude(latitude)
        .longitude(longitude)
        .build()
