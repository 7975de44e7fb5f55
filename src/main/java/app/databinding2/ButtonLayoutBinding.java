/*
 * Binds a LinearLayout row with a title, a subtitle and an action button, none of them driven by
 * expressions. The static table sends the three child ids to slots 1 to 3 of the array built by
 * mapBindings, and slot 0 holds the root. The private constructor passes these views to
 * ButtonRowBinding2, which keeps the root and the button. Dirty flags only track that a pass is
 * pending, and executeBindings clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ButtonLayoutBinding extends ButtonRowBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // These slot numbers must match the indexes read in the private constructor: 1 is title, 2
        // is subtitle, 3 is actionButton.
        sViewsWithIds.put(ViewIds.title, 1);
        sViewsWithIds.put(ViewIds.subtitle, 2);
        sViewsWithIds.put(ViewIds.actionButton, 3);
    }

    public ButtonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
        // Four slots: the root at 0 plus the three id-mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as set without storing it, since there are no variable fields.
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

    private ButtonLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        // Arguments follow ButtonRowBinding2's parameter order (container, subtitle, actionButton,
        // title), so the slots are read as 0, 2, 3, 1.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) contentView[0]
                , (android.widget.TextView) contentView[2]
                , (com.google.android.material.button.MaterialButton) contentView[3]
                , (android.widget.TextView) contentView[1]
        );
        // container is the inherited field; its tag is cleared before setRootTag attaches this
        // binding to the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
