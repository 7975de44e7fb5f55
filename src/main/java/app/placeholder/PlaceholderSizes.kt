package app.placeholder

import kotlin.math.ceil

object PlaceholderSizes {
    /** A measured width in whole pixels, rounded up so the text is never clipped. */
    fun roundWidth(width: Float): Int = ceil(width).toInt()
}
