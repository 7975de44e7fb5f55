/*
 * Warms Glide's cache by preloading images without showing them, and the resized variant first
 * adds size parameters to the URL through ImageUrls.
 */
package app.image

import android.content.Context
import images.GlideApp

object ImageLoader {
    fun loadUrl(context: Context, url: String?) {
        GlideApp.with(context)
                .load(url)
                .preload()
    }

    fun loadResizedUrl(context: Context, fallbackUrl: String?, url: String?, width: Int, height: Int) {
        // When url is null, the fallback URL is preloaded unchanged and no size parameters are
        // added.
        val newUrl: String? = ImageUrls.buildImageUrl(width, height, url, fallbackUrl)

        GlideApp.with(context)
                .load(newUrl)
                .preload(width, height)
    }
}
