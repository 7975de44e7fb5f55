/*
 * Binds a loading placeholder made of a LinearLayout root that holds two copies of the same
 * included skeleton layout. It has no variables and writes no views of its own. Its dirty flag
 * only records that a pass is pending. Each pass, full refresh and pending check is forwarded to
 * both child bindings, so the pair behaves as one unit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

public class CategoryLoadingBinding extends SkeletonRowBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Layout slot 0 includes category_card_loading_skeleton twice, mapped to slots 1 and 2 of
        // the three-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"category_card_loading_skeleton", "category_card_loading_skeleton"},
            new int[] {1, 2},
            new int[] {LayoutIds.category_card_loading_skeleton,
                LayoutIds.category_card_loading_skeleton});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final BaseBinding skeletonFirst;
    @NonNull
    private final BaseBinding skeletonSecond;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public CategoryLoadingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Flushes the pending bindings of each skeleton as part of this pass.
        executeBindingsOn(skeletonFirst);
        executeBindingsOn(skeletonSecond);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either skeleton counts as pending work for this binding.
        if (skeletonFirst.hasPendingBindings()) {
            return true;
        }
        if (skeletonSecond.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full refresh reaches their views.
        skeletonFirst.invalidateAll();
        skeletonSecond.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // There are no variables here. Every id is reported as set, and the value is dropped.
         return true;
    }

    @SuppressWarnings("unchecked")
    private CategoryLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.skeletonFirst = (BaseBinding) bindings[1];
        // Registers each skeleton as a child of this binding so that its work runs through this
        // one.
        setContainedBinding(this.skeletonFirst);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.skeletonSecond = (BaseBinding) bindings[2];
        setContainedBinding(this.skeletonSecond);
        setRootTag(root);
        invalidateAll();
    }
}
