package ui.toolbar

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import app.geo.clearLightStatusBar
import app.geo.getActivity
import app.geo.setLightStatusBar

/**
 * Animates the toolbar from a start styling to an end styling.
 *
 * The animation in the opposite direction is also available
 */
class ToolbarAnimator(
    private val toolbar: Toolbar,
    duration: Long,
    animationParams: ToolbarAnimationParams
) {

    enum class AnimationState {
        START,
        END
    }

    /**
     * Holds the target of the last expand or collapse call. It is set before the animator runs, so
     * listeners see where it is heading.
     */
    var state = AnimationState.START
        private set

    private val colorEvaluator = ArgbEvaluator()
    private val animator: ValueAnimator

    /**
     * @param toolbar the toolbar to animate
     * @param duration duration of the animation in ms
     */
    init {
        // One animator drives every color from fraction 0 to 1; collapse plays it in reverse.
        animator = ValueAnimator.ofFloat(FLOAT_START, FLOAT_END).apply {
            this.duration = duration

            // Each update listener is added only when its interpolator exists, that is when start
            // and end resources differ.
            createColorInterpolator(
                context = toolbar.context,
                startColor = animationParams.bgStartColor,
                endColor = animationParams.bgEndColor
            )?.let { bgColorInterpolator ->
                addUpdateListener { valueAnimator ->
                    val bgColor =
                        bgColorInterpolator(valueAnimator.animatedFraction)
                    toolbar.setBackgroundColor(bgColor)
                }
            }

            createColorInterpolator(
                context = toolbar.context,
                startColor = animationParams.titleStartColor,
                endColor = animationParams.titleEndColor
            )?.let { titleColorInterpolator ->
                addUpdateListener { valueAnimator ->
                    val titleColor =
                        titleColorInterpolator(valueAnimator.animatedFraction)
                    toolbar.setTitleTextColor(titleColor)
                }
            }

            createColorInterpolator(
                context = toolbar.context,
                startColor = animationParams.contentStartColor,
                endColor = animationParams.contentEndColor
            )?.let { contentColorInterpolator ->
                addUpdateListener { valueAnimator ->
                    val contentColor =
                        contentColorInterpolator(valueAnimator.animatedFraction)
                    // Tints only direct ImageView children; nested views are left unchanged.
                    toolbar.children.filterIsInstance<ImageView>().forEach { imageView ->
                        imageView.setColorFilter(
                            contentColor,
                            PorterDuff.Mode.SRC_ATOP
                        )
                    }
                }
            }

            // Status bar color and icon style need an Activity; without one they are never
            // changed.
            getActivity(toolbar.context)?.let { activity ->
                createColorInterpolator(
                    context = toolbar.context,
                    startColor = animationParams.statusBarStartColor,
                    endColor = animationParams.statusBarEndColor
                )?.let { statusBarColorInterpolator ->
                    addUpdateListener { valueAnimator ->
                        activity.window.statusBarColor =
                            statusBarColorInterpolator(valueAnimator.animatedFraction)
                    }
                }

                // The icon style is switched only when the start and end themes differ.
                if (animationParams.statusBarIconStartColor != animationParams.statusBarIconEndColor) {
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                        override fun onAnimationEnd(animation: Animator?) {
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        // Applied once at start, not interpolated. State is already set, so expand
                        // applies the end theme and collapse the start theme.
                        override fun onAnimationStart(animation: Animator?) {
                            val theme = when (state) {
                                AnimationState.START -> animationParams.statusBarIconStartColor
                                AnimationState.END -> animationParams.statusBarIconEndColor
                            }
                            applyStatusBarStyle(activity, theme)
                        }
                    })
                }
            }

        }
    }

    fun addListener(listener: Animator.AnimatorListener) {
        animator.addListener(listener)
    }

    /**
     * Animate the colors from the end state back to the start state
     */
    fun collapse() {
        // Out-of-order calls are ignored: collapse runs only from END, expand only from START.
        if (state != AnimationState.END) {
            return
        }
        // A running opposite animation is ended first, jumping its colors to its final values, so
        // this one starts from a consistent point.
        if (animator.isRunning) {
            animator.end()
        }
        state = AnimationState.START
        // Plays from fraction 1 back to 0, so the interpolators return to the start colors.
        animator.reverse()
    }

    /**
     * Animate the colors from the start state to the end state
     */
    fun expand() {
        if (state != AnimationState.START) {
            return
        }
        if (animator.isRunning) {
            animator.end()
        }
        state = AnimationState.END
        animator.start()
    }

    /**
     * Create an interpolator that will animate a color start state to an end state. The start and
     * end colors are color resources.
     *
     * @return an interpolator, or null if startColor and endColor point to the exact same resource.
     */
    private fun createColorInterpolator(
        context: Context,
        @ColorRes startColor: Int?,
        @ColorRes endColor: Int?
    ): ((Float) -> Int)? {

        // Equal ids, including both null, need no listener. Returning here also keeps endArgb!!
        // below from seeing null.
        if (startColor == endColor) {
            return null
        }

        val startArgb: Int? = startColor?.let { context.getColor(it) }
        val endArgb: Int? = endColor?.let { context.getColor(it) }

        // A missing color fades from/to a transparent version of the other color
        val color0: Int = startArgb ?: makeTransparent(endArgb!!)
        // If only the start color is set, the animation fades it out to alpha 0.
        val color1: Int = endArgb ?: makeTransparent(color0)

        // we interpolate between two colors and return the result
        return { fraction ->
            colorEvaluator.evaluate(fraction, color0, color1) as Int
        }
    }

    /**
     * Given a color value, return a transparent color
     * */
    private fun makeTransparent(@ColorInt color: Int): Int {
        // Keeps red, green and blue and sets alpha to 0, for example 0xFF336699 becomes
        // 0x00336699.
        return Color.argb(
            0,
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * Given a desired status bar theme color, apply that theme to the status bar
     *
     * @param activity the [Activity] containing the status bar
     * @param theme the desired status bar theme
     */
    private fun applyStatusBarStyle(activity: Activity, theme: ToolbarTheme) {
        // The LIGHT theme means light icons, so the light status bar mode is cleared; DARK sets
        // it.
        if (theme == ToolbarTheme.LIGHT) {
            clearLightStatusBar(activity)
        } else {
            setLightStatusBar(activity)
        }
    }

    companion object {
        // start and end values used by the [ValueAnimator]
        private const val FLOAT_START = 0.0f;
        private const val FLOAT_END = 1.0f;
    }
}
