/*
 * Maps a layout with a LinearLayout root and three views found by ID (image, subtitle and title)
 * into slots, with no variables to bind. The three views go to the base constructor, while the
 * root is kept here and its tag cleared. Dirty flags only track pending state: invalidateAll sets
 * 0x1, hasPendingBindings reports any nonzero value, and executeBindings resets the flags to 0
 * without touching a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ViewIds;

public class ImageTextBinding extends ImageTextBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // IDs map to slots: image to 1, subtitle to 2 and title to 3. Slot 0 is the root, so
        // mapBindings is asked for four slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.image_text_image, 1);
        viewsWithIds.put(ViewIds.image_text_subtitle, 2);
        viewsWithIds.put(ViewIds.image_text_title, 3);
    }
    @NonNull
    private final LinearLayout container;

    public ImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // 0x1: everything invalidated
    private long dirtyFlags = -1;

    /**
     * The casts must match the slot table above: slot 3 to a TextView, slot 1 to an ImageView and
     * slot 2 to a TextView. A different view type in the layout fails here with a
     * ClassCastException.
     */
    private ImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
        );

        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Leaves the binding pending until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
