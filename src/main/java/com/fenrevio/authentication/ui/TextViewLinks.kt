package com.fenrevio.authentication.ui

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

/** The web links in the text of this view. */
val TextView.links: Array<URLSpan>
    get() = (text as? Spanned)?.getSpans(0, text.length, URLSpan::class.java) ?: emptyArray()

/** Starts an edit of the spans of this view's text; [SpanEditor.commit] shows the result. */
fun TextView.editSpans() = SpanEditor(this)

class SpanEditor(private val view: TextView) {
    private val text = SpannableString(view.text)

    /** Puts [new] over the text that [old] covers, in place of [old]. */
    fun replace(old: Any, new: Any): SpanEditor {
        val start = text.getSpanStart(old)
        val end = text.getSpanEnd(old)
        if (start >= 0) {
            text.removeSpan(old)
            text.setSpan(new, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun commit() {
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
