/*
 * Declares an input field binding with a delete button, a label and an edit text, plus four
 * nullable bound variables. Subclasses implement the four setters, which write the protected
 * fields that the getters below return.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInputFieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final EditText input;

  /**
   * All four variables start null, so each getter returns null until something assigns its field.
   */
  protected String text;

  protected Float value;

  protected Boolean enabled;

  protected Float defaultValue;

  /**
   * The three views are fixed at construction; the other arguments go unchanged to
   * ViewDataBinding.
   */
  protected AbstractInputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton deleteButton, AppCompatTextView label, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.label = label;
    this.input = input;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setValue(@Nullable Float value);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setDefaultValue(@Nullable Float defaultValue);

    // Getters of the bound variables, as the data binding compiler writes them.
    public String getText() {
        return text;
    }
    public Float getValue() {
        return value;
    }
    public Boolean getEnabled() {
        return enabled;
    }
    public Float getDefaultValue() {
        return defaultValue;
    }
}
