package app.image

import android.content.Context
import com.bumptech.glide.Glide

/** Sets up image loading for the app in the foreground: Glide, built once with its defaults. */
fun configureImageLoading(context: Context) {
    Glide.get(context)
}
