package com.dorrizo.usercontext.view.privateapi;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Untitled dialog filling the whole window that forwards window focus changes
 * to an optional listener.
 */
public class ContextDialog extends AlertDialog {

	private OnWindowFocusChangeListener focusChangeListener;

	public ContextDialog(
			Context context) {
		super(context);
		// Done in the constructor because a window feature must be requested before any content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	public void onWindowFocusChanged(
			boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// The listener is optional. Without one, focus changes only reach the superclass.
		if (focusChangeListener != null) {
			focusChangeListener.onWindowFocusChanged(hasFocus);
		}
	}

	public void setOnWindowFocusChangeListener(
			OnWindowFocusChangeListener focusChangeListener) {
		this.focusChangeListener = focusChangeListener;
	}

	/**
	 * Sets the content view and stretches the dialog window to fill the screen.
	 */
	@Override
	public void setContentView(
			int layoutResID) {
		super.setContentView(layoutResID);
		// Must follow super.setContentView. Both overloads do this, so any new overload must too.
		getWindow().setLayout(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
	}

	@Override
	public void setContentView(
			View view) {
		super.setContentView(view);
		getWindow().setLayout(
				WindowManager.LayoutParams.FILL_PARENT,
				WindowManager.LayoutParams.FILL_PARENT);
	}

	/**
	 * Receives the dialog's window focus changes.
	 */
	public static interface OnWindowFocusChangeListener {
		public void onWindowFocusChanged(
				boolean hasFocus);

	}
}
