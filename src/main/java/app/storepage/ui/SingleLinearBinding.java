/*
 * Data binding for a layout whose root is a single LinearLayout, with no includes, no ID-mapped
 * views and no variables. mapBindings fills one slot, the root, which is kept and untagged. Each
 * pass only clears the dirty flag set by invalidateAll.
 */
package app.storepage.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleLinearBinding extends BaseLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 1.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    // ~ static initialization block ===================================================================================

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // ~ constructors/destructors ======================================================================================

    public SingleLinearBinding(
            @NonNull final DataBindingComponent component,
            @NonNull final View root
    ) {
        // Uses one slot, because only the root view is mapped.
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate; clearing the flag makes hasPendingBindings return
            // false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // There are no variables; every id reports true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    private SingleLinearBinding(
            final DataBindingComponent component,
            @NonNull final View root,
            final Object[] bindings
    ) {
        // Local field count is 0: there is nothing for onFieldChange to observe, so it always
        // returns false.
        super(component, root, 0
        );
        // Initialize Fields
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Initialize
        setRootTag(root);
        invalidateAll();
    }
}
