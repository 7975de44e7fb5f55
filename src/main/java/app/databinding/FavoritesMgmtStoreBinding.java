/*
 * Binds a loading skeleton: a shimmer frame at the root wraps a LinearLayout that includes the
 * same skeleton row layout four times, each typed as TripleCardBinding. There are no variables, so
 * all the work is propagation to the four row bindings. invalidateAll marks this binding and every
 * row dirty, hasPendingBindings asks this binding and then each row, and executeBindings clears
 * its own flag and then executes each row. Rows are always handled in the fixed order one to four.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class FavoritesMgmtStoreBinding extends SkeletonBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The container sits in slot 1 and its four includes fill slots 2 to 5; no view is looked
        // up by id, hence VIEW_IDS is null.
        INCLUDES.setIncludes(1, 
            new String[] {"favorites_mgmt_store_coin_loading_skeleton_row", "favorites_mgmt_store_coin_loading_skeleton_row", "favorites_mgmt_store_coin_loading_skeleton_row", "favorites_mgmt_store_coin_loading_skeleton_row"},
            new int[] {2, 3, 4, 5},
            new int[] {com.zenviren.fenrevio.R.layout.favorites_mgmt_store_coin_loading_skeleton_row, com.zenviren.fenrevio.R.layout.favorites_mgmt_store_coin_loading_skeleton_row, com.zenviren.fenrevio.R.layout.favorites_mgmt_store_coin_loading_skeleton_row, com.zenviren.fenrevio.R.layout.favorites_mgmt_store_coin_loading_skeleton_row});
        VIEW_IDS = null;
    }

    /**
     * Only bit 0x1 is used, meaning a full rebind of this layer; the starting value of -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ShimmerFrameLayout shimmerFrame;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TripleCardBinding skeletonRow1;
    @NonNull
    private final TripleCardBinding skeletonRow2;
    @NonNull
    private final TripleCardBinding skeletonRow3;
    @NonNull
    private final TripleCardBinding skeletonRow4;

    public FavoritesMgmtStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }
    private FavoritesMgmtStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.shimmerFrame = (ShimmerFrameLayout) bindings[0];
        this.shimmerFrame.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.skeletonRow1 = (TripleCardBinding) bindings[2];
        setContainedBinding(skeletonRow1);
        this.skeletonRow2 = (TripleCardBinding) bindings[3];
        setContainedBinding(skeletonRow2);
        this.skeletonRow3 = (TripleCardBinding) bindings[4];
        setContainedBinding(skeletonRow3);
        this.skeletonRow4 = (TripleCardBinding) bindings[5];
        setContainedBinding(skeletonRow4);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        skeletonRow1.invalidateAll();
        skeletonRow2.invalidateAll();
        skeletonRow3.invalidateAll();
        skeletonRow4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first source with pending work, so later rows are not queried
        // once one of them reports true.
        if (skeletonRow1.hasPendingBindings()) {
            return true;
        }
        if (skeletonRow2.hasPendingBindings()) {
            return true;
        }
        if (skeletonRow3.hasPendingBindings()) {
            return true;
        }
        if (skeletonRow4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The own flag is cleared first and the rows are executed afterwards, so a row that
            // was invalidated by itself still gets its bindings run here.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(skeletonRow1);
        ViewDataBinding.executeBindingsOn(skeletonRow2);
        ViewDataBinding.executeBindingsOn(skeletonRow3);
        ViewDataBinding.executeBindingsOn(skeletonRow4);
    }
}
