package views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text with links (the URL spans of its text) that can be clicked, and whose link spans can be
 * swapped for other spans.
 */
class LinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    val links: List<URLSpan>
        get() = (text as? Spanned)?.let { it.getSpans(0, it.length, URLSpan::class.java).toList() } ?: emptyList()

    fun editSpans() = SpanEditor(SpannableString(text))

    inner class SpanEditor(private val spannable: SpannableString) {
        /** Puts span where old stood, over the same text. */
        fun replace(old: Any, span: Any): SpanEditor {
            val start = spannable.getSpanStart(old)
            val end = spannable.getSpanEnd(old)
            if (start >= 0) {
                spannable.removeSpan(old)
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return this
        }

        fun commit() {
            text = spannable
        }
    }
}
