/*
 * Maps ACCOUNT to SearchScope.ACCOUNT and every other placement to SEARCH_AND_CATEGORY.
 */
package com.fenrevio.eltetra.model

import api.types.SearchScope

fun AdPlacementLocation.toNativeAdPlacementLocation() =
    if(this == AdPlacementLocation.ACCOUNT) {
        SearchScope.ACCOUNT
    } else {
        SearchScope.SEARCH_AND_CATEGORY
    }
