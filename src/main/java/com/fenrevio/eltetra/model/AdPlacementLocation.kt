/*
 * Where an ad is placed; toNativeAdPlacementLocation maps it to a SearchScope.
 */
package com.fenrevio.eltetra.model

enum class AdPlacementLocation {
    ACCOUNT,
    SEARCH_LANDING
}
