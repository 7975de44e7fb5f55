package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import decoration.RedemptionPillTextDecoration;

public abstract class HomepagePillBinding extends ViewDataBinding {

    protected HomepagePillBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        @Nullable com.google.android.material.card.MaterialCardView card
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The card may arrive null, so code that reads this field must check for null first.
        this.card = card;


    }

    // fields
    @Nullable
    public final com.google.android.material.card.MaterialCardView card;
    // variables
    protected RedemptionPillTextDecoration mPromo;

    // methods
    public abstract void setPromo(@Nullable RedemptionPillTextDecoration Promo);
}
