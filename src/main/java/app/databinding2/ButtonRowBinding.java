/*
 * Binds a row layout that holds one button and has no variables. The constructor maps the view
 * tree into two slots, the root LinearLayout and the button, then marks one pending pass. There
 * are no observed fields or variables, so a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ViewIds;

import com.google.android.material.button.MaterialButton;

public class ButtonRowBinding extends ButtonBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the button needs an id lookup, and it lands in slot 1 of the mapped array; slot 0 is
    // the root row.
    sViewsWithIds.put(ViewIds.button, 1);
  }

  // views
  @NonNull
  private final LinearLayout row;

  // Bits of the bindings that still have to be executed
  private long dirtyFlags = -1L;

  public ButtonRowBinding(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root
  ) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 , (MaterialButton) bindings[1]
            );
    this.row = (LinearLayout) bindings[0];
    this.row.setTag(null);
    setRootTag(root);
    // Forces one initial pass, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces the starting -1 with the single invalidate bit.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
