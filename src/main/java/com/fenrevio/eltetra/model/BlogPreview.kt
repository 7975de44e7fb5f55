/*
 * Immutable value holding a blog post's title, overline, deeplink and image.
 */
package com.fenrevio.eltetra.model

data class BlogPreview(val title: String, val overline: String, val deeplinkUrl: String, val imageUrl: String)
