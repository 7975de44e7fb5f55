/*
 * Binds a RewardAmountsUiModel to the rewards screen and drives four included layouts: an error
 * view, a no-connectivity view, a cash-back card and a loading skeleton. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the object lock. It rewrites the title, balance, status, retry state and
 * alpha only when bit 0x10 or 0x20 is set, then executes each included binding. Changes reported
 * through onFieldChange add bits 0x1 to 0x8.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ImageButtonRowBinding;
import app.databinding2.MaterialButtonBinding;
import app.di.factories.RewardsBalanceViewModel;

/**
 * The views come from mapBindings and are passed by position to FragmentRewardsBinding; the slot
 * numbers below refer to that bindings array.
 */
public class RewardsBinding extends FragmentRewardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout maps to 23 slots: 0 is the root, 1 to 8 are tagged views, 9 to 12 are the
        // included bindings set up below, and 13 to 22 are the id-only views in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Three layouts are included inside the view at slot 7, which becomes messageContainer.
        // Their bindings go to slots 9, 10 and 11, matched by position in the three arrays.
        sIncludes.setIncludes(7, 
            new String[] {"error_view_w_icon", "no_connectivity_view_w_icon", "start_earning_cash_back_card"},
            new int[] {9, 10, 11},
            new int[] {com.zenviren.fenrevio.R.layout.error_view_w_icon, com.zenviren.fenrevio.R.layout.no_connectivity_view_w_icon, com.zenviren.fenrevio.R.layout.start_earning_cash_back_card});
        // The loading skeleton is included inside the slot-8 view, the NestedScrollView, and its
        // binding goes to slot 12.
        sIncludes.setIncludes(8, 
            new String[] {"rewards_loading_skeleton"},
            new int[] {12},
            new int[] {com.zenviren.fenrevio.R.layout.rewards_loading_skeleton});
        // Views that have an id but no binding expression; mapBindings puts each one at the slot
        // given here, for example toolbar at 20 and rec_view at 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.appbar_layout, 13);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.toolbar_layout, 14);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.header, 15);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.rewards_header, 16);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.approved_rewards_text, 17);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.rewards_loading, 18);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.rewards_unavailable, 19);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.toolbar, 20);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.help_btn, 21);
        sViewsWithIds.put(com.zenviren.fenrevio.R.id.rec_view, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final FrameLayout messageContainer;

    /**
     * mapBindings walks the inflated tree once and fills the 23-slot array that the private
     * constructor reads.
     */
    public RewardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RewardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observed fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (EmptyViewBinding) bindings[11]
            , (ImageButtonRowBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (MaterialButtonBinding) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (com.fenrevio.core.views.MarchingSquaresProgressView) bindings[18]
            , (ShimmerBinding4) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (com.fenrevio.core.views.CenteredTitleToolbar) bindings[20]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            );
        // Tags were needed only by mapBindings to place each view in its slot, so they are cleared
        // once the view is stored.
        this.title.setTag(null);
        // Registering an included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.rewardsHeader);
        setContainedBinding(this.loadingView);
        this.balanceText.setTag(null);
        this.pointsText.setTag(null);
        this.scrollView.setTag(null);
        // Slot 0 holds the layout root.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageContainer = (FrameLayout) bindings[7];
        this.messageContainer.setTag(null);
        setContainedBinding(this.errorState);
        this.statusText.setTag(null);
        this.subtitleText.setTag(null);
        this.retryButton.setTag(null);
        setContainedBinding(this.footer);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls into the four
        // included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the everything bit; the assignment replaces any earlier value, including
                // the all-ones initial value.
                mDirtyFlags = 0x20L;
        }
        // The included bindings are invalidated as well, so the next pass redraws them too.
        loadingView.invalidateAll();
        errorState.invalidateAll();
        rewardsHeader.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (rewardsHeader.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 43: id of the rewards variable
            if (43 == variableId) {
                setViewModel((RewardsBalanceViewModel.RewardAmountsUiModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RewardsBalanceViewModel.RewardAmountsUiModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 alone is enough for executeBindings to recompute every model-derived value,
            // because it tests the 0x30 mask.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding with property id 43, then schedules a rebind.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
        rewardsHeader.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((ShimmerBinding4) object, fieldId);
            case 1 :
                return onChangeCashBackCard((EmptyViewBinding) object, fieldId);
            case 2 :
                return onChangeErrorView((ImageButtonRowBinding) object, fieldId);
            case 3 :
                return onChangeNoConnectivityView((MaterialButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(ShimmerBinding4 LoadingView, int fieldId) {
        // Only fieldId 0, meaning the whole observed object changed, sets a bit; a change to any
        // other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCashBackCard(EmptyViewBinding CashBackCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(ImageButtonRowBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoConnectivityView(MaterialButtonBinding NoConnectivityView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setViewModel that runs during this
        // pass sets bits that a later pass will see.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float rewardsContentAlpha = 0.0f;
        RewardsBalanceViewModel.RewardAmountsUiModel rewards = mViewModel;
        // 0x30 combines the model bit 0x10 and the full-invalidate bit 0x20. Flags of 0x10 or 0x20
        // give a non-zero result, while 0x1 alone from the loading view gives 0 and skips the text
        // updates.
        long rewardsDirtyFlags = dirtyFlags & 0x30L;
        java.lang.String rewardsTitleText = null;
        boolean rewardsRetryEnabled = false;
        java.lang.String rewardsBalanceText;
        java.lang.String rewardsStatusText;

        if (rewardsDirtyFlags != 0) {
            java.lang.String rewardsPendingRewards = null;
            boolean rewardsIsLoading;
            java.lang.String rewardsApprovedRewards;
            boolean rewardsIsApprovedZero;
            java.lang.String rewardsLifetimeRewards;
            // With a null model the strings become null and loading and approved-zero become
            // false, so alpha ends up 1.0 and the retry button is enabled.
            if (rewards != null) {
                rewardsPendingRewards = rewards.getPendingRewards();
                rewardsIsLoading = rewards.isLoading();
                rewardsApprovedRewards = rewards.getApprovedRewards();
                rewardsIsApprovedZero = rewards.isApprovedZero();
                rewardsLifetimeRewards = rewards.getLifetimeRewards();
            }
            else {
                rewardsLifetimeRewards = null;
                rewardsApprovedRewards = null;
                rewardsIsLoading = false;
                rewardsIsApprovedZero = false;
            }
            // 0x80 / 0x40 mark which side of rewards.isLoading was taken
            if (rewardsDirtyFlags != 0) {
                // These bits are added only to the local copy and are not read again in this
                // method.
                dirtyFlags |= rewardsIsLoading ? 0x80L : 0x40L;
            }
            // The pending amount fills the dollar_amount_format string resource; a null amount is
            // passed to String.format unchanged.
            rewardsStatusText = String.format(statusText.getResources().getString(com.zenviren.fenrevio.R.string.dollar_amount_format), rewardsPendingRewards);
            // isLoading true gives 0.5, which draws the points and subtitle text half transparent;
            // false gives 1.0.
            rewardsContentAlpha = rewardsIsLoading ? 0.5f : 1.0f;
            // Retry is enabled unless approved rewards are zero.
            rewardsRetryEnabled = !rewardsIsApprovedZero;
            rewardsBalanceText = String.format(balanceText.getResources().getString(com.zenviren.fenrevio.R.string.dollar_amount_format), rewardsLifetimeRewards);
            rewardsTitleText = rewardsApprovedRewards;
        }
        else {
            rewardsStatusText = null;
            rewardsBalanceText = null;
        }
        // Uses the same 0x30 mask as above, so these views are written exactly when the values
        // were recomputed.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.title, rewardsTitleText);
            TextViewBindingAdapter.setText(this.balanceText, rewardsBalanceText);
            TextViewBindingAdapter.setText(this.statusText, rewardsStatusText);
            this.retryButton.setEnabled(rewardsRetryEnabled);
            // Guards setAlpha, which exists from API level 11.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.pointsText.setAlpha(rewardsContentAlpha);
                this.subtitleText.setAlpha(rewardsContentAlpha);
            }
        }
        // The included bindings are executed on every pass, whatever the dirty bits are.
        ViewDataBinding.executeBindingsOn(loadingView);
        ViewDataBinding.executeBindingsOn(errorState);
        ViewDataBinding.executeBindingsOn(this.rewardsHeader);
        ViewDataBinding.executeBindingsOn(footer);
    }

    // dirty flags: 0x1 footer, 0x2 rewardsHeader, 0x4 loadingView, 0x8 errorState,
    // 0x10 rewards, 0x20 everything
    private long mDirtyFlags = 0xffffffffffffffffL;
}
