/*
 * Abstract data-binding base for a title and a subtitle view, with their strings set through the
 * two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBindingBase extends ViewDataBinding {
  public final TextView titleView;

  protected String titleText;

  protected String subtitleText;

  public final TextView subtitleView;

  protected TitleSubtitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView unboundView, TextView titleView, TextView subtitleView) {
    // unboundView is taken to match the subclass's slot order but is not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String titleText);

  public abstract void setSubtitle(String subtitleText);
}
