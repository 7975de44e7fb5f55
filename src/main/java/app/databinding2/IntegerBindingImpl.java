/*
 * Binds a nullable Integer color to the background of a single view. setValue, or setVariable with
 * the color id, stores the value, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it paints the
 * background with the bound color or, when the value is null, with the separator_color resource.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.ColorResources;

public class IntegerBindingImpl extends IntegerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final View iconView;
    private long dirtyFlags = -1L;

    public IntegerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // One view slot: the view at index 0 is the one whose background is painted.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }
    private IntegerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.iconView = (View) bindings[0];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** No observable fields are tracked by this binding. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Routes a binding variable to its setter. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingIds.color == variableId) {
            // Any Integer or null is accepted; a value of another type fails the cast.
            setValue((Integer) variable);
            return true;
        }
        return false;
    }

    /** Stores the incoming binding value and marks the associated dirty flag. */
    @Override
    public void setValue(@Nullable Integer value) {
        this.value = value;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.color);
        super.requestRebind();
    }

    /** Repaints every bound view using the latest field values. */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock keeps a setValue made during this pass for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer value = this.value;
        Integer backgroundColor = null;
        boolean valueNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                valueNotNull = value != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(valueNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to the default color when no value is bound
            backgroundColor = valueNotNull ? value.intValue() : ViewDataBinding.getColorFromResource(this.iconView, ColorResources.separator_color);
        }
        // Example: a bound 0xFF000000 gives a black ColorDrawable background, while null gives
        // separator_color resolved against the view.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
    }

    /** Indicates whether any update is queued for processing. */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** Marks all bindings dirty so the next layout pass refreshes them. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 drops a pending 0x1, which 0x2 already covers.
                dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

}
