/*
 * Abstract binding base that exposes a layout's two MaterialButton views, primary and secondary,
 * as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBindingBase extends ViewDataBinding {

	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;

	protected DualButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
		, TextView titleText, ImageView iconView, MaterialButton primaryButton
		, MaterialButton secondaryButton
		) {
		// The ViewDataBinding constructor receives the component, root and local field count; the
		// two buttons are then stored for callers and subclasses.
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
	}

}
