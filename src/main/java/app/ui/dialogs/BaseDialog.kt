/*
 * Builds an AlertDialog on a ThemedContext that wraps the caller's context with the given theme.
 * onCreate inflates a shared base layout and puts the subclass's content into its content frame.
 * It then lets the subclass set up the window. Subclasses supply the content view, the window
 * setup and onStart, and can read the public extras bundle.
 */
package app.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import app.LayoutIds
import app.ThemeIds
import app.ViewIds
import themes.ThemedContext

abstract class BaseDialog(
    context: Context,
    themeResId: Int = ThemeIds.defaultTheme
) : AlertDialog(
    ThemedContext(
        context,
        themeResId
    ),
    themeResId
) {
    protected abstract fun createContentView(
        savedInstanceState: Bundle?
    ): View?

    abstract fun configureWindow()

    /**
     * Declared abstract, so every subclass must implement onStart and cannot call the AlertDialog
     * version through super.
     */
    abstract override fun onStart()

    /**
     * Set by callers before the dialog starts; subclasses read their own keys from it
     * (TooltipDialog reads position and bounds).
     */
    var extras: Bundle? = null

    protected open fun attachContentView(
        savedInstanceState: Bundle?
    ) {
        val content: FrameLayout? = findViewById(
            ViewIds.contentFrame
        )
        val view = createContentView(
            savedInstanceState
        )
        // If the subclass returns no view, or the base layout has no content frame, nothing is
        // added and no error is raised.
        if (view != null && content != null) {
            content.addView(
                view
            )
        }
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Must come before attachContentView, because the content frame is found inside this
        // layout.
        setContentView(
            LayoutIds.dialogBase
        )
        attachContentView(
            savedInstanceState
        )
        // Runs last, after the content is attached.
        configureWindow()
    }

    /**
     * Every callback defaults to doing nothing, so an implementer overrides only what it needs.
     */
    interface DialogListener : DialogInterface.OnShowListener {
        fun onInitialized() {}
        fun onOutsideTouch() {}
        fun onConfirmClick() {}
        fun onShown() {}
        fun onButtonClick() {}
        fun onTargetViewRectClick() {}

        /**
         * Because the listener is also an OnShowListener, it can be registered for show events,
         * which then reach onShown.
         */
        override fun onShow(
            dialog: DialogInterface?
        ) {
            onShown()
        }
    }

    companion object
}
