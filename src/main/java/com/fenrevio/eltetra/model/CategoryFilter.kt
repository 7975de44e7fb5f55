/*
 * Fixed category filters pairing a lowercase tag with the name shown to users.
 */
package com.fenrevio.eltetra.model

enum class CategoryFilter(val tag: String, val displayName: String) {
    RETAIL("retail", "Shopping"),
    DINING("dining", "Dining");
}
