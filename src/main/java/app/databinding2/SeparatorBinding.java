/*
 * Binds a count into an included separator layout and shows or hides the FrameLayout that contains
 * it. setHidden sets bit 0x1, setCount sets 0x2 and invalidateAll sets 0x4. executeBindings passes
 * count to the child under mask 0x6 and sets the container to GONE or VISIBLE under mask 0x5, then
 * runs the child's pending bindings. The child is registered as a contained binding and is
 * included in pending checks and invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public class SeparatorBinding extends CountBinding {

    /**
     * Two slots: the container in slot 0 includes the separator layout as slot 1, and no views are
     * mapped by id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    private static final android.util.SparseIntArray viewIdMap = null;
    static {
        includes.setIncludes(
            0,new String[] { "separator"},new int[] { 1},new int[] { LayoutIds.separator});}
    private final android.widget.FrameLayout container;
    private final IntegerBinding separatorBinding;

    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.BindingIds.hidden == variableId) {
            // The Boolean is unboxed for setHidden(boolean), so a null hidden value throws
            // NullPointerException.
            setHidden((java.lang.Boolean) variable);
        }
        else if (app.BindingIds.count == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.BindingIds.count);
        super.requestRebind();
    }
    /**
     * Not declared in CountBinding, so it is reached either directly on this class or through
     * setVariable.
     */
    public void setHidden(boolean Hidden) {
        this.hidden = Hidden;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BindingIds.hidden);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hidden = this.hidden;
        java.lang.Integer count = this.count;
        int hiddenGONEVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {


                if(hidden) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }

                // Example: hidden true gives GONE and false gives VISIBLE. The container is
                // written only when hidden changed or after invalidateAll.
                hiddenGONEVISIBLE = hidden ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // count may be null; it is passed to the child as it is.
            this.separatorBinding.setValue(count);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.container.setVisibility(hiddenGONEVISIBLE);
        }

        // Makes the separator binding apply its pending changes, such as the new value, within
        // this pass.
        executeBindingsOn(separatorBinding);
    }

    /**
     * Instantiates a new SeparatorBinding.
     * @param bindingComponent The binding component for this Binding.
     * @param viewRoot The view which serves as the root element for the
     * layout of which this is the binding.
    */
    public SeparatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 2, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (separatorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 matches both masks, so both the container and the child value are rewritten.
            dirtyFlags = 0x4L;
        }
        separatorBinding.invalidateAll();
        requestRebind();
    }

    private SeparatorBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View viewRoot,
            Object [] bindings) {
        super(bindingComponent, viewRoot,
                0
            );
        this.separatorBinding = (IntegerBinding) bindings[1];
        // Registers the child so its rebind requests go through this binding.
        setContainedBinding(this.separatorBinding);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);

        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
