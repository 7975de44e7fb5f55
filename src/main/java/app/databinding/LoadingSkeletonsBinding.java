/*
 * Binding for a shimmer loading placeholder whose two inner containers hold included skeleton
 * layouts: four coin skeletons under one and three offer-card skeletons under the other. The
 * constructor maps the root, both containers and the seven included bindings into a ten-slot
 * array. It registers each included binding as contained in this one, then marks everything dirty.
 * Lifecycle, rebinds, pending checks and invalidation are forwarded to the seven children in one
 * fixed order, and this binding has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenviren.fenrevio.R;

import app.databinding2.BaseBinding2;
import app.databinding2.SimpleBaseBinding;

public class LoadingSkeletonsBinding extends LoadingSkeletonBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // Ten slots: 0 is the shimmer root, 1 the coin container, 2 the offer container, 3 to 6
        // the coin skeletons and 7 to 9 the offer-card skeletons.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 1 is the parent slot; its four includes, all of the same layout, land at slots 3
        // to 6.
        sIncludes.setIncludes(1, new String[]{"store_coin_loading_skeleton", "store_coin_loading_skeleton", "store_coin_loading_skeleton", "store_coin_loading_skeleton"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton, R.layout.store_coin_loading_skeleton});
        sIncludes.setIncludes(2, new String[]{"offer_card_loading_skeleton", "offer_card_loading_skeleton", "offer_card_loading_skeleton"}, new int[]{7, 8, 9}, new int[]{R.layout.offer_card_loading_skeleton, R.layout.offer_card_loading_skeleton, R.layout.offer_card_loading_skeleton});
        // No view is looked up by id; every slot is found through tags and includes.
        sViewsWithIds = null;
    }
    private final ShimmerFrameLayout shimmerLayout;
    private final LinearLayout container;
    private final LinearLayout offerContainer;
    private final SimpleBaseBinding coinSkeleton1;
    private final SimpleBaseBinding coinSkeleton2;
    private final SimpleBaseBinding coinSkeleton3;
    private final SimpleBaseBinding coinSkeleton4;
    private final BaseBinding2 offerCardSkeleton1;
    private final BaseBinding2 offerCardSkeleton2;
    private final BaseBinding2 offerCardSkeleton3;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;
    public LoadingSkeletonsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private LoadingSkeletonsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        this.shimmerLayout = (ShimmerFrameLayout) objects[0];
        this.shimmerLayout.setTag(null);
        this.container = (LinearLayout) objects[1];
        this.container.setTag(null);
        this.coinSkeleton1 = (SimpleBaseBinding) objects[3];
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is run through this one.
        setContainedBinding(this.coinSkeleton1);
        this.coinSkeleton2 = (SimpleBaseBinding) objects[4];
        setContainedBinding(this.coinSkeleton2);
        this.coinSkeleton3 = (SimpleBaseBinding) objects[5];
        setContainedBinding(this.coinSkeleton3);
        this.coinSkeleton4 = (SimpleBaseBinding) objects[6];
        setContainedBinding(this.coinSkeleton4);
        this.offerContainer = (LinearLayout) objects[2];
        this.offerContainer.setTag(null);
        this.offerCardSkeleton1 = (BaseBinding2) objects[7];
        setContainedBinding(this.offerCardSkeleton1);
        this.offerCardSkeleton2 = (BaseBinding2) objects[8];
        setContainedBinding(this.offerCardSkeleton2);
        this.offerCardSkeleton3 = (BaseBinding2) objects[9];
        setContainedBinding(this.offerCardSkeleton3);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so any lifecycle-aware work in the children
        // follows this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.coinSkeleton1.setLifecycleOwner(lifecycleOwner);
        this.coinSkeleton2.setLifecycleOwner(lifecycleOwner);
        this.coinSkeleton3.setLifecycleOwner(lifecycleOwner);
        this.coinSkeleton4.setLifecycleOwner(lifecycleOwner);
        this.offerCardSkeleton1.setLifecycleOwner(lifecycleOwner);
        this.offerCardSkeleton2.setLifecycleOwner(lifecycleOwner);
        this.offerCardSkeleton3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables here, yet every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears its own flag first, then runs each child's pending bindings; a child with
            // nothing pending does no work.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.coinSkeleton1);
        executeBindingsOn(this.coinSkeleton2);
        executeBindingsOn(this.coinSkeleton3);
        executeBindingsOn(this.coinSkeleton4);
        executeBindingsOn(this.offerCardSkeleton1);
        executeBindingsOn(this.offerCardSkeleton2);
        executeBindingsOn(this.offerCardSkeleton3);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if this binding or any child is dirty, stopping at the first child that
        // is.
        if (coinSkeleton1.hasPendingBindings()) {
            return true;
        }
        if (coinSkeleton2.hasPendingBindings()) {
            return true;
        }
        if (coinSkeleton3.hasPendingBindings()) {
            return true;
        }
        if (coinSkeleton4.hasPendingBindings()) {
            return true;
        }
        if (offerCardSkeleton1.hasPendingBindings()) {
            return true;
        }
        if (offerCardSkeleton2.hasPendingBindings()) {
            return true;
        }
        if (offerCardSkeleton3.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // Children are invalidated before requestRebind, so the pass that follows finds all seven
        // dirty and redraws them.
        this.coinSkeleton1.invalidateAll();
        this.coinSkeleton2.invalidateAll();
        this.coinSkeleton3.invalidateAll();
        this.coinSkeleton4.invalidateAll();
        this.offerCardSkeleton1.invalidateAll();
        this.offerCardSkeleton2.invalidateAll();
        this.offerCardSkeleton3.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }
}
