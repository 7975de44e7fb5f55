/*
 * Builds a TooltipDialog and places it over a view the fragment picked. show casts the fragment to
 * the dialog listener and passes the coordinates and the target rect through the base dialog's
 * extras bundle. It also registers the fragment as the show listener before showing. Taps reach
 * the fragment in two ways: the button through createContentView, and the target rect through a
 * small adapter handed to the superclass.
 */
package views

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.dialogs.BaseDialog
import app.ui.dialogs.TooltipDialog
import com.zenviren.fenrevio.R

/**
 * The tooltip that points at the cash-back help icon of an offer: its message and a button. The
 * button, and a tap on the icon it points at, tell the listener (which records it as seen).
 */
class CashBackTooltip private constructor(
    context: Context,
    private val listener: BaseDialog.DialogListener,
    private val message: String?
) : TooltipDialog(context, object : BaseDialog.DialogListener {
    /**
     * The superclass gets its own listener object, built before this instance exists, which only
     * forwards target-rect taps to the constructor's listener parameter.
     */
    override fun onTargetViewRectClick() = listener.onTargetViewRectClick()
}) {

    // Inflated with no parent; a null message leaves the text empty.
    override fun createContentView(savedInstanceState: Bundle?): View =
        LayoutInflater.from(context).inflate(R.layout.cash_back_tooltip, null).apply {
            findViewById<TextView>(R.id.tooltip_message).text = message
            // The button reports to the listener first, then closes the tooltip.
            findViewById<View>(R.id.tooltip_button).setOnClickListener {
                listener.onButtonClick()
                dismiss()
            }
        }

    override fun setPosition(xPosition: Int, yPosition: Int) {
        // With no window the call does nothing; assigning the attributes back makes the window
        // apply the new x and y.
        window?.let { window ->
            val attributes: WindowManager.LayoutParams = window.attributes
            attributes.x = xPosition
            attributes.y = yPosition
            window.attributes = attributes
        }
    }

    companion object {
        fun show(fragment: Fragment, x: Int, y: Int, targetRect: Rect, message: String?) {
            // The fragment must implement BaseDialog.DialogListener, or this cast throws
            // ClassCastException.
            val listener = fragment as BaseDialog.DialogListener
            CashBackTooltip(fragment.requireContext(), listener, message).apply {
                // Coordinates and the target rect go to the dialog as extras under these string
                // keys.
                extras = bundleOf("DLG_TOOLTIP_X" to x, "DLG_TOOLTIP_Y" to y, "DLG_TOOLTIP_TARGET_VIEW_RECT" to targetRect)
                setOnShowListener(listener)
            }.show()
        }
    }
}
