/*
 * Declares the eleven view fields and the SessionCookieStore variable of the debug-screen layout.
 * A concrete subclass, obtained through ViewDataBinding.inflateInternal, supplies setViewModel and
 * the binding logic. The three-argument inflate passes the process-wide default binding component
 * to the deprecated overload, which inflates R.layout.fragment_charon_debug.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.session.SessionCookieStore;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

public abstract class CharonDebugBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton eighthButton;

  @NonNull
  public final MaterialButton fifthButton;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final MaterialButton ninthButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final MaterialButton seventhButton;

  @NonNull
  public final MaterialButton sixthButton;

  @NonNull
  public final MaterialButton thirdButton;

  /**
   * Holds the value stored by the subclass's setViewModel; getViewModel returns it unchanged, and
   * it is null unless a model was set.
   */
  @Nullable
  protected SessionCookieStore mViewModel;

  /**
   * Fields are assigned by name, so the different order of parameters and assignments has no
   * effect; _localFieldCount goes to ViewDataBinding for tracking observed fields.
   */
  protected CharonDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton,
      MaterialButton fourthButton, MaterialButton fifthButton, MaterialButton sixthButton,
      TextView firstText, TextView secondText, MaterialButton seventhButton,
      MaterialButton eighthButton, MaterialButton ninthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.eighthButton = eighthButton;
    this.fifthButton = fifthButton;
    this.firstText = firstText;
    this.fourthButton = fourthButton;
    this.ninthButton = ninthButton;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.seventhButton = seventhButton;
    this.sixthButton = sixthButton;
    this.thirdButton = thirdButton;
  }

  public abstract void setViewModel(@Nullable SessionCookieStore viewModel);

  @NonNull
  public static CharonDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CharonDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast depends on the binding registered for this layout being a CharonDebugBinding
    // subclass; any other type fails with ClassCastException.
    return (CharonDebugBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_charon_debug, root, attachToRoot, component);
  }

  // Getter of the bound variable, as the data binding compiler writes it.
  public SessionCookieStore getViewModel() {
    return mViewModel;
  }
}
