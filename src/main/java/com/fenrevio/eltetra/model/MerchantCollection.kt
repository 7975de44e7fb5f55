/*
 * Titled EvvaRiaList of merchant previews whose view-more link defaults to null.
 */
package com.fenrevio.eltetra.model

data class MerchantCollection(
    override val title: String,
    override val contents: List<MerchantPreview>,
    override val viewMoreLink: ViewMoreLink? = null
) : EvvaRiaList<MerchantPreview>
