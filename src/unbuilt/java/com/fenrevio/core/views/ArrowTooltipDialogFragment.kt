/*
 * Supplies an ArrowTooltipDialog, built from the context and listener, through the
 * RmnDialogFragment createDialog hook; the arguments bundle is not used.
 */
package com.fenrevio.core.views

import ui.ArrowTooltipDialog
import android.content.Context
import android.os.Bundle
import com.fenrevio.core.dialogs.RmnDialogFragment
import dialogs.RmnDialog

class ArrowTooltipDialogFragment : RmnDialogFragment() {
    override fun createDialog(
        context: Context,
        arguments: Bundle?,
        listener: RmnDialog.RmnDialogListener?
    ): RmnDialog = ArrowTooltipDialog(context, listener)
}
