/*
 * Builds a clickable text span that runs a supplied callback on tap. It draws its text in the
 * theme's primary text color and the app's primary font, both resolved once at construction.
 */
package app.geo

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.R

class ClickSpan(context: Context, private val clickListener: () -> Unit) : ClickableSpan() {
    private var linkColor: Int
    private var typeface: Typeface?

    init {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true)
        linkColor = ContextCompat.getColor(context, typedValue.resourceId)
        typeface = ResourcesCompat.getFont(context, R.font.primary)
    }

    override fun onClick(widget: View) {
        clickListener()
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base span's styling is applied first, so the color and typeface set after it take
        // precedence.
        super.updateDrawState(ds)
        ds.color = linkColor
        ds.typeface = typeface
    }
}
