/*
 * Data binding whose layout root is a ShimmerFrameLayout, with no other mapped views and no
 * variables. The constructor maps a one-slot array, keeps slot 0 as the root, clears its tag and
 * schedules a first pass. Every pass after that only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerBinding2 extends PlainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Both are null because there are no includes and no id-mapped views, so mapBindings fills
        // only slot 0.
        sViewsWithIds = null;
    }
    /**
     * -1 keeps hasPendingBindings true until the first pass; invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ShimmerFrameLayout shimmerLayout;

    public ShimmerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShimmerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            
            );
        this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and stores nothing, since there are no variables to
        // set.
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
        // Only clears the dirty bits; there are no views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
