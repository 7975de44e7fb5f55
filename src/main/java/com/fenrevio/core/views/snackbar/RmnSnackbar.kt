/*
 * Extension helpers that style a Material Snackbar. They add an icon chosen by SnackbarType, make
 * the first line bold, wire the action view's click listener once the bar is shown and turn off
 * swipe-to-dismiss. Each one except buildSpannableText returns the same snackbar through apply, so
 * the calls can be chained.
 */
package com.fenrevio.core.views.snackbar

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.AppColors
import app.Dimens
import app.Fonts
import app.ViewIds
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView

/**
 * For now the only styling applied is the leading icon for the type.
 */
fun Snackbar.applyStyle(context: Context, type: SnackbarType): Snackbar = apply {
    applyStyleIcon(context, type)
}

/**
 * Pass the result as the snackbar text so that its first line gets the bold typeface.
 */
fun buildSpannableText(context: Context, sequence: CharSequence): Spannable = applyMontserratToFirstLine(context, sequence)

fun Snackbar.setActionClickListener(clickListener: View.OnClickListener): Snackbar = apply {
    // The listener is attached in onShown because the action view is looked up inside the shown
    // bar's view. Each call registers one more callback.
    this.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
        override fun onShown(bar: Snackbar?) {
            super.onShown(bar)
            bar?.view?.findViewById<View>(ViewIds.snackbarAction)?.setOnClickListener(clickListener)
        }
    })
}

private fun Snackbar.applyStyleIcon(context: Context, type: SnackbarType) = apply {
    val snackLayoutText: MaterialTextView = this.view.findViewById(com.google.android.material.R.id.snackbar_text)

    // DEFAULT yields no drawable, which leaves the text view without an icon or extra padding.
    val drawable = when(type) {
        SnackbarType.SUCCESS -> ContextCompat.getDrawable(context, AppColors.successIcon)
        SnackbarType.ERROR -> ContextCompat.getDrawable(context, AppColors.errorIcon)
        SnackbarType.FAVORITE_SUCCESS -> ContextCompat.getDrawable(context, AppColors.favoriteIcon)
        SnackbarType.DEFAULT -> null
    }

    if (drawable != null) {
        // setCompoundDrawables uses the drawable's own bounds, so a square of iconSize by iconSize
        // pixels is set first.
        drawable.setBounds(
            0, 0, context.resources.getDimensionPixelOffset(Dimens.iconSize),
            context.resources.getDimensionPixelOffset(Dimens.iconSize)
        )
        snackLayoutText.setCompoundDrawables(drawable, null, null, null)

        snackLayoutText.compoundDrawablePadding =
            context.resources.getDimensionPixelOffset(Dimens.iconPadding)
    }
}

// Disables swipe-to-dismiss by replacing the snackbar's behavior once it has been laid out.
fun Snackbar.disableSnackbarSwipeToDismiss(): Snackbar = apply {
    // The work waits for a global layout so the view's layout params are already CoordinatorLayout
    // params. The listener removes itself after its first run, so the behavior is replaced only
    // once. If the params are of another type, nothing changes.
    this.view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val coordinatorParams = this@disableSnackbarSwipeToDismiss
                .view
                .layoutParams as? CoordinatorLayout.LayoutParams

            coordinatorParams?.let { params ->
                params.behavior = object : SwipeDismissBehavior<Snackbar.SnackbarLayout>() {
                    override fun canSwipeDismissView(view: View): Boolean {
                        return false
                    }
                }
            }
            this@disableSnackbarSwipeToDismiss.view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

// Sets the first line of the text in Montserrat extra bold (from API 28 on).
private fun applyMontserratToFirstLine(context: Context, sequence: CharSequence) : Spannable
{
    val spannable = SpannableString(sequence)
    // For "Save 20%\nToday" the index is 8, so characters 0 to 7 are styled. Empty text gives a
    // zero-length span.
    var index: Int = sequence.indexOf("\n")
    if(index == -1)// if no newline in text, style whole text
        index = sequence.length
    // Below API 28 the text is returned without a span, because TypefaceSpan(Typeface) needs API
    // 28.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val boldFont: Typeface = context.applicationContext.resources.getFont(Fonts.montserratExtrabold)
        val boldTypefaceSpan = TypefaceSpan(boldFont)

        spannable.setSpan(
            boldTypefaceSpan,
            0,
            index,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    return spannable
}
