/*
 * Wires up an empty-state card that has no bound variables. The constructor locates the views, and
 * each binding pass only clears the dirty flags, so the card's content comes from the layout
 * alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenviren.fenrevio.R;

public class EmptyViewBindingImpl extends EmptyViewBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the four-slot bindings array is the card root. Slots 1 to 3 are filled from these
     * ids.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.empty_view_title, 1);
        viewsWithIds.put(R.id.empty_view_message, 2);
        viewsWithIds.put(R.id.see_cashback_btn, 3);
    }
    // views
    private final MaterialCardView card;

    public EmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private EmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[3]
            );
        this.card = (MaterialCardView) bindings[0];
        // Clears the binding tag on the card after mapBindings has located it.
        this.card.setTag(null);
        setRootTag(root);
        // Sets the single invalidate-all bit, so hasPendingBindings reports work until the first
        // pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to views. Clearing the flags under the lock is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1 replaces the all-ones starting value with the one flag this binding
            // uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
