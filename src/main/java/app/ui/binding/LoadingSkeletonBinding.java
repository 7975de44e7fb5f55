/*
 * Binding for a shimmer layout that holds a grid, into which three copies of the same loading row
 * layout are included as nested bindings. mapBindings fills five slots: 0 is the
 * ShimmerFrameLayout, 1 the GridLayout passed to the FooterBinding superclass, and 2 to 4 the row
 * bindings. Invalidation, pending checks and execution all fan out from this binding to the three
 * rows. This binding has no variables of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.ids.LayoutRes;

import com.facebook.shimmer.ShimmerFrameLayout;

public class LoadingSkeletonBinding extends FooterBinding {
  /**
   * Sized 5 to match the slot count given to mapBindings; only index 1 has includes.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

  private static final SparseIntArray sViewsWithIds = null;

  static {
    // the grid (binding 1) includes three loading rows as bindings 2-4
    sIncludes.setIncludes(1,
        new String[] {"top_cbo_search_item_loading_skeleton", "top_cbo_search_item_loading_skeleton",
            "top_cbo_search_item_loading_skeleton"},
        new int[] {2, 3, 4},
        new int[] {LayoutRes.topCboSearchItemLoadingSkeleton, LayoutRes.topCboSearchItemLoadingSkeleton,
            LayoutRes.topCboSearchItemLoadingSkeleton});
  }

  private final ShimmerFrameLayout shimmerLayout;

  private final AbstractLoadingRowBinding firstRow;
  private final AbstractLoadingRowBinding secondRow;
  private final AbstractLoadingRowBinding thirdRow;

  public LoadingSkeletonBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LoadingSkeletonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (GridLayout) bindings[1]
        );
    this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
    this.shimmerLayout.setTag(null);
    this.firstRow = (AbstractLoadingRowBinding) bindings[2];
    // setContainedBinding links each row to this binding, so a rebind the row requests is routed
    // through this parent.
    setContainedBinding(this.firstRow);
    this.secondRow = (AbstractLoadingRowBinding) bindings[3];
    setContainedBinding(this.secondRow);
    this.thirdRow = (AbstractLoadingRowBinding) bindings[4];
    setContainedBinding(this.thirdRow);
    this.grid.setTag(null);
    setRootTag(root);
    // Must come after the three row fields are assigned, because invalidateAll calls into each
    // row.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    firstRow.invalidateAll();
    secondRow.invalidateAll();
    thirdRow.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flag, so any row with pending work also makes this binding
    // report as pending.
    if (firstRow.hasPendingBindings()) {
        return true;
    }
    if (secondRow.hasPendingBindings()) {
        return true;
    }
    if (thirdRow.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each row's pending bindings within this binding's pass, in the order
    // first, second, third.
    executeBindingsOn(firstRow);
    executeBindingsOn(secondRow);
    executeBindingsOn(thirdRow);
  }

  private  long mDirtyFlags = -0x1L;
}
