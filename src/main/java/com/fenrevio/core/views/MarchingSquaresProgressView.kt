/*
 * Draws a row of dotCount small views and loops a colour pattern across them: two faded accents,
 * the full accent, then background. Each frame animates every dot from its current colour to its
 * slot in colors, then rotates the array one step so the pattern moves right. A Handler runnable
 * reposts itself every frameDelay milliseconds. Attaching resets the colours and starts the loop;
 * detaching removes the pending runnable and resets.
 */
package com.fenrevio.core.views

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import app.AppDefaults
import app.AppStyles
import app.StyleableAttrs

class MarchingSquaresProgressView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    // region private members

    @ColorInt
    private var accentColor: Int = 0
    @ColorInt
    private var backgroundColor: Int = 0
    /**
     * frameDelay defaults to 300ms per step.
     */
    private var frameDelay: Long = 0
    private var dotHeight: Int = 0
    private var dotCount: Int = 0
    private var dotWidth: Int = 0
    private var dotMargin: Int = 0
    /**
     * This must hold one entry per child before the first frame, because animateColors indexes it
     * by child position; onAttachedToWindow resets it before starting.
     */
    private var colors: IntArray = IntArray(0)
    private var isAnimating: Boolean = false
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so frames run there.
     */
    private val handler = android.os.Handler()

    // endregion

    init {
        val attributes = context.obtainStyledAttributes(
                attributeSet,
                StyleableAttrs.MarchingSquaresProgressView,
                AppDefaults.progressViewStyleAttr,
                0
        )

        accentColor =
                attributes.getInt(StyleableAttrs.MarchingSquaresProgressViewAccent, Color.TRANSPARENT)

        backgroundColor =
                attributes.getInt(StyleableAttrs.MarchingSquaresProgressViewBackground, Color.TRANSPARENT)

        frameDelay = attributes.getInt(StyleableAttrs.MarchingSquaresProgressViewFrameDelay, 300).toLong()

        // getDimension's default is in raw pixels, so an unset height gives 10px.
        dotHeight = attributes.getDimension(StyleableAttrs.MarchingSquaresProgressViewDotHeight, 10f).toInt()

        dotCount = attributes.getInt(StyleableAttrs.MarchingSquaresProgressViewDotCount, 5)

        dotWidth = attributes.getDimension(StyleableAttrs.MarchingSquaresProgressViewDotWidth, 10f).toInt()

        dotMargin = attributes.getDimension(StyleableAttrs.MarchingSquaresProgressViewDotMargin, 2f).toInt()

        attributes.recycle()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        (0 until dotCount).forEach {
            val view = View(context, null, AppStyles.dotStyle)
            addView(view)
            // addView without params gives LinearLayout's default LayoutParams, so this cast
            // holds.
            val layoutParams = view.layoutParams as LayoutParams
            layoutParams.setMargins(dotMargin, dotMargin, dotMargin, dotMargin)
            layoutParams.width = dotWidth
            layoutParams.height = dotHeight
            view.layoutParams = layoutParams
        }
    }

    private fun animateColors() {
        (0 until childCount).forEach {
            val view = getChildAt(it)

            // The ColorDrawable cast depends on resetColors having called setBackgroundColor,
            // which sets a ColorDrawable background.
            val animator = ValueAnimator.ofObject(
                    ArgbEvaluator(),
                    (getChildAt(it).background as ColorDrawable).color,
                    colors[it]
            )
            // 200ms is shorter than the default 300ms frame delay, so each fade ends before the
            // next starts.
            animator.duration = 200L
            animator.addUpdateListener { applyAnimatedColor(view, it) }
            animator.start()
        }
    }

    private fun applyAnimatedColor(view: View, animator: ValueAnimator) {
        view.setBackgroundColor(animator.animatedValue as Int)
    }

    /**
     * Indexes 0 to 4 are written where those dots exist; further dots start as
     * background.
     */
    private fun resetColors() {
        // With 5 dots this gives [accent at alpha 102, accent at alpha 179, accent, background,
        // background].
        colors = IntArray(childCount)
        (0 until childCount).forEach {
            getChildAt(it).setBackgroundColor(backgroundColor)
        }

        if (colors.size > 0) colors[0] = ColorUtils.setAlphaComponent(accentColor, Math.round(255 * 0.4f))
        if (colors.size > 1) colors[1] = ColorUtils.setAlphaComponent(accentColor, Math.round(255 * 0.7f))
        if (colors.size > 2) colors[2] = accentColor
        if (colors.size > 4) colors[4] = backgroundColor
        if (colors.size > 3) colors[3] = backgroundColor
    }

    private fun rotateColors() {
        // This rotates right by one: [a, b, c, d, e] becomes [e, a, b, c, d].
        val lastColor = colors[colors.size - 1]
        (colors.size - 2 downTo 0).forEach { colors[it + 1] = colors[it] }
        colors[0] = lastColor
    }

    private fun scheduleNextFrame() {
        // The runnable animates to the current pattern before rotating, so the first frame shows
        // the pattern from resetColors.
        handler.postDelayed({
            animateColors()
            rotateColors()
            scheduleNextFrame()
        }, frameDelay)
    }

    // endregion

    // region public methods

    /**
     * Starts the animation unless it is already running.
     * @see stopAnimation
     */
    fun startAnimation() {
        if (!isAnimating) {
            // The flag stops a second loop from starting, which would double the step rate.
            scheduleNextFrame()
            isAnimating = true
        }
    }

    /**
     * Stops the animation and resets the colors.
     */
    fun stopAnimation() {
        // Removing every pending runnable ends the self-reposting loop.
        handler.removeCallbacksAndMessages(null)
        resetColors()
        isAnimating = false
    }

    // endregion

    // region LinearLayout overrides

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetColors()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        // The loop is stopped before detaching, so no frame is queued for a detached view.
        stopAnimation()
        super.onDetachedFromWindow()
    }

    // endregion


}
