/*
 * Category preview that points to a modular page by its identifier.
 */
package com.fenrevio.eltetra.model

data class ModularCategory(
    override val name: String,
    override val imageUrl: String?,
    val modularPageId: String,
    override val cardBorderColor: String
) : CategoryPreview
