/*
 * Abstract binding for a rewards call-to-action card. It keeps the success text view as a public
 * field and the RewardAmountsUiModel set through setRewardCode, from which a subclass fills that
 * text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.di.factories.RewardsBalanceViewModel.RewardAmountsUiModel;

public abstract class RewardsCtaBinding extends ViewDataBinding {
    public final TextView successText;

    protected RewardAmountsUiModel mRewardCode;

    /**
     * Only successText is stored; the content text and chevron views are passed in but not kept.
     */
    protected RewardsCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView successText, TextView rewardsCtaContent, ImageView rightChevron) {
        super(_bindingComponent, _root, _localFieldCount);
        this.successText = successText;
    }

    public abstract void setRewardCode(RewardAmountsUiModel rewardCode);
}
