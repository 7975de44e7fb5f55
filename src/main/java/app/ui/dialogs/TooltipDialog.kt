/*
 * Shows a tooltip dialog at coordinates passed in extras. onCreate hides the tooltip view and
 * wires the close button. onStart passes the stored X/Y to the subclass's setPosition and only
 * then makes the tooltip visible. The window is non-focusable and watches outside touches.
 * onTouchEvent uses a target Rect from extras to decide which listener callback an outside touch
 * triggers, then dismisses.
 */
package app.ui.dialogs

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.ViewIds
import app.placeholder.PlaceholderSizes

/**
 * May be null; every callback goes through a safe call, so a null listener only skips
 * notifications.
 */
abstract class TooltipDialog(
    context: Context,
    private var listener: BaseDialog.DialogListener?
) : BaseDialog(
    context
) {
    /**
     * Assigned in onCreate; it stays null before then, or if the layout has no ViewIds.tooltip
     * view.
     */
    protected var tooltipView: View? = null
        private set
    /**
     * Called from onStart with the raw extras values before the tooltip is revealed.
     */
    abstract fun setPosition(
        xPosition: Int,
        yPosition: Int
    )

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        // keep the tooltip hidden until onStart has positioned it
        tooltipView = findViewById(
            ViewIds.tooltip
        )
        tooltipView?.visibility = View.INVISIBLE
        tooltipView?.invalidate()
        findViewById<View>(
            ViewIds.closeButton
        )?.setOnClickListener(
            View.OnClickListener { view ->
                listener?.onConfirmClick()
                // The listener hears onConfirmClick before the dialog is dismissed.
                dismiss()
            }
        )
    }

    override fun configureWindow() { // setup dialog window environment
        // Passing the same bits as both value and mask turns both flags on.
        // FLAG_WATCH_OUTSIDE_TOUCH is what delivers the ACTION_OUTSIDE events handled in
        // onTouchEvent.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        // Anchors the window at the top-start corner.
        window?.setGravity(
            Gravity.START or Gravity.TOP
        )
        // Zero dim leaves the screen behind the tooltip undarkened.
        window?.setDimAmount(
            0.0f
        )
    }

    protected fun measureTextWidth(
        textView: TextView?,
        measureText: String
    ): Int {
        // A missing TextView measures as width 0.
        if (textView == null) return 0
        // Uses the view's own paint, so the view's font and size apply to the measurement.
        val paint: TextPaint = textView.getPaint()
        val width: Float = paint.measureText(
            measureText,
            0,
            measureText.length
        )
        return PlaceholderSizes.roundWidth(
            width
        )
    }

    override fun onStart() { // position the tooltip, then reveal it
        // Bundle.getInt returns 0 for a missing key. So both values are null only when extras
        // itself is null. With extras set but no position keys, setPosition(0, 0) runs.
        val positionX = extras?.getInt(
            TOOLTIP_POSITION_X
        )
        val positionY = extras?.getInt(
            TOOLTIP_POSITION_Y
        )
        if (positionX != null && positionY != null) {
            setPosition(
                positionX,
                positionY
            )
        }
        // Runs even when no position was applied, leaving the tooltip wherever the layout put it.
        tooltipView?.visibility = View.VISIBLE
    }

    override fun onTouchEvent(
        event: MotionEvent
    ): Boolean {
        // Compares the whole action value with ACTION_OUTSIDE, without applying a mask.
        val maskedAction = event.action
        if (maskedAction == MotionEvent.ACTION_OUTSIDE) {
            val rect = extras?.getParcelable<Rect>(
                TOOLTIP_BOUNDS
            )
            // The Rect must use screen coordinates, like rawX/rawY. For example, with a Rect of
            // (100,200)-(300,260), a touch at 150.7, 230.2 truncates to (150,230), falls inside
            // and reports a target click.
            if (rect != null && rect.contains(
                    event.rawX.toInt(),
                    event.rawY.toInt()
                )
            ) {
                // the outside touch landed on the view the tooltip points at
                listener?.onTargetViewRectClick()
            } else {
                listener?.onOutsideTouch()
            }
            // Both branches dismiss and consume the event; any other action falls through to the
            // default handling.
            dismiss()
            return true
        }
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * Private keys: whatever fills extras must use these same literal strings.
         */
        private const val TOOLTIP_POSITION_X = "DLG_TOOLTIP_X"
        private const val TOOLTIP_POSITION_Y = "DLG_TOOLTIP_Y"
        private const val TOOLTIP_BOUNDS = "DLG_TOOLTIP_TARGET_VIEW_RECT"
    }
}
