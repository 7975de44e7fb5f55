/*
 * Resolves a theme color attribute to a color int, falling back to a caller-supplied default,
 * which is transparent unless given.
 */
package app.geo

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat

object ThemeUtils {
    @JvmStatic
    fun resolveColorAttr(context: Context, attr: Int, default: Int = Color.TRANSPARENT): Int {
        val typedValue = TypedValue()
        var color = default
        if (context.theme.resolveAttribute(attr, typedValue, true)) {
            val colorRes = typedValue.resourceId
            // A literal color in the theme has no resource id but a color type, so its value sits
            // in data; anything else is looked up as a color resource.
            if (colorRes == 0 && typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                color = typedValue.data
            } else try {
                color = ContextCompat.getColor(context, colorRes)
            } catch (e: Resources.NotFoundException) {
                // Color resource not found
            }
        }
        return color
    }
}
