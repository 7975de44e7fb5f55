/*
 * Declares the data-binding holder for a coupon card. A MaterialButton, a MaterialCardView, two
 * TextViews and an ImageView are exposed as final fields, and a
 * StoreViewModel.InstoreDealsNavModel serves as the bindable card state. Subclasses must implement
 * setCardState. getCardState only reads the protected field, so it returns null until a state has
 * been stored.
 */
package app.storepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.bannerads.StoreViewModel;

public abstract class CouponCardBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final MaterialCardView cardView;
    public final TextView headerText;
    public final ImageView imageView;
    public final TextView subHeaderText;
    protected StoreViewModel.InstoreDealsNavModel cardState;

    /**
     * The parameters titleText and subtitleText are stored as headerText and subHeaderText, so
     * callers reach those views by the field names.
     */
    protected CouponCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MaterialButton button,
                                MaterialCardView cardView,
                                LinearLayout linearLayout,
                                TextView titleText,
                                ImageView imageView,
                                TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.cardView = cardView;
        this.headerText = titleText;
        this.imageView = imageView;
        this.subHeaderText = subtitleText;
    }

    public abstract void setCardState(StoreViewModel.InstoreDealsNavModel cardState);

    public StoreViewModel.InstoreDealsNavModel getCardState() {
        return cardState;
    }
}
