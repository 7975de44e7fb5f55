/*
 * Binds a row with an icon, a title, a subtitle and an action button under a LinearLayout root,
 * with no binding expressions. mapBindings fills a five-slot array: the root at 0 and the four
 * id-mapped children at 1 to 4. The private constructor passes the children to
 * ImageButtonRowBinding and keeps the root itself. Dirty flags only record a pending pass, which
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ImageTextButtonBinding extends ImageButtonRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final android.widget.LinearLayout container;
    private long mDirtyFlags = -1L;

    static {
        // Each child is found by view id and placed in the slot given here: icon 1, title 2,
        // subtitle 3, actionButton 4.
        sViewsWithIds.put(ViewIds.icon, 1);
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.subtitle, 3);
        sViewsWithIds.put(ViewIds.actionButton, 4);
    }

    public ImageTextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        // Five slots: the root plus the four mapped children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set; there are no variable fields to store into.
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

    private ImageTextButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        // The parent's order is icon, title, actionButton, subtitle, so the slots are read as 1,
        // 2, 4, 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) contentView[1]
                , (android.widget.TextView) contentView[2]
                , (com.google.android.material.button.MaterialButton) contentView[4]
                , (android.widget.TextView) contentView[3]
        );
        this.container = (android.widget.LinearLayout) contentView[0];
        // Clears the tag mapBindings used to find the root; setRootTag then links the root to this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
