/*
 * Binds a shimmer placeholder: a ShimmerFrameLayout root whose LinearLayout includes the same
 * skeleton row layout six times. The static include table tells mapBindings to build a child
 * binding for each include and put it in slots 2 to 7, next to the root at 0 and the container at
 * 1. The parent has no variables of its own, so its methods only forward to the six children.
 * executeBindings, hasPendingBindings and invalidateAll each walk the rows in order, after
 * handling the parent's own flag. setContainedBinding in the constructor links every child back to
 * this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public class SearchCategoriesLoadingBinding extends ShimmerBaseBinding3 {

    /**
     * Eight slots, matching the count given to mapBindings: the root, the container and six
     * included rows.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Index 1 is the view that holds the includes. The three arrays line up by position, so
        // the n-th layout name is bound into the n-th slot (2 to 7) with the n-th layout id.
        // Changing the row count means editing all three arrays together with both counts of 8 and
        // the fields below.
        sIncludes.setIncludes(1, new String[]{
                                "search_landing_categories_loading_skeleton_row",
                                "search_landing_categories_loading_skeleton_row",
                                "search_landing_categories_loading_skeleton_row",
                                "search_landing_categories_loading_skeleton_row",
                                "search_landing_categories_loading_skeleton_row",
                                "search_landing_categories_loading_skeleton_row"},
                        new int[]{2, 3, 4, 5, 6, 7}, new int[]{
                                LayoutIds.searchCategoriesLoadingSkeletonRow,
                                LayoutIds.searchCategoriesLoadingSkeletonRow,
                                LayoutIds.searchCategoriesLoadingSkeletonRow,
                                LayoutIds.searchCategoriesLoadingSkeletonRow,
                                LayoutIds.searchCategoriesLoadingSkeletonRow,
                                LayoutIds.searchCategoriesLoadingSkeletonRow});
        // No views are looked up by id; every view comes from a binding tag or from the include
        // table.
        sViewsWithIds = null;
    }

    private final ShimmerFrameLayout shimmerLayout;
    private final android.widget.LinearLayout container;
    private final SkeletonRowBaseBinding skeleton1;
    private final SkeletonRowBaseBinding skeleton2;
    private final SkeletonRowBaseBinding skeleton3;
    private final SkeletonRowBaseBinding skeleton4;
    private final SkeletonRowBaseBinding skeleton5;
    private final SkeletonRowBaseBinding skeleton6;
    /**
     * Overwritten with 0x1 by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public SearchCategoriesLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id is reported as set without storing anything; the skeleton rows receive no
        // variables from here.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Child passes run after the parent's flags are cleared, so each row applies its own
        // pending changes within the parent's pass.
        ViewDataBinding.executeBindingsOn(skeleton1);
        ViewDataBinding.executeBindingsOn(skeleton2);
        ViewDataBinding.executeBindingsOn(skeleton3);
        ViewDataBinding.executeBindingsOn(skeleton4);
        ViewDataBinding.executeBindingsOn(skeleton5);
        ViewDataBinding.executeBindingsOn(skeleton6);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The parent's own flags are checked first, then each row in turn; the first row with
            // pending work ends the search with true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skeleton1.hasPendingBindings()) {
            return true;
        }
        if (skeleton2.hasPendingBindings()) {
            return true;
        }
        if (skeleton3.hasPendingBindings()) {
            return true;
        }
        if (skeleton4.hasPendingBindings()) {
            return true;
        }
        if (skeleton5.hasPendingBindings()) {
            return true;
        }
        return skeleton6.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each row marks itself dirty. Because the rows are contained bindings, their rebind
        // requests pass up to this binding, whose pass then runs them through executeBindings.
        skeleton1.invalidateAll();
        skeleton2.invalidateAll();
        skeleton3.invalidateAll();
        skeleton4.invalidateAll();
        skeleton5.invalidateAll();
        skeleton6.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SearchCategoriesLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object contentView[]) {
        super(bindingComponent, root, 0);
        this.shimmerLayout = (com.facebook.shimmer.ShimmerFrameLayout) contentView[0];
        // The tags on the shimmer root and the container are cleared once mapBindings has used
        // them to fill slots 0 and 1.
        this.shimmerLayout.setTag(null);
        this.container = (android.widget.LinearLayout) contentView[1];
        this.container.setTag(null);
        this.skeleton1 = (SkeletonRowBaseBinding) contentView[2];
        // Makes this binding the row's container, so the row's rebind requests go through here and
        // executeBindings drives it.
        setContainedBinding(this.skeleton1);
        this.skeleton2 = (SkeletonRowBaseBinding) contentView[3];
        setContainedBinding(this.skeleton2);
        this.skeleton3 = (SkeletonRowBaseBinding) contentView[4];
        setContainedBinding(this.skeleton3);
        this.skeleton4 = (SkeletonRowBaseBinding) contentView[5];
        setContainedBinding(this.skeleton4);
        this.skeleton5 = (SkeletonRowBaseBinding) contentView[6];
        setContainedBinding(this.skeleton5);
        this.skeleton6 = (SkeletonRowBaseBinding) contentView[7];
        setContainedBinding(this.skeleton6);
        setRootTag(root);
        // Marks this binding and all six rows dirty for the first pass, after setRootTag has tied
        // the root view to this binding.
        invalidateAll();
    }

}
