/*
 * Binds a layout whose only mapped view is a MaterialCardView, with no variables and no observed
 * fields. The constructor maps the view tree, clears the card's binding tag, tags the root and
 * marks everything dirty. executeBindings then only clears the flags, because there is nothing to
 * push into views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class CardBinding extends BindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray NO_VIEW_IDS = null;
    /**
     * Only bit 0x1 is used, set by invalidateAll; the starting value of -1 is overwritten in the
     * constructor, and hasPendingBindings reports true while any bit remains.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final MaterialCardView card;

    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, NO_INCLUDES, NO_VIEW_IDS));
    }
    private CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        super(bindingComponent, view, 0);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no view updates, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
