/*
 * Binds a layout whose only view is its ShimmerFrameLayout root, with no variables and no bound
 * expressions. The constructor maps a single slot, clears the root's tag and schedules a bind.
 * executeBindings only clears the dirty bit, so after one pass hasPendingBindings returns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShimmerLayoutBindingImpl extends ShimmerBindingBase2  {

    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // With no includes and no id-only views, the root is the only view that gets mapped.
        includes = null;
        viewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    public ShimmerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root shimmer layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ShimmerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) bindings[0];
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken only to clear them; nothing is written to the view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
