/*
 * Builds an image URL by appending optional size, padding and anchor query parameters to a base
 * URL, or returns the fallback when the base is null.
 */
package app.image

import android.net.Uri

object ImageUrls {

    @JvmStatic
    fun buildImageUrl(width: Int, height: Int, url: String?, fallbackUrl: String?, pad: Boolean? = null, hAnchor: String? = null, vAnchor: String? = null): String? {
        return if (url != null) {
            Uri.parse(url).buildUpon().apply {
                // A zero width or height counts as unset and is left out; for example, width 200
                // and height 0 on a URL with no query give ?width=200.
                if (width != 0) {
                    appendQueryParameter("width", width.toString())
                }

                if (height != 0) {
                    appendQueryParameter("height", height.toString())
                }

                // Padding and anchors are appended only when they are non-null, and their defaults
                // of null omit them.
                pad?.let {
                    appendQueryParameter("pad", pad.toString())
                }

                hAnchor?.let {
                    appendQueryParameter("hAnchor", hAnchor)
                }

                vAnchor?.let {
                    appendQueryParameter("vAnchor", vAnchor)
                }

            }.toString()
        } else {
            // The fallback is returned exactly as given, with no parameters added, and may itself
            // be null.
            fallbackUrl
        }
    }
}
