package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout without variables; the dirty flags only drive hasPendingBindings() and the refresh cycle.
 */
public class ViewOnlyBindingImpl extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final View rootView;

    public ViewOnlyBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private ViewOnlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The single bound view is the root at index 0.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** No observable fields are tracked by this binding. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** This binding has no variables; every variable is accepted. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning true means no id is ever reported as unhandled, even though nothing is stored.
        return true;
    }

    /** Clears the dirty state; there are no bound values to apply. */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags so that hasPendingBindings() reports idle afterwards.
            this.dirtyFlags = 0;
        }
    }

    /** Indicates whether any update is queued for processing. */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** Marks all bindings dirty so the next layout pass refreshes them. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works, since executeBindings() never tests individual bits.
                dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

}
