/*
 * Keeps its own TextView centred inside the Toolbar and sends every title call to it instead of
 * the Toolbar's built-in title. XML attributes are read once into the title fields, then
 * layoutTitleTextView applies them to the shared layout params and the TextView and adds it as a
 * child. Whenever onLayout reports changed bounds, the TextView is detached and laid out again
 * from the stored fields. For this reason each margin or colour setter writes both the field and
 * the live view, so the next re-layout keeps the value.
 */
package com.fenrevio.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.AppStyles
import app.StyleableAttrs

@SuppressLint("PrivateResource")
class CenteredTitleToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attributeSet, defStyleAttr) {

    // region private members

    private var titleTextView: TextView? = null
    /**
     * The resource id falls back to AppStyles.titleTextAppearance only when attributes exist;
     * without them it stays 0.
     */
    private var titleTextAppearance: Int = 0
    private var titleColor: Int = Color.WHITE
    private var titleMarginStart: Int = 0
    private var titleMarginEnd: Int = 0
    /**
     * One params instance is reused on every re-layout: its gravity and margins are overwritten
     * each time from the current fields.
     */
    private val titleLayoutParams = LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Without XML attributes the fields keep their defaults and the title still gets added.
     */
    init {
        if (attributeSet != null) {
            val attributes =
                context.obtainStyledAttributes(attributeSet, StyleableAttrs.Toolbar, 0, 0)
            attributes.getString(StyleableAttrs.ToolbarTitle)
            // The text appearance comes from the attribute, or AppStyles.titleTextAppearance if
            // the attribute is unset.
            titleTextAppearance = attributes.getResourceId(
                StyleableAttrs.ToolbarTitleTextAppearance,
                AppStyles.titleTextAppearance
            )
            titleColor = attributes.getColor(StyleableAttrs.ToolbarTitleTextColor, Color.WHITE)
            titleMarginStart = attributes.getDimensionPixelOffset(StyleableAttrs.ToolbarTitleMarginStart, 0)
            titleMarginEnd = attributes.getDimensionPixelOffset(StyleableAttrs.ToolbarTitleMarginEnd, 0)
            attributes.recycle()
        }

        layoutTitleTextView()
    }

    // endregion

    // region private methods

    private fun layoutTitleTextView() {
        val titleTextView = getTitleTextView()

        // Toolbar.LayoutParams with CENTER_HORIZONTAL centres the child across the toolbar instead
        // of placing it after the navigation icon.
        titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        titleLayoutParams.marginStart = titleMarginStart
        titleLayoutParams.marginEnd = titleMarginEnd

        titleTextView.layoutParams = titleLayoutParams
        titleTextView.text = titleTextView.text
        titleTextView.ellipsize = TextUtils.TruncateAt.END
        // The appearance is applied before setTextColor, so titleColor replaces any colour the
        // appearance carries.
        titleTextView.setTextAppearance(titleTextAppearance)
        titleTextView.setTextColor(titleColor)
        titleTextView.setSingleLine()

        addView(titleTextView)
    }

    // endregion

    // region Toolbar overrides

    override fun getTitle(): CharSequence? = getTitleTextView().text

    fun getTitleTextColor(): Int = getTitleTextView().currentTextColor

    /**
     * The TextView is created lazily, and the same instance is returned on every later call.
     */
    fun getTitleTextView(): TextView {
        if (titleTextView == null) {
            titleTextView = TextView(context)
        }

        return titleTextView!!
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // A view can have only one parent, so it must be removed before layoutTitleTextView calls
        // addView again.
        if (changed) {
            removeView(getTitleTextView())
            layoutTitleTextView()
        }
    }

    /**
     * The resource is resolved to a string and passed to the CharSequence overload, so it lands in
     * the custom TextView.
     */
    override fun setTitle(titleRes: Int) = setTitle(resources.getString(titleRes))

    override fun setTitleMarginEnd(margin: Int) {
        titleMarginEnd = margin
        getTitleTextView().apply {
            // The cast relies on layoutTitleTextView having already set Toolbar LayoutParams on
            // the view.
            val layoutParams = layoutParams as LayoutParams
            layoutParams.marginEnd = margin
            setLayoutParams(layoutParams)
        }
    }

    override fun setTitleMarginStart(margin: Int) {
        titleMarginStart = margin
        getTitleTextView().apply {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.marginStart = margin
            setLayoutParams(layoutParams)
        }
    }

    fun setTitleTextAlpha(alpha: Float) {
        getTitleTextView().alpha = alpha
    }

    override fun setTitleTextColor(color: Int) {
        titleColor = color
        getTitleTextView().setTextColor(color)
    }

    /**
     * Super is not called, so the Toolbar's own title view is never filled.
     */
    override fun setTitle(title: CharSequence?) {
        getTitleTextView().text = title
    }

    // endregion
}
