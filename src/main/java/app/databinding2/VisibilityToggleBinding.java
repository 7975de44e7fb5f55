/*
 * Shows or hides a single text view, the layout's root, according to a nullable boolean held by
 * the superclass. setFlag stores the value, marks it dirty and requests a rebind. executeBindings
 * then sets VISIBLE for true and GONE for false or null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;

/**
 * The sponsored tag of an offer card: the tag shows only while flag is true.
 */
public class VisibilityToggleBinding extends SponsoredTagBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView tagView;
    /**
     * 0x1 means flag changed and 0x2 means a full refresh.
     */
    private long dirtyFlags = -1L;

    public VisibilityToggleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view with no id table: the root itself is the tag view at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private VisibilityToggleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tagView = (TextView) bindings[0];
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.flag == variableId) {
            // A non-Boolean value for the flag id throws ClassCastException at the cast. Any other
            // id returns false.
            setFlag((Boolean) variable);
            return true;
        }
        return false;
    }

    public void setFlag(@Nullable Boolean flag) {
        this.flag = flag;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.flag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Mask 0x3 covers both bits, so any pending change or the constructor's full refresh
            // rewrites the visibility. safeUnbox turns null into false, so an unset flag gives
            // GONE, which removes the tag from layout rather than leaving blank space.
            this.tagView.setVisibility(ViewDataBinding.safeUnbox(flag) ? View.VISIBLE : View.GONE);
        }
    }
}
