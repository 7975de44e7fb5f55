/*
 * Abstract data binding for the rewards layout, holding the views and nested bindings of
 * fragment_rewards as public final fields plus one variable, the reward amounts UI model. A
 * generated subclass supplies setViewModel, while getViewModel returns the stored field. The
 * static inflate methods route through ViewDataBinding.inflateInternal with the fragment_rewards
 * layout id and cast the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zenviren.fenrevio.R;

public abstract class FragmentRewardsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * Nested bindings such as this one are separate ViewDataBinding objects with their own
     * variables and dirty state, not plain views.
     */
    @NonNull
    public final EmptyViewBinding rewardsHeader;
    @NonNull
    public final app.databinding2.ImageButtonRowBinding loadingView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final android.widget.TextView pointsText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final app.databinding2.MaterialButtonBinding errorState;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout emptyStateLayout;
    @NonNull
    public final com.fenrevio.core.views.MarchingSquaresProgressView progressView;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final ShimmerBinding4 footer;
    @NonNull
    public final com.google.android.material.button.MaterialButton retryButton;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final com.fenrevio.core.views.CenteredTitleToolbar toolbar;
    // variables
    protected app.di.factories.RewardsBalanceViewModel.RewardAmountsUiModel mViewModel;

    /**
     * Parameters are positional, so a subclass must pass views in exactly this order, which
     * differs from the field declaration order above. _localFieldCount sizes the base class's
     * table of observable fields.
     */
    protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.TextView title
        , android.widget.TextView descriptionText
        , EmptyViewBinding rewardsHeader
        , app.databinding2.ImageButtonRowBinding loadingView
        , android.widget.LinearLayout contentLayout
        , android.widget.ImageView logo
        , android.widget.TextView balanceText
        , android.widget.TextView pointsText
        , androidx.core.widget.NestedScrollView scrollView
        , app.databinding2.MaterialButtonBinding errorState
        , android.widget.TextView statusText
        , android.widget.TextView subtitleText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.google.android.material.button.MaterialButton retryButton
        , android.widget.LinearLayout emptyStateLayout
        , com.fenrevio.core.views.MarchingSquaresProgressView progressView
        , ShimmerBinding4 footer
        , android.widget.LinearLayout footerLayout
        , com.fenrevio.core.views.CenteredTitleToolbar toolbar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
    ) {
        // The base class must be built before any field is assigned, as Java requires super to run
        // first.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.title = title;
        this.rewardsHeader = rewardsHeader;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.logo = logo;
        this.balanceText = balanceText;
        this.pointsText = pointsText;
        this.scrollView = scrollView;
        this.errorState = errorState;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.emptyStateLayout = emptyStateLayout;
        this.progressView = progressView;
        this.footer = footer;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
    }
    /**
     * Declared without a body, so the generated subclass decides how a new model marks views dirty
     * and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable app.di.factories.RewardsBalanceViewModel.RewardAmountsUiModel ViewModel);

    @Nullable
    public app.di.factories.RewardsBalanceViewModel.RewardAmountsUiModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentRewardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Uses the process-wide default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentRewardsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if fragment_rewards is a data binding layout whose generated class
        // extends this type.
        return (FragmentRewardsBinding)inflateInternal(inflater, R.layout.fragment_rewards, parent, attachToParent, bindingComponent);
    }
}
