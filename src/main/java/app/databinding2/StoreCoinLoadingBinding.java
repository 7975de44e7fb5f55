/*
 * Binds a shimmer loading placeholder whose container includes the same coin skeleton layout five
 * times. mapBindings uses the include table to build five child bindings into slots 2 to 6. The
 * shimmer root in slot 0 is passed to ShimmerBaseBinding2, and the container in slot 1 is kept
 * here. The parent has no variables, so executeBindings, hasPendingBindings and invalidateAll
 * handle the parent's own flag and then forward to the five rows in order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public class StoreCoinLoadingBinding extends ShimmerBaseBinding2 {

    /**
     * Seven slots, matching mapBindings: the root, the container and five rows.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes sit under the view in slot 1. Names, slots 2 to 6 and layout ids line up by
        // position, so changing the row count means editing all three arrays together with both
        // counts of 7 and the fields.
        sIncludes.setIncludes(1, new String[] {
                                "store_coin_loading_skeleton",
                                "store_coin_loading_skeleton",
                                "store_coin_loading_skeleton",
                                "store_coin_loading_skeleton",
                                "store_coin_loading_skeleton"},
                        new int[] {2, 3, 4, 5, 6}, new int[] {
                                LayoutIds.storeCoinLoadingSkeleton, LayoutIds.storeCoinLoadingSkeleton,
                                LayoutIds.storeCoinLoadingSkeleton, LayoutIds.storeCoinLoadingSkeleton,
                                LayoutIds.storeCoinLoadingSkeleton});
        // No id lookups are needed; every view is reached through a binding tag or the include
        // table.
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout container;
    private final SimpleBaseBinding loadingSkeleton1;
    private final SimpleBaseBinding loadingSkeleton2;
    private final SimpleBaseBinding loadingSkeleton3;
    private final SimpleBaseBinding loadingSkeleton4;
    private final SimpleBaseBinding loadingSkeleton5;
    /**
     * Replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public StoreCoinLoadingBinding(
            androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Rows are executed after the parent's flags are cleared, within the same pass.
        ViewDataBinding.executeBindingsOn(loadingSkeleton1);
        ViewDataBinding.executeBindingsOn(loadingSkeleton2);
        ViewDataBinding.executeBindingsOn(loadingSkeleton3);
        ViewDataBinding.executeBindingsOn(loadingSkeleton4);
        ViewDataBinding.executeBindingsOn(loadingSkeleton5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns early on the parent's own flag, then on the first row with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingSkeleton1.hasPendingBindings()) {
            return true;
        }
        if (loadingSkeleton2.hasPendingBindings()) {
            return true;
        }
        if (loadingSkeleton3.hasPendingBindings()) {
            return true;
        }
        if (loadingSkeleton4.hasPendingBindings()) {
            return true;
        }
        return loadingSkeleton5.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Rows mark themselves dirty; as contained bindings, their rebind requests are handed up
        // to this binding.
        loadingSkeleton1.invalidateAll();
        loadingSkeleton2.invalidateAll();
        loadingSkeleton3.invalidateAll();
        loadingSkeleton4.invalidateAll();
        loadingSkeleton5.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private StoreCoinLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        // Slot 0 is the ShimmerFrameLayout root, cast before it is handed to the parent
        // constructor.
        super(bindingComponent, root, 0
                , (com.facebook.shimmer.ShimmerFrameLayout) contentView[0]
        );
        this.container = (android.widget.LinearLayout) contentView[1];
        this.container.setTag(null);
        this.loadingSkeleton1 = (SimpleBaseBinding) contentView[2];
        // Makes this binding the row's container, so the row's rebinds run from here.
        setContainedBinding(this.loadingSkeleton1);
        this.loadingSkeleton2 = (SimpleBaseBinding) contentView[3];
        setContainedBinding(this.loadingSkeleton2);
        this.loadingSkeleton3 = (SimpleBaseBinding) contentView[4];
        setContainedBinding(this.loadingSkeleton3);
        this.loadingSkeleton4 = (SimpleBaseBinding) contentView[5];
        setContainedBinding(this.loadingSkeleton4);
        this.loadingSkeleton5 = (SimpleBaseBinding) contentView[6];
        setContainedBinding(this.loadingSkeleton5);
        // shimmerLayout is not declared here but inherited; clearing its tag, like container's
        // above, removes the marker mapBindings read.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Marks this binding and all five rows dirty and schedules the first pass.
        invalidateAll();
    }

}
