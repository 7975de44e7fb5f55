/*
 * Binds a labelled amount field: a label, an EditText that holds the amount and shows a default as
 * its hint, and an icon button that is found but never bound. Four setters each set a dirty bit
 * and ask for a rebind. executeBindings then works out which views need new values and writes only
 * those. Bits 0x1, 0x2, 0x4 and 0x8 mark amount, label, editable and defaultAmount, 0x10 is a full
 * refresh, and 0x20 and 0x40 record whether editable was false or true in the current pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenviren.fenrevio.R;

public class AmountInputBinding extends AmountInputBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsIdMap = new SparseIntArray();

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  static {
    // The delete button has an id but no binding expression, so mapBindings puts it in slot 3 by
    // id instead of by tag.
    viewsIdMap.put(R.id.delete, 3);
  }

  public AmountInputBinding(
      DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, the label at 1, the input at 2 and the delete button at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
  }

  private AmountInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the icon button, label and input, so slots 3, 1 and 2 are passed
    // in that order.
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (EditText) bindings[2]
        );
    // The icon button keeps its tag, because it was found by id and has no binding tag to clear.
    this.amountLabel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.amountInput.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 falls inside all three masks used later (0x15, 0x18 and 0x12), so one refresh
      // rewrites every bound view.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Each id routes to one setter, which casts the value; a value of the wrong type throws
    // ClassCastException.
    if (59 == variableId) {
      setAmount((Long) variable);
    }
    else if (35 == variableId) {
      setLabel((String) variable);
    }
    else if (32 == variableId) {
      setEditable((Boolean) variable);
    }
    else if (14 == variableId) {
      setDefaultAmount((Long) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDefaultAmount(Long DefaultAmount) {
    this.defaultAmount = DefaultAmount;
    synchronized(this) {
      // The OR keeps pending bits from other setters until the next executeBindings pass.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setEditable(Boolean Editable) {
    this.editable = Editable;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setLabel(String Label) {
    this.label = Label;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setAmount(Long Amount) {
    this.amount = Amount;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int ffb) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Long amount = this.amount;
    String label = this.label;
    java.lang.Long defaultAmount = this.defaultAmount;
    String amountAmountInputAndroidStringDefaultAmountDefaultAmount = null;
    java.lang.Boolean editable = this.editable;
    boolean editableBoolean = false;
    java.lang.String amountToString = null;
    java.lang.String amountAmountEmpty = null;

    // 0x15 covers the amount, editable and refresh bits, since the text shown in the input depends
    // on both amount and editable.
    if ((dirtyFlags & 0x15L) != 0) {
        // A null editable is never unboxed, so editableBoolean stays false and the input text is
        // cleared.
        if (editable != null) {
          // read editable
          editableBoolean = ViewDataBinding.safeUnbox(editable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
          // Records which branch of the editable choice is live; 0x40 is checked below so that
          // amount.toString() runs only while the field is editable.
          if (editableBoolean) {
                dirtyFlags |= 0x40L;
          }
          else {
                dirtyFlags |= 0x20L;
          }
        }
    }
    // 0x18 is defaultAmount or refresh; for example, a defaultAmount of 42 becomes the hint
    // "Default: 42".
    if ((dirtyFlags & 0x18L) != 0) {
      amountAmountInputAndroidStringDefaultAmountDefaultAmount = String.format("Default: %d", defaultAmount);
    }
    // Bit 0x40 was set above only when editable unboxed to true.
    if ((dirtyFlags & 0x40L) != 0) {
        // read amount.toString()
        amountToString = (amount) != null ? (amount).toString() : null;
    }
    if ((dirtyFlags & 0x15L) != 0) {
        // the amount is only shown while the field is editable
        amountAmountEmpty = editableBoolean ? amountToString : null;
    }
    // 0x12 is the label bit or the refresh bit.
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.amountLabel, label);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.amountInput.setHint(amountAmountInputAndroidStringDefaultAmountDefaultAmount);
    }
    // For example, with amount 250 and editable true the input shows "250"; if editable is false
    // or null, it gets null text.
    if ((dirtyFlags & 0x15L) != 0) {
      TextViewBindingAdapter.setText(this.amountInput, amountAmountEmpty);
    }
  }
}
