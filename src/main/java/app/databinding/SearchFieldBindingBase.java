/*
 * Abstract data-binding base for a search field: an icon button, a label and an input, plus four
 * bound values (hint, enabled, value and label). Subclasses implement the setters; this class only
 * stores the views and returns the current values.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchFieldBindingBase extends ViewDataBinding {
  public final AppCompatImageButton iconButton;

  protected String hint;

  public final AppCompatTextView labelView;

  /**
   * Boxed, so it can be null before a subclass sets it.
   */
  protected Boolean enabled;

  public final EditText inputField;

  protected String value;

  protected String label;

  protected SearchFieldBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton iconButton, AppCompatTextView labelView, EditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconButton = iconButton;
    this.labelView = labelView;
    this.inputField = inputField;
  }

  public abstract void setHint(String hint);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setValue(String value);

  public abstract void setLabel(String label);

    // Getters of the bound variables, as the data binding compiler writes them.
    public String getHint() {
        // Each getter returns the stored field, which is null until the matching setter has
        // assigned it.
        return hint;
    }
    public Boolean getEnabled() {
        return enabled;
    }
    public String getValue() {
        return value;
    }
    public String getLabel() {
        return label;
    }
}
