/*
 * Abstract dialog fragment whose subclasses build an RmnDialog; it wires the target fragment in as
 * listener and dismisses itself when that target is destroyed. The listener's onInitialized runs
 * on both cancel and dismiss. The dialog field is set only in onCreateDialog, so onStart and
 * onConfigurationChanged rely on that having already run.
 */
package com.fenrevio.core.dialogs

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import dialogs.RmnDialog

abstract class RmnDialogFragment : DialogFragment(),
    LifecycleObserver {

  private var listener: RmnDialog.RmnDialogListener? = null

  private lateinit var dialog: RmnDialog

  init {
    isCancelable = true
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    listener?.onInitialized()
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    dialog.configureWindow()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Subscribe to lifecycle of target fragment so that dialog fragment is closed
    // when the target fragment is destroyed
    targetFragment?.lifecycle?.addObserver(this)
    (targetFragment as? RmnDialog.RmnDialogListener)?.let {
      listener = it
    }
    // listener is still null here when there is no target or the target does not implement
    // RmnDialogListener.
    dialog = createDialog(requireActivity(), savedInstanceState, listener)
    // Content comes from the nested bundle under "arg_content"; it is null when no arguments were
    // set.
    dialog.setExtras(arguments?.getBundle("arg_content"))
    dialog.setCancelable(true)
    dialog.setOnShowListener(listener)
    return dialog
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    listener?.onInitialized()
  }

  override fun onStart() {
    dialog.onStart()
    super.onStart()
  }

  abstract fun createDialog(
      context: Context,
      savedInstanceState: Bundle?,
      listener: RmnDialog.RmnDialogListener?
  ): RmnDialog

  @Suppress("unused")
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun onTargetFragmentDestroy() {
    dismissAllowingStateLoss()
    // Removing the observer stops later lifecycle events of the target from reaching this
    // fragment.
    targetFragment?.lifecycle?.removeObserver(this)
  }

}
