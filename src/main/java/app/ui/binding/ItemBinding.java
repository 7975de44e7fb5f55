/*
 * Concrete data binding for a layout with a root LinearLayout and two id'd text views, with no
 * variables, observed fields or included layouts. The constructor maps three slots, hands the text
 * views to BaseBinding and calls invalidateAll(), which sets the dirty mask to 1 and requests a
 * rebind. executeBindings() only clears the mask, so hasPendingBindings() is true exactly between
 * an invalidation and the next bind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resources.ids.ResourceIds;

public class ItemBinding extends BaseBinding {
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings() clears it.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout layout;

    public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array using sViewsWithIds. sIncludes is null because
        // nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so binding amounts to clearing the mask under the
            // lock.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all flags with a single bit, then calls requestRebind() after the lock is released.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the local field count of 0 passed to the
        // superclass.
        return false;
    }

    private ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (base_text) goes to the baseText parameter and slot 1 (content_text) to
        // contentText.
        super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[1]);
        this.layout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.layout.setTag((Object)null);
        // Stores this binding on the root view. invalidateAll() comes after the fields are set.
        this.setRootTag(root);
        this.invalidateAll();
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.content_text, 1);
        sViewsWithIds.put(ResourceIds.base_text, 2);
    }


}
