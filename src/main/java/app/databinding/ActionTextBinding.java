/*
 * Binds a title TextView and a MaterialButton to two String variables. The setters store a value,
 * mark a dirty bit and ask for a rebind, and executeBindings later copies only the changed strings
 * into the views. Bit 0x1 is the button text, 0x2 is the title text and 0x4 is a full refresh; all
 * three are read and cleared under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

public class ActionTextBinding extends ActionTextBindingBase {
  /**
   * No included layouts are declared, so none of this layout's views come from an include.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * With no id map, mapBindings finds each of the three views only through its binding tag.
   */
  private static final SparseIntArray viewsIdMap = null;

  private final LinearLayout rootLayout;

  /**
   * Holds the dirty bits; the constructor's invalidateAll replaces this start value with 0x4, so
   * the first pass writes both views.
   */
  private long dirtyFlags = -1L;

  public ActionTextBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root LinearLayout, 1 the title and 2 the button; the private constructor
    // relies on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIdMap));
  }

  private ActionTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (MaterialButton) bindings[2]
        );
    // Clears the tag that mapBindings used to find each view, which leaves the view tags free once
    // binding is set up.
    this.titleView.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the refresh bit and schedules the first pass, so both texts are written even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads under the same lock the setters use, so a bit set on another thread is seen.
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because bit 0x4 alone already covers both views in
      // executeBindings.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids other than 59 and 35 return false, leaving this binding unchanged.
    if (59 == variableId) {
      setButtonText((String) variable);
    }
    else if (35 == variableId) {
      setTitleText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleText(String TitleText) {
    this.titleText = TitleText;
    synchronized(this) {
      // The OR keeps bits from earlier setters that have not been bound yet, so two quick setter
      // calls both reach the views.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    // Only schedules the pass; the view text changes later, in executeBindings.
    super.requestRebind();
  }

  @Override
  public void setButtonText(String ButtonText) {
    this.buttonText = ButtonText;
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
      // Takes a snapshot of the flags and clears them in one locked step, so a setter that runs
      // during this pass leaves its bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String buttonText = this.buttonText;
    String titleText = this.titleText;
    // 0x5 is the button bit or the refresh bit; for example, after setTitleText alone the flags
    // are 0x2, 0x2 & 0x5 is 0 and the button is left as it is.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, buttonText);
    }
    // 0x6 is the title bit or the refresh bit, so the same 0x2 snapshot does update the title
    // view.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleText);
    }
  }
}
