/*
 * Base holder for a reward offer card. It exposes the container, image, title, subtitle and button
 * views and holds one RewardAmountsPromptModel item, set through the abstract setItem that a
 * concrete binding implements. The constructor receives nine views but keeps only those five as
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OfferCardBinding extends ViewDataBinding {

    /**
     * Starts as null, since nothing in this class assigns it.
     */
    protected app.di.factories.RewardsBalanceViewModel.RewardAmountsPromptModel mItem;
    public final FrameLayout container;
    public final ImageView image;
    public final TextView title;
    public final MaterialButton button;
    public final TextView subtitle;

    protected OfferCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView image, TextView rewardsAmountTv, ImageView rewardsBadgeIv, TextView title, MaterialButton button, TextView detailTv, LinearLayout rewardsParentDetailLinearLayout, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.image = image;
        this.title = title;
        this.button = button;
        this.subtitle = subtitle;
    }

    public abstract void setItem(app.di.factories.RewardsBalanceViewModel.RewardAmountsPromptModel item);
}
