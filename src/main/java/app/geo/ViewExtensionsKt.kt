/*
 * Gives geometry helpers for views in window and parent coordinates, plus text helpers that read a
 * TextView's laid-out lines. appendSuffixToLastLine uses those line readings to find where
 * maxLines cuts the text.
 */
package app.geo

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Returns the text through the end of line [lineNumber], counted from 1 (all of it when it has
 * fewer lines); null while the text is blank or not laid out yet.
 */
fun TextView.textUpToLine(lineNumber: Int): String? = substringToLine(lineNumber)

val View.anchorPoint: IntArray
    get() {
        val anchor = IntArray(2)
        val rawLocation = IntArray(2)
        this.getLocationInWindow(rawLocation)
        // A negative x leaves the anchor at (0, 0). Otherwise it is the bottom center: window
        // position (100, 200) with a measured size of 51x40 gives (126, 240), since 25.5 rounds to
        // 26.
        if (rawLocation[0] >= 0) {
            anchor[0] = rawLocation[0] + (this.measuredWidth / 2.0).roundToInt()
            anchor[1] = rawLocation[1] + this.measuredHeight
        }
        return anchor
    }

val View.visibleRectInWindow: Rect
    get() {
        val rect = Rect()
        this.getLocalVisibleRect(rect)
        val rawLocation = IntArray(2)
        this.getLocationInWindow(rawLocation)
        // Only the local visible rect's right and bottom are used, as extents added to the window
        // position: at (10, 20) with visible rect (0, 0, 100, 50), the result is (10, 20, 110,
        // 70).
        rect.set(
            rawLocation[0],
            rawLocation[1],
            rawLocation[0] + rect.right,
            rawLocation[1] + rect.bottom
        )
        return rect
    }

private fun TextView.substringToLine(lineNumber: Int): String? {
    if (text.isNullOrBlank()) return null
    layout?.also { layout ->
        val end: Int = layout.getLineEnd(minOf(lineNumber, layout.lineCount) - 1)
        return this.text.toString().substring(0, end)
    }
    return null
}

fun ViewGroup.relativeRectBetween(v1: View, v2: View): Rect {
    val r1 = Rect(0, 0, v1.width, v1.height)
    val r2 = Rect(0, 0, v2.width, v2.height)
    this.offsetDescendantRectToMyCoords(v1, r1)
    this.offsetDescendantRectToMyCoords(v2, r2)
    // Each edge of v2 minus the same edge of v1, both in this group's coordinates: v1 (10, 10, 50,
    // 50) and v2 (20, 30, 80, 90) give (10, 20, 30, 40).
    return Rect(r2.left - r1.left, r2.top - r1.top, r2.right - r1.right, r2.bottom - r1.bottom)
}

fun EditText.tintBackground(@ColorInt color: Int) {
    // mutate keeps the color filter off other drawables that share this background's state.
    background.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
}

fun TextView.appendSuffixToLastLine(suffix: String) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        @SuppressLint("SetTextI18n")
        override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            val fullText = this@appendSuffixToLastLine.text
            val lines = (v as TextView).textUpToLine(this@appendSuffixToLastLine.maxLines)
            if (!lines.isNullOrBlank() && lines != fullText) {
                // Drops the suffix length plus one characters, so 40 visible characters with a
                // 6-character suffix keep 33 before trimming and appending.
                var ellipsized = lines
                    .substring(0, (lines.length - suffix.length - 1).coerceAtLeast(0))
                ellipsized = ellipsized.trim() + suffix
                this@appendSuffixToLastLine.text = ellipsized
                val updatedLines = v.textUpToLine(1)
                if (updatedLines == this@appendSuffixToLastLine.text) {
                    this@appendSuffixToLastLine.text =
                        (fullText?.subSequence(
                            0,
                            updatedLines!!.length + 1
                        ))?.toString()?.trim().toString() + suffix
                }
            }
            // The listener removes itself, so the rewrite runs after the first layout change only.
            removeOnLayoutChangeListener(this)
        }
    })
}
