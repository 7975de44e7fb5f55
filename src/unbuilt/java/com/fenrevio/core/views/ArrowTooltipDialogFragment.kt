package com.fenrevio.core.views

import ui.ArrowTooltipDialog
import android.content.Context
import android.os.Bundle
import app.ui.dialogs.BaseDialog
import com.fenrevio.core.dialogs.RmnDialogFragment

/**
 * Builds the dialog from the context and listener only; the arguments bundle is not read.
 */
class ArrowTooltipDialogFragment : RmnDialogFragment() {
    override fun createDialog(
        context: Context,
        arguments: Bundle?,
        listener: BaseDialog.DialogListener?
    ): BaseDialog = ArrowTooltipDialog(context, listener)
}
