/*
 * Category preview that also carries a deeplink URL; its image URL may be absent.
 */
package com.fenrevio.eltetra.model

data class DeeplinkCategory(
    override val name: String,
    override val imageUrl: String?,
    val deeplinkUrl: String,
    override val cardBorderColor: String
) : CategoryPreview
