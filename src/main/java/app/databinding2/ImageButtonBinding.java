/*
 * Abstract base for an image button layout binding with four bindable values (icon, title,
 * subtitle, badge). It also holds final references to two image views, a button, a frame and two
 * text views. The getters read the protected fields directly, while the setters are left to a
 * subclass, which decides which field and view each value reaches. setMessage forwards to
 * setSubtitle, so a message follows whatever that subclass does with a subtitle.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ImageButtonBinding extends androidx.databinding.ViewDataBinding
{
  @Bindable
  protected android.graphics.drawable.Drawable icon;
  
  @Bindable
  protected String title;
  
  @Bindable
  protected String subtitle;
  
  @Bindable
  protected String badge;
  
  @androidx.annotation.NonNull
  public final android.widget.ImageView image;
  
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton button;
  
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout frame;
  
  @androidx.annotation.NonNull
  public final android.widget.ImageView logo;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView label;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView caption;
  
  @Nullable
  public android.graphics.drawable.Drawable getIcon() {
    return icon;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getBadge() {
    return badge;
  }

  /** The dialog's heading, shown as the subtitle (ImageCardBinding's caption). */
  @Nullable
  public String getMessage() {
    return subtitle;
  }

  /**
   * Goes through the abstract setSubtitle, so dirty flags and change notification come from the
   * subclass. In ImageCardBinding that setter stores the value in the title field, which feeds the
   * caption view.
   */
  public void setMessage(@Nullable String message) {
    setSubtitle(message);
  }

  public abstract void setTitle(@Nullable java.lang.String title);
  public abstract void setSubtitle(@Nullable java.lang.String subtitle);
  public abstract void setIcon(@Nullable android.graphics.drawable.Drawable icon);
  public abstract void setBadge(@Nullable java.lang.String badge);
  /**
   * A subclass must pass the views in the order image, button, frame, logo, label, caption;
   * ImageCardBinding takes them from slots 5, 4, 0, 1, 3 and 2.
   */
  protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView image, com.google.android.material.button.MaterialButton button, android.widget.FrameLayout frame, android.widget.ImageView logo, android.widget.TextView label, android.widget.TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.button = button;
    this.frame = frame;
    this.logo = logo;
    this.label = label;
    this.caption = caption;
  }
}
