package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Shimmer layout without variables; the dirty flags only keep w() and the refresh cycle
 * consistent.
 */
public class ShimmerBindingImpl extends ShimmerFrameBinding {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public ShimmerBindingImpl(@NonNull androidx.databinding.e_2 bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.B(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private ShimmerBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[0]
            );
        // The tag is cleared once the view has been taken from the bindings array.
        this.shimmerView.setTag(null);
        L(root);
        y();
    }

    /** No observable fields are tracked by this binding. */
    @Override
    protected boolean C(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** This binding has no variables; every variable is accepted. */
    @Override
    public boolean M(int variableId, @Nullable Object variable) {
        // Returning true means no id is ever reported as unhandled, even though nothing is stored.
        return true;
    }

    /** Clears the dirty state; there are no bound values to apply. */
    @Override
    protected void l() {
        synchronized(this) {
            // Clearing is enough: afterwards w() reports no pending work.
            this.dirtyFlags = 0;
        }
    }

    /** Indicates whether any update is queued for processing. */
    @Override
    public boolean w() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** Marks all bindings dirty so the next layout pass refreshes them. */
    @Override
    public void y() {
        synchronized(this) {
                // Any nonzero value works, since l() never tests individual bits.
                dirtyFlags = 0x1L;
        }
        super.G();
    }

}
