/*
 * Category card data implementing CategoryPreview, adding an optional tag beside name, image and
 * border color.
 */
package com.fenrevio.eltetra.model

data class Category(override val name: String,
                    override val imageUrl: String?,
                    val categoryTag: String?,
                    override val cardBorderColor: String) : CategoryPreview
