package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Layout without variables; the dirty flags only drive w() and the refresh cycle.
 */
public class ViewOnlyBindingImpl extends BaseBinding {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long dirtyFlags = -1L;
    @NonNull
    private final View rootView;

    public ViewOnlyBindingImpl(@NonNull androidx.databinding.e_2 bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.B(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private ViewOnlyBindingImpl(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The single bound view is the root at index 0.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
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
            // Only clears the flags so that w() reports idle afterwards.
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
