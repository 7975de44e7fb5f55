/*
 * Data binding for a loading list made of five identical skeleton includes inside a content layout
 * under a shimmer root, with no variables of its own. Every operation fans out to the five
 * children: lifecycle owner, invalidation, pending-work checks and the rebind pass. The rebind
 * pass only clears this binding's own flag and then flushes each skeleton in order. The children
 * are registered as contained bindings, so their rebind requests go through this binding.
 */
package app.storepage.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.LayoutIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerListBinding extends ShimmerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    // variables
    @NonNull
    private final BaseLayoutBinding firstSkeleton;
    @NonNull
    private final BaseLayoutBinding secondSkeleton;
    @NonNull
    private final BaseLayoutBinding thirdSkeleton;
    @NonNull
    private final BaseLayoutBinding fourthSkeleton;
    @NonNull
    private final BaseLayoutBinding fifthSkeleton;

    // ~ static initialization block ===================================================================================

    static {
        // Seven slots: 0 is the shimmer root, 1 the content layout, and 2 to 6 the five skeleton
        // includes placed inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"storepage_offer_card_loading_skeleton"
                , "storepage_offer_card_loading_skeleton"
                , "storepage_offer_card_loading_skeleton"
                , "storepage_offer_card_loading_skeleton"
                , "storepage_offer_card_loading_skeleton"
        }
                , new int[]{2, 3, 4, 5, 6}, new int[]{LayoutIds.storepage_offer_card_loading_skeleton, LayoutIds.storepage_offer_card_loading_skeleton, LayoutIds.storepage_offer_card_loading_skeleton, LayoutIds.storepage_offer_card_loading_skeleton, LayoutIds.storepage_offer_card_loading_skeleton});
        sViewsWithIds = null;
    }

    // ~ constructors/destructors ======================================================================================

    public ShimmerListBinding(
            @NonNull final DataBindingComponent component,
            @NonNull final View root
    ) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each skeleton so they observe with the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.firstSkeleton.setLifecycleOwner(lifecycleOwner);
        this.secondSkeleton.setLifecycleOwner(lifecycleOwner);
        this.thirdSkeleton.setLifecycleOwner(lifecycleOwner);
        this.fourthSkeleton.setLifecycleOwner(lifecycleOwner);
        this.fifthSkeleton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing of its own to evaluate, so the flag is just cleared before the
            // children run.
            this.dirtyFlags = 0;
        }
        // Flushes each skeleton in order; executeBindingsOn runs a child's pending bindings within
        // this pass.
        ViewDataBinding.executeBindingsOn(this.firstSkeleton);
        ViewDataBinding.executeBindingsOn(this.secondSkeleton);
        ViewDataBinding.executeBindingsOn(this.thirdSkeleton);
        ViewDataBinding.executeBindingsOn(this.fourthSkeleton);
        ViewDataBinding.executeBindingsOn(this.fifthSkeleton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checks the children only after its own flag, stopping at the first one with pending
        // work.
        if (firstSkeleton.hasPendingBindings()) {
            return true;
        }
        if (secondSkeleton.hasPendingBindings()) {
            return true;
        }
        if (thirdSkeleton.hasPendingBindings()) {
            return true;
        }
        if (fourthSkeleton.hasPendingBindings()) {
            return true;
        }
        if (fifthSkeleton.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 1, then invalidates all five children before scheduling the
            // rebind.
            this.dirtyFlags = 0x1L;
        }
        this.firstSkeleton.invalidateAll();
        this.secondSkeleton.invalidateAll();
        this.thirdSkeleton.invalidateAll();
        this.fourthSkeleton.invalidateAll();
        this.fifthSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields, so every change notice is ignored.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable) {
        // There are no variables; each id reports true and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }

    private ShimmerListBinding(
            final DataBindingComponent component,
            @NonNull final View root,
            final Object[] bindings
    ) {
        // Slot 0, the root, becomes the inherited shimmerLayout.
        super(component, root, 0
                , (ShimmerFrameLayout) bindings[0]
        );
        // Initialize Fields
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Each skeleton binding is taken from its slot and registered as contained straight away,
        // so slots 2 to 6 map to first through fifth.
        this.firstSkeleton = (BaseLayoutBinding) bindings[2];
        setContainedBinding(this.firstSkeleton);
        this.secondSkeleton = (BaseLayoutBinding) bindings[3];
        setContainedBinding(this.secondSkeleton);
        this.thirdSkeleton = (BaseLayoutBinding) bindings[4];
        setContainedBinding(this.thirdSkeleton);
        this.fourthSkeleton = (BaseLayoutBinding) bindings[5];
        setContainedBinding(this.fourthSkeleton);
        this.fifthSkeleton = (BaseLayoutBinding) bindings[6];
        setContainedBinding(this.fifthSkeleton);
        // Clears the root's plain view tag once mapping is done; setRootTag then attaches this
        // binding to the root.
        this.shimmerLayout.setTag(null);
        // Initialize
        setRootTag(root);
        // Marks this binding and every skeleton dirty so the first pass binds everything.
        invalidateAll();
    }
}
