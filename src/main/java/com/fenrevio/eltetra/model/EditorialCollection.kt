/*
 * Titled list of editorial previews with an optional view-more link, absent by default.
 */
package com.fenrevio.eltetra.model

data class EditorialCollection(
    override val title: String,
    override val contents: List<EditorialPreview>,
    override val viewMoreLink: ViewMoreLink? = null
) : EvvaRiaList<EditorialPreview>
