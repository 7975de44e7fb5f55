/*
 * Abstract data-binding base for two TextViews, with a status code and two strings that subclasses
 * bind through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBindingBase extends ViewDataBinding {
  /**
   * A primitive int, so it is 0 until setStatusCode assigns another value.
   */
  protected int statusCode;

  public final TextView primaryView;

  protected String primaryText;

  protected String secondaryText;

  public final TextView secondaryView;

  protected StatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryView, TextView secondaryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
  }

  public abstract void setStatusCode(int statusCode);

  public abstract void setPrimaryText(String primaryText);

  public abstract void setSecondaryText(String secondaryText);
}
