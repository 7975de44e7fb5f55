/*
 * A LinearLayout that collapses a long child TextView to the line limit it had in XML, ending it
 * with an ellipsis, and lets a tap on the whole layout expand or collapse it. The content and
 * toggle views are found by ids taken from attributes after inflation. Each layout pass checks
 * whether the text has changed and, if so, works out again whether it overflows. The toggle label
 * switches between the collapsed and expanded string resources.
 */
package com.fenrevio.core.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import app.AppStrings
import app.StyleableAttrs

class ExpandableTextLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    // region private members

    @StringRes
    private var collapsedLabelResId: Int = 0
    @StringRes
    private var expandedLabelResId: Int = 0
    @IdRes
    private var contentViewId: Int = 0
    @IdRes
    private var toggleViewId: Int = 0

    private var contentView: TextView? = null
    private var fullText: CharSequence? = null
    private var isTruncated: Boolean = false
    private var isExpanded: Boolean = false
    /**
     * This stays unlimited until onFinishInflate copies the content TextView's own maxLines.
     */
    private var collapsedMaxLines: Int = Int.MAX_VALUE

    private var toggleView: TextView? = null

    init {
        if (attributeSet != null) {
            val attributes =
                    context.obtainStyledAttributes(
                            attributeSet,
                            StyleableAttrs.ExpandableTextLayout,
                            0, 0
                    )

            contentViewId = attributes.getResourceId(StyleableAttrs.ExpandableTextLayoutContentId, 0)
            toggleViewId = attributes.getResourceId(StyleableAttrs.ExpandableTextLayoutToggleId, 0)
            // The labels default to the app's read-more and read-less strings when the attributes
            // are absent.
            collapsedLabelResId = attributes.getResourceId(StyleableAttrs.ExpandableTextLayoutCollapsedLabel, AppStrings.labelReadMore)
            expandedLabelResId = attributes.getResourceId(StyleableAttrs.ExpandableTextLayoutExpandedLabel, AppStrings.labelReadLess)

            attributes.recycle()
        }
    }

    private fun setupClickListener() {
        // The listener is set on the whole layout, not on the toggle view.
        setOnClickListener { onToggleClick(this, it) }
    }

    private fun onToggleClick(layout: ExpandableTextLayout, view: View) {
        // Taps do nothing while the text fits within collapsedMaxLines.
        if (!layout.isTruncated) return

        if (layout.isExpanded) {
            layout.collapse()
        } else {
            layout.expand()
        }
    }

    private fun updateLayout() {
        // nothing to do while the text is unchanged
        if (contentView?.text == fullText) {
            return
        }

        // Storing fullText makes the next pass skip. Example: with collapsedMaxLines 3, a
        // lineCount of 5 marks the text as truncated; a lineCount of 3 does not.
        contentView?.let {
            fullText = it.text
            it.maxLines = Int.MAX_VALUE
            isTruncated = it.lineCount > collapsedMaxLines
        }

        // Changed text that overflows always starts collapsed, even if the layout was expanded
        // before.
        if (isTruncated) {
            collapse()
            toggleView?.visibility = View.VISIBLE
        } else {
            toggleView?.visibility = View.GONE
        }
    }

    private fun collapse() {
        contentView?.apply {
            maxLines = collapsedMaxLines
            ellipsize = TextUtils.TruncateAt.END
        }

        toggleView?.apply { setText(collapsedLabelResId) }
        isExpanded = false
    }

    private fun expand() {
        contentView?.apply {
            maxLines = Int.MAX_VALUE
            ellipsize = null
        }

        toggleView?.apply { setText(expandedLabelResId) }
        isExpanded = true
    }

    // endregion

    // region LinearLayout overrides

    override fun onFinishInflate() {
        super.onFinishInflate()

        contentView = findViewById(contentViewId)
        toggleView = findViewById(toggleViewId)

        contentView?.let {
            // The line limit set in XML becomes the collapsed limit.
            collapsedMaxLines = it.maxLines
        }

        setupClickListener()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Running on every layout pass is cheap, because updateLayout returns early while the text
        // is unchanged.
        updateLayout()
    }

    // endregion

}
