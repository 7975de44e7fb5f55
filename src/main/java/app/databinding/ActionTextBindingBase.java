/*
 * Abstract data-binding base for a title TextView and a MaterialButton, with fields for the
 * strings the subclass binds to them. The subclass supplies the two setters and passes both views
 * in through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActionTextBindingBase extends ViewDataBinding {
  public final MaterialButton actionButton;

  /**
   * Written by setButtonText; null until then.
   */
  protected String buttonText;

  public final TextView titleView;

  protected String titleText;

  protected ActionTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButton = actionButton;
  }

  public abstract void setTitleText(String titleText);

  public abstract void setButtonText(String buttonText);
}
