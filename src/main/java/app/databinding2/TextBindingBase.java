/*
 * Abstract base for bindings with one bindable string and a single text view. Subclasses implement
 * setText and pass the text view to the constructor, and SeparatorWithTextBinding writes text into
 * textView during its pass.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TextBindingBase extends androidx.databinding.ViewDataBinding
{
  @Bindable
  protected String text;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView textView;
  
  public abstract void setText(@Nullable java.lang.String text);
  protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
