/*
 * Fixes the JVM class name, defines a near-me tag, and maps each CategoryFilter to its
 * StoreCategory exhaustively.
 */
@file:JvmName("CategoryFilterKt")

package com.fenrevio.eltetra.model

import api.types.StoreCategory

const val NEAR_ME_TAG = "near_me"

fun CategoryFilter.toApolloCategoryFilter(): StoreCategory {
    return when(this) {
        CategoryFilter.RETAIL -> StoreCategory.RETAIL
        CategoryFilter.DINING -> StoreCategory.DINING
    }
}
