/*
 * Binds a layout whose root is a LinearLayout holding one MaterialButton, with no binding
 * expressions. The public constructor asks mapBindings for a two-slot view array. The private
 * constructor then hands slot 1 to MaterialButtonBinding and keeps slot 0 as the container. There
 * are no variables or observed fields, so the dirty flags only record that a pass is pending, and
 * executeBindings just clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ButtonContainerBinding extends MaterialButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id of actionButton to array slot 1, so mapBindings finds that view by id
     * rather than by a binding tag; slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final android.widget.LinearLayout container;
    /**
     * Overwritten by invalidateAll at the end of the private constructor, so a new binding holds
     * 0x1 and reports pending bindings until its first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.actionButton, 1);
    }

    public ButtonContainerBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing; this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ButtonContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) contentView[1]
        );
        this.container = (android.widget.LinearLayout) contentView[0];
        // Clearing the tag removes the marker mapBindings used to locate the root; setRootTag then
        // ties the root view to this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

}
