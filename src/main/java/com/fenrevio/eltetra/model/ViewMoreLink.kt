/*
 * Pairs a required link URL with optional text to show for it.
 */
package com.fenrevio.eltetra.model

data class ViewMoreLink constructor(
        val text: String?,
        val url: String
)
