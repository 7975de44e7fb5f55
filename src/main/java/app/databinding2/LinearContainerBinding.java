/*
 * Binds a plain LinearLayout container that has no variables or observed fields. The constructor
 * maps the root into a single slot, clears its tag and marks one pending pass, and executeBindings
 * only clears that mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearContainerBinding extends EmptyBinding {
  // views
  @NonNull
  private final LinearLayout container;

  // Bits of the bindings that still have to be executed
  private long dirtyFlags = -1L;

  public LinearContainerBinding(
      @Nullable DataBindingComponent bindingComponent,
      @NonNull View root
  ) {
    // SV and SVI are both null, so the view tree is mapped into one slot, the container itself,
    // with no included layouts and no id lookups.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, SV, SVI));
  }

  private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 );
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * These static fields sit after the methods but are set during class initialisation, before any
   * constructor can reach mapBindings.
   */
  @Nullable
  private static final SparseIntArray SVI = null;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts SV;

  static {
    SV = null;
  }
}
