/*
 * Binds one decoration item into an included pill layout inside a circle card. setItem stores the
 * item and sets bit 0x1. Whenever bit 0x1 or the invalidateAll bit 0x2 is set, executeBindings
 * passes the item to the child's setPromo and then makes the child bind at once. Pending-state
 * checks and invalidation both cover the child, which the constructor registers as a contained
 * binding.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.ViewIds;

public class CircleCardBindingImpl extends CircleCardBinding {

    /**
     * Declares one included layout, homepage_pill, placed inside view slot 1 and mapped to binding
     * slot 2. The id map adds the image and label views as slots 3 and 4, for five slots in all.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        includes.setIncludes(
            1,new String[] { "homepage_pill"},new int[] { 2},new int[] { app.LayoutIds.homepage_pill});    viewIdMap.put(ViewIds.circle_image, 3);
        viewIdMap.put(ViewIds.circle_label, 4);
    }
    private final ConstraintLayout rootLayout2;
    private final HomepagePillBinding homepagePill;

    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingIds.promo == variableId) {
            setItem((decoration.RedemptionPillTextDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(decoration.RedemptionPillTextDecoration Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.promo);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        decoration.RedemptionPillTextDecoration item = this.item;

        if ((dirtyFlags & 0x3L) != 0) {
            this.homepagePill.setPromo(item);
        }

        // Makes the pill binding apply its pending changes within this same pass.
        executeBindingsOn(homepagePill);
    }

    /**
     * Instantiates a new CircleCardBindingImpl.
     * @param bindingComponent The binding component for this Binding.
     * @param viewRoot The view which serves as the root element for the
     * layout of which this is the binding.
    */
    public CircleCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 5, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (homepagePill.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh reaches the pill's own views.
        homepagePill.invalidateAll();
        requestRebind();
    }

    private CircleCardBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View viewRoot,
            Object [] bindings) {
        super(bindingComponent, viewRoot,
                0

            ,(android.widget.FrameLayout) bindings[1]
            ,(com.fenrevio.core.views.CircleCardImageView) bindings[3]
            ,(androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );

        this.rootLayout.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.homepagePill = (HomepagePillBinding) bindings[2];
        // Registers the pill as a child, so its rebind requests go through this binding and are
        // run by executeBindingsOn.
        setContainedBinding(this.homepagePill);

        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
