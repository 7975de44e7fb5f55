/*
 * Offers screen binding over a coordinator layout with an app bar, a collapsing toolbar, a
 * recycler and two containers that hold four included layouts. The content frame holds the error,
 * no-connectivity and empty views, and the scroll container holds a loading skeleton. It binds no
 * variables itself. Changes in four observed local fields set dirty bits 0x1 to 0x8, and
 * invalidateAll sets 0x10 and invalidates each include. executeBindings clears the bits and runs
 * the four includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageTextBaseBinding;
import app.databinding2.MaterialButtonBinding;
import app.databinding2.ShimmerLayoutBinding;

import com.zenviren.fenrevio.R;

public class OffersFragmentBindingImpl extends FragmentOffersBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots. The content frame in slot 1 holds the error, no-connectivity and empty
    // includes in slots 3, 4 and 5, and the scroll container in slot 2 holds the skeleton include
    // in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
            new String[] {"error_view_w_icon", "no_connectivity_view_w_icon",
                    "empty_offers"},
            new int[] {3, 4, 5},
            new int[] {com.zenviren.fenrevio.R.layout.error_view_w_icon,
                    R.layout.no_connectivity_view_w_icon, R.layout.empty_offers});
    sIncludes.setIncludes(2, 
            new String[] {"offers_loading_skeleton"},
            new int[] {6},
            new int[] {com.zenviren.fenrevio.R.layout.offers_loading_skeleton});
    // The app bar, collapsing toolbar layout, subtitle, toolbar and recycler are found by id in
    // slots 11 down to 7 as listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.appbar_layout, 7);
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.toolbar_layout, 8);
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.toolbar_subtitle, 9);
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.toolbar, 10);
    sViewsWithIds.put(com.zenviren.fenrevio.R.id.fragment_offers_recycler, 11);
  }
  // views
  private final CoordinatorLayout coordinator;

  private long dirtyFlags = -1L;

  public OffersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private OffersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 4 matches the four onFieldChange cases. The includes in slots 3 to
      // 6 and the views in slots 1, 2 and 7 to 11 are handed to FragmentOffersBinding; only the
      // coordinator in slot 0 is kept here.
      super(bindingComponent, root, 4
        , (com.google.android.material.appbar.AppBarLayout) bindings[7]
        , (ImageTextBaseBinding) bindings[5]
        , (ImageButtonRowBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (MaterialButtonBinding) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (ShimmerLayoutBinding) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        );
    // Each include assigned by the superclass is registered, so its rebind requests go through
    // this binding.
    setContainedBinding(this.emptyStateInclude);
    setContainedBinding(this.headerInclude);
    // Clears binding tags on the tagged views once mapBindings has located them.
    this.scrollContainer.setTag(null);
    this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinator.setTag(null);
    setContainedBinding(this.toolbarInclude);
    this.contentFrame.setTag(null);
    setContainedBinding(this.footerInclude);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    return true;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8; any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeAppBarModel((ImageTextBaseBinding) object, fieldId);
        case 1 :
            return onChangeEmptyModel((ImageButtonRowBinding) object, fieldId);
        case 2 :
            return onChangeSkeletonModel((ShimmerLayoutBinding) object, fieldId);
        case 3 :
            return onChangeErrorModel((MaterialButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppBarModel(ImageTextBaseBinding AppBarModel, int fieldId) {
      // Only field id 0, a whole-object change, sets the bit; individual property ids are ignored.
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeEmptyModel(ImageButtonRowBinding EmptyModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeSkeletonModel(ShimmerLayoutBinding SkeletonModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeErrorModel(MaterialButtonBinding ErrorModel, int fieldId) {
      if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x8L;
          }
          return true;
      }
      return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are cleared unread, since each pass runs all four includes regardless of which
    // field changed.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Only the four includes have bindings to run; the plain views in this layout have no bound
    // expressions.
    ViewDataBinding.executeBindingsOn(this.headerInclude);
    ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    ViewDataBinding.executeBindingsOn(this.emptyStateInclude);
    ViewDataBinding.executeBindingsOn(this.footerInclude);
  }
  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's bits first, then each include, and returns on the first one that has
    // pending work.
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (this.headerInclude.hasPendingBindings()) {
        return true;
    }
    if (this.toolbarInclude.hasPendingBindings()) {
        return true;
    }
    if (this.emptyStateInclude.hasPendingBindings()) {
        return true;
    }
    if (this.footerInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies above the four field bits and marks a full invalidation.
        dirtyFlags = 0x10L;
    }
    this.headerInclude.invalidateAll();
    this.toolbarInclude.invalidateAll();
    this.emptyStateInclude.invalidateAll();
    this.footerInclude.invalidateAll();
    requestRebind();
  }
}
