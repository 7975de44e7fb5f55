/*
 * Holds one editorial entry; only imageTag may be null, and date is kept as text.
 */
package com.fenrevio.eltetra.model

data class EditorialPreview(
    val imageTag: String?,
    val image: String,
    val anchorText: String,
    val date: String,
    val outRedirectUrl: String
)
