/*
 * Concrete binding for the favorites empty-state layout, with no bound variables and no observed
 * fields. The constructor has ViewDataBinding.mapBindings gather the root into slot 0 and the four
 * id'd views into slots 1 to 4, passes them to the parent constructor, then calls invalidateAll.
 * One dirty bit is the only state: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

public class FavoritesEmptyStateBindingImpl extends FavoritesEmptyStateBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes in the array that mapBindings fills, so they must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.empty_fave_title, 1);
        sViewsWithIds.put(R.id.iv_empty_fave, 2);
        sViewsWithIds.put(R.id.empty_fave_description, 3);
        sViewsWithIds.put(R.id.search_btn, 4);
    }
    private final LinearLayout container;
    private long dirtyFlags = -1;
    public FavoritesEmptyStateBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private FavoritesEmptyStateBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots reach the parent in its parameter order, not slot order: description 3, title 1,
        // image 2, button 4.
        super(bindingComponent, view, 0
                , (TextView) objects[3]
                , (TextView) objects[1]
                , (ImageView) objects[2]
                , (MaterialButton) objects[4]
                );
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // There are no variables, yet every id is reported as set.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
            // Bit 0x1 stands for a full refresh; requestRebind schedules the executeBindings pass
            // that clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
