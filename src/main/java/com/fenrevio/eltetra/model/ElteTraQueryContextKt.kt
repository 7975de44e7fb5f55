/*
 * Copies the context's timestamp and coordinates into a GeoInput builder; getAds is not passed on.
 */
@file:JvmName("ElteTraQueryContextKt")

package com.fenrevio.eltetra.model

import api.types.GeoInput

fun ElteTraQueryContext.toNativeClientContext(): GeoInput =
    GeoInput.builder()
        .setClientTimestamp(localTimestamp)
        .setLatitude(latitude)
        .setLongitude(longitude)
        .build()
