/*
 * Binds a layout made of one root view and no variables. The constructor maps that view into a
 * one-slot array, clears its tag and requests an initial rebind, and the dirty word only records
 * whether a pass is pending.
 */
package app.databinding2;

import androidx.annotation.Nullable;

public class SingleViewBinding extends BaseBinding2
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  
  private long dirty = -1L;
  
  private final android.view.View view;
  
  public SingleViewBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    // Nothing is bound, so a pass only clears the pending flag that hasPendingBindings reads.
    synchronized(this) {
        dirty = 0;
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirty != 0) {
          return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirty = 0x1l;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value.
    boolean variableSet = true;
    return variableSet;
  }
  private SingleViewBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root, Object[] bindings) {
    // No observed local fields are registered, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0);
    this.view = (android.view.View) bindings[0];
    this.view.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  static {
    includes = null;
    viewsWithIds = null;
  }
}
