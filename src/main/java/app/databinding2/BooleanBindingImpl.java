/*
 * Binds a boolean to the visibility of a FrameLayout that also holds an included separator layout.
 * setValue, or setVariable with the hidden id, stores the value, sets a dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under the lock, hides the container when
 * the value is true and shows it when false, then runs the included binding. Invalidation, pending
 * checks and the lifecycle owner all reach the included binding too, so the two act as one unit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.LayoutIds;

public class BooleanBindingImpl extends BooleanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two view slots: index 0 is the container, and the separator include sits under it at
        // index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"separator"}, new int[] {1}, new int[] {LayoutIds.separator});
        sViewsWithIds = null;
    }
    @NonNull
    private final IntegerBinding separatorBinding;
    @NonNull
    private final FrameLayout container;
    private long dirtyFlags = -1L;

    public BooleanBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private BooleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The included layout's binding is typed as IntegerBinding; setContainedBinding registers
        // it as a child of this binding.
        this.separatorBinding = (IntegerBinding) bindings[1];
        setContainedBinding(this.separatorBinding);

        this.container = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the container.
        this.container.setTag(null);
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pass paints the container.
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
        if (BindingIds.hidden == variableId) {
            // The variable is unboxed, so it must be a non-null Boolean; a value of any other type
            // fails the cast.
            setValue((Boolean) variable);
            return true;
        }
        return false;
    }

    /** Stores the incoming binding value and marks the associated dirty flag. */
    @Override
    public void setValue(boolean value) {
        this.value = value;
        synchronized(this) {
            // Bit 0x1 marks a value change and invalidateAll uses 0x2. executeBindings acts when
            // either bit is set.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.hidden);
        super.requestRebind();
    }

    /** Repaints every bound view using the latest field values. */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setValue that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean value = this.value;
        int valueViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if((dirtyFlags & 0x3L) != 0) {
                if(value) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Example: value true gives GONE, value false gives VISIBLE.
                valueViewGONEViewVISIBLE = ((value) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.container.setVisibility(valueViewGONEViewVISIBLE);
        }
        // The included binding runs on every pass, whichever bits were set here.
        ViewDataBinding.executeBindingsOn(this.separatorBinding);
    }

    /** Passes the lifecycle owner on to the included binding. */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.separatorBinding.setLifecycleOwner(lifecycleOwner);
    }

    /** Indicates whether any update is queued for processing. */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** Marks all bindings dirty so the next layout pass refreshes them. */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits; 0x2 on its own passes
                // the 0x3 test in executeBindings.
                dirtyFlags = 0x2L;
        }
        this.separatorBinding.invalidateAll();
        super.requestRebind();
    }

}
