/*
 * Formats cent and dollar amounts as US currency strings, and styles a string from its decimal
 * point onward as a smaller superscript.
 */
package app.geo

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import java.text.NumberFormat
import java.util.Locale

fun formatCents(cents: Float): String =
    NumberFormat.getCurrencyInstance(Locale.US).format(cents / 100)

/**
 * Dividing by 100F keeps the fraction: 1999 becomes 19.99 and formats as "$19.99" instead of
 * losing the cents to integer division.
 */
fun formatCents(cents: Int): String =
    NumberFormat.getCurrencyInstance(Locale.US).format(cents / 100F)

fun String.superscriptDecimalPart(scale: Float = 0.5f): Spannable {
    val amount = SpannableString(this)
    val startIndex = indexOf(".")

    // Both spans cover the same range, from the "." to the end, so "$19.99" shows ".99" raised and
    // at half size by default.
    amount.setSpan(
        SuperscriptSpan(),
        startIndex,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    amount.setSpan(
        RelativeSizeSpan(scale),
        startIndex,
        length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    return amount
}

fun formatDollars(amount: Double): String =
    NumberFormat.getCurrencyInstance(Locale.US).format(amount)
