/*
 * Binds a shimmer loading placeholder made of five identical reward card skeleton includes inside
 * a linear container. The binding has no variables or observed fields, so its own dirty flag only
 * records that a rebind was asked for. Every binding pass, invalidation, pending check and
 * lifecycle owner change is forwarded to the five skeletons in order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenviren.fenrevio.R;

public class RewardCardsLoadingBinding extends ShimmerBinding4 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout loadingContainer;
    private final RewardCardSkeletonBinding skeleton1;
    private final RewardCardSkeletonBinding skeleton2;
    private final RewardCardSkeletonBinding skeleton3;
    private final RewardCardSkeletonBinding skeleton4;
    private final RewardCardSkeletonBinding skeleton5;
    private long mDirtyFlags;


    public RewardCardsLoadingBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the ShimmerFrameLayout root, 1 is the container, and 2 to 6 are the
        // skeletons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding keeps all five skeletons on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        skeleton1.setLifecycleOwner(lifecycleOwner);
        skeleton2.setLifecycleOwner(lifecycleOwner);
        skeleton3.setLifecycleOwner(lifecycleOwner);
        skeleton4.setLifecycleOwner(lifecycleOwner);
        skeleton5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag value is never read here: the pass clears it and rebinds each skeleton
            // regardless.
            mDirtyFlags = 0;
        }
        executeBindingsOn(skeleton1);
        executeBindingsOn(skeleton2);
        executeBindingsOn(skeleton3);
        executeBindingsOn(skeleton4);
        executeBindingsOn(skeleton5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If any one skeleton has pending work, the whole placeholder reports pending.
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only value this binding sets here; it stays set until the next
            // executeBindings clears it.
            mDirtyFlags = 1;
        }
        skeleton1.invalidateAll();
        skeleton2.invalidateAll();
        skeleton3.invalidateAll();
        skeleton4.invalidateAll();
        skeleton5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0, so no field is registered to report a
        // change.
        return false;
    }


    private RewardCardsLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[0]);
        // -1 marks everything dirty until invalidateAll below resets it to 1.
        this.mDirtyFlags = -1;

        this.loadingContainer = (LinearLayout) bindings[1];
        this.loadingContainer.setTag(null);

        this.skeleton1 = (RewardCardSkeletonBinding) bindings[2];
        setContainedBinding(this.skeleton1);

        this.skeleton2 = (RewardCardSkeletonBinding) bindings[3];
        setContainedBinding(this.skeleton2);

        this.skeleton3 = (RewardCardSkeletonBinding) bindings[4];
        setContainedBinding(this.skeleton3);

        this.skeleton4 = (RewardCardSkeletonBinding) bindings[5];
        setContainedBinding(this.skeleton4);

        this.skeleton5 = (RewardCardSkeletonBinding) bindings[6];
        setContainedBinding(this.skeleton5);

        // shimmerLayout belongs to the superclass, which received bindings[0]; its tag is cleared
        // the same way as the container's.
        this.shimmerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // Although it is written after the constructors, this block runs when the class is
        // initialized, before any constructor calls mapBindings with these tables.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"reward_card_loading_skeleton", "reward_card_loading_skeleton", "reward_card_loading_skeleton", "reward_card_loading_skeleton", "reward_card_loading_skeleton"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.reward_card_loading_skeleton,
                R.layout.reward_card_loading_skeleton,
                R.layout.reward_card_loading_skeleton,
                R.layout.reward_card_loading_skeleton,
                R.layout.reward_card_loading_skeleton});

        // Null means no views are mapped by ID alone; every slot comes from the root, the
        // container or an include.
        sViewsWithIds = null;
    }

}
