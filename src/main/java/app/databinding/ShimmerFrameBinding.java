/*
 * Binds a layout whose single mapped view is a shimmer frame, with no variables and no observed
 * fields. Construction maps the views, clears the frame's binding tag, tags the root and calls
 * invalidateAll. executeBindings only resets the flags, since nothing is pushed into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerFrameBinding extends ShimmerBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray NO_VIEW_IDS = null;
    /**
     * Only bit 0x1 is used, set by invalidateAll; the starting value of -1 is overwritten in the
     * constructor.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ShimmerFrameLayout shimmerFrame;

    public ShimmerFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, NO_INCLUDES, NO_VIEW_IDS));
    }
    private ShimmerFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.shimmerFrame = (ShimmerFrameLayout) bindings[0];
        this.shimmerFrame.setTag(null);
        
        setRootTag(view);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so outside changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
