/*
 * Holds typed references to one layout's views plus a bindable prompt model, on top of the data
 * binding base class. A subclass supplies the view instances through the constructor and
 * implements how the model gets set, so callers reach views through these fields instead of
 * looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.di.factories.RewardsBalanceViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the reward amounts dialog: the new balance and the amount it grew by, bound to the
 * prompt the rewards balance model builds.
 */
public abstract class BaseRecommenderCarousel extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, assigned exactly once in the constructor
     * below.
     */
    @NonNull
    public final FrameLayout approvedRewardsSection;
    @NonNull
    public final ImageView dismissBtn;
    @NonNull
    public final TextView headerTv;
    @NonNull
    public final ImageView newBalanceBg;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialButton redeemRewardsBtn;
    @NonNull
    public final TextView rewardBalanceLabelTv;
    @NonNull
    public final LinearLayout rewardBalanceSection;
    @NonNull
    public final TextView subtitle;

    /**
     * The model shown by this binding; the Bindable annotation marks it as a property that bound
     * expressions can observe.
     */
    @Bindable
    protected RewardsBalanceViewModel.RewardAmountsPromptModel item;

    protected BaseRecommenderCarousel(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout approvedRewardsSection, ImageView dismissBtn, TextView headerTv,
            ImageView newBalanceBg, TextView title, MaterialButton redeemRewardsBtn,
            TextView rewardBalanceLabelTv, LinearLayout rewardBalanceSection, TextView subtitle) {
        // The base class receives the binding component, root view and local field count before
        // any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.approvedRewardsSection = approvedRewardsSection;
        this.dismissBtn = dismissBtn;
        this.headerTv = headerTv;
        this.newBalanceBg = newBalanceBg;
        this.title = title;
        this.redeemRewardsBtn = redeemRewardsBtn;
        this.rewardBalanceLabelTv = rewardBalanceLabelTv;
        this.rewardBalanceSection = rewardBalanceSection;
        this.subtitle = subtitle;
    }

    /**
     * Left to the concrete binding; the parameter is nullable, so null is an accepted value.
     */
    public abstract void setItem(@Nullable RewardsBalanceViewModel.RewardAmountsPromptModel item);
}
