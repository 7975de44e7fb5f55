/*
 * Read-only shape shared by category cards: name, optional image URL and border color.
 */
package com.fenrevio.eltetra.model

interface CategoryPreview {
    val name: String
    val imageUrl: String?
    val cardBorderColor: String
}
