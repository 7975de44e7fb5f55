/*
 * Abstract base for a pill-shaped layout binding. It holds four bindable values (label, enabled,
 * subtitle, title) and final references to a button, a divider, a container and two text views. A
 * subclass maps the layout and passes those views to the constructor. The subclass also implements
 * the setters, and so decides which view each value reaches.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ButtonPillBinding extends androidx.databinding.ViewDataBinding
{
  /**
   * PriceBinding writes this field to the button text and fills it through setSecondaryText.
   */
  @Bindable
  protected String label;
  
  @Bindable
  protected Boolean enabled;
  
  @Bindable
  protected String subtitle;
  
  @Bindable
  protected String title;
  
  @androidx.annotation.NonNull
  public final com.google.android.material.button.MaterialButton button;
  
  @androidx.annotation.NonNull
  public final android.view.View divider;
  
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView primaryText;
  
  @androidx.annotation.NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondaryText;
  
  public abstract void setEnabled(@Nullable java.lang.Boolean enabled);
  public abstract void setTitle(@Nullable java.lang.String title);
  /**
   * In PriceBinding this setter stores its value in the label field, so it ends up on the button
   * rather than on the secondaryText view.
   */
  public abstract void setSecondaryText(@Nullable java.lang.String secondaryText);
  protected ButtonPillBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton button, android.view.View divider, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatTextView primaryText, androidx.appcompat.widget.AppCompatTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.divider = divider;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
