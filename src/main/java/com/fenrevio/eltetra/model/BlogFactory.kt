/*
 * Copies title, overline, deeplink URL and image URL from a homepage blog fragment into a
 * BlogPreview.
 */
package com.fenrevio.eltetra.model

import app.homepage.NativeHomepageBlogPreviewFragment

object BlogFactory {

    fun createBlogPreview(blog: NativeHomepageBlogPreviewFragment): BlogPreview {

        return BlogPreview(
            title = blog.title(),
            overline = blog.overline(),
            deeplinkUrl = blog.deeplinkUrl(),
            imageUrl = blog.imageUrl(),
        )
    }
}
