/*
 * Declares the shared fields of a layout with an app bar: an included avatar binding, two buttons,
 * four status rows and the toolbar. All of these are public final and set once in the constructor.
 * Subclasses hold an AccountViewModel in detailsState and must implement its setter.
 */
package app.databinding;

import android.view.View;

import account2.AccountViewModel;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarBindingBase extends ViewDataBinding {

	public final AbstractAvatarBinding includedContent;
	public final MaterialButton primaryButton;
	public final MaterialButton secondaryButton;
	public final StatusBindingBase startActionView;
	public final StatusBindingBase endActionView;
	public final Toolbar toolbar;
	public final StatusBindingBase footerSectionView;
	public final StatusBindingBase footerNoteView;
	protected AccountViewModel detailsState;

	protected ToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
		, AppBarLayout appBar, AbstractAvatarBinding includedContent, MaterialButton primaryButton
		, MaterialButton secondaryButton, StatusBindingBase startActionView
		, StatusBindingBase endActionView, NestedScrollView scrollView, Toolbar toolbar
		, StatusBindingBase footerSectionView, StatusBindingBase footerNoteView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.includedContent = includedContent;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.startActionView = startActionView;
		this.endActionView = endActionView;
		this.toolbar = toolbar;
		this.footerSectionView = footerSectionView;
		this.footerNoteView = footerNoteView;
	}

	/**
	 * Subclasses decide how a new AccountViewModel is stored and bound; this class only declares
	 * the setter and the protected field it may fill.
	 */
	public abstract void setDetailsState(AccountViewModel detailsState);
}
