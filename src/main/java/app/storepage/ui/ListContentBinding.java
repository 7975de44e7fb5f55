/*
 * Concrete binding for the list screen layout, with no data variables. mapBindings places the
 * coordinator root, the header view and the recycler in a three-slot array. The private
 * constructor hands them to ListScreenBinding and wraps the header through ItemHeaderBinding.bind.
 * A rebind only clears the dirty flag, because there are no expressions to evaluate.
 */
package app.storepage.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

public class ListContentBinding extends ListScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    // ~ static initialization block ===================================================================================

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view IDs to slots in the bindings array. Slot 0 is the root, so the two views found
        // by ID take slots 1 and 2.
        sViewsWithIds.put(ViewIds.list_header, 1);
        sViewsWithIds.put(ViewIds.list_recycler, 2);
    }

    // ~ constructors/destructors ======================================================================================

    public ListContentBinding(
            @NonNull final DataBindingComponent component,
            @NonNull final View root
    ) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    // ~ implementation ================================================================================================
    // bindings

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The layout has no variables, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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

    private ListContentBinding(
            final DataBindingComponent component,
            @NonNull final View root,
            final Object[] bindings
    ) {
        // Slot 1 is null when no list_header view was mapped, and then no header binding is built.
        // Slot 2 is the recycler and slot 0 is the coordinator root.
        super(component, root, 0
                , bindings[1] != null ? ItemHeaderBinding.bind((View) bindings[1]) : null
                , (RecyclerView) bindings[2]
                , (CoordinatorLayout) bindings[0]
        );
        // Initialize Fields
        this.coordinatorLayout.setTag(null);
        // Initialize
        setRootTag(root);
        // Sets the dirty flag to 1 so a first pass is scheduled; executeBindings then clears it to
        // 0.
        invalidateAll();
    }
}
