/*
 * Abstract data-binding base for an amount field. It holds the label, the input and an icon
 * button, plus four nullable values that its subclass binds: amount, default amount, label and
 * editable. Each value has an abstract setter, so the subclass decides how a change reaches the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AmountInputBindingBase extends ViewDataBinding {
  public final AppCompatTextView amountLabel;

  public final EditText amountInput;

  protected Long defaultAmount;

  /**
   * Passed to the constructor but not bound by any of the four variables.
   */
  public final AppCompatImageButton iconButton;

  protected Boolean editable;

  protected String label;

  /**
   * Boxed Long, so null stands for no amount; the subclass turns it into the input's text.
   */
  protected Long amount;

  protected AmountInputBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton iconButton, AppCompatTextView amountLabel, EditText amountInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconButton = iconButton;
    this.amountLabel = amountLabel;
    this.amountInput = amountInput;
  }

  public abstract void setDefaultAmount(Long defaultAmount);

  public abstract void setEditable(Boolean editable);

  public abstract void setLabel(String label);

  public abstract void setAmount(Long amount);
}
