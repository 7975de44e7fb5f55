/*
 * Abstract data-binding base for a card layout. It holds nine view and included-binding references
 * supplied by the subclass constructor, plus four bindable variables: one SpotlightOffer and three
 * TextViewDecoration values. Subclasses implement the four abstract setters that store into the
 * protected fields, and the getters here return those fields directly. The three TitleBaseBinding
 * fields are nested bindings rather than plain views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenrevio.eltetra.model.SpotlightOffer;
import com.google.android.material.card.MaterialCardView;

import decoration.TextViewDecoration;

/**
 * Base of the spotlight offer card: the offer's texts and icon, and three savings tags included
 * as cards, each bound to a text decoration.
 */
public abstract class SpotlightOfferBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TitleBaseBinding firstCard;
    @NonNull
    public final MaterialCardView contentLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TitleBaseBinding secondCard;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TitleBaseBinding thirdCard;

    @Bindable
    protected SpotlightOffer offer;
    @Bindable
    protected TextViewDecoration primaryImage;
    @Bindable
    protected TextViewDecoration secondaryImage;
    @Bindable
    protected TextViewDecoration tertiaryImage;

    /**
     * Each reference is stored as given. The caller must pass its mapped slots in this parameter
     * order, and _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected SpotlightOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, TitleBaseBinding firstCard, MaterialCardView contentLayout,
            ImageView iconView, TextView subtitleView, TitleBaseBinding secondCard,
            ConstraintLayout container, TextView priceView, TitleBaseBinding thirdCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.firstCard = firstCard;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.secondCard = secondCard;
        this.container = container;
        this.priceView = priceView;
        this.thirdCard = thirdCard;
    }

    public abstract void setOffer(@Nullable SpotlightOffer offer);

    public abstract void setPrimaryImage(@Nullable TextViewDecoration primaryImage);

    public abstract void setSecondaryImage(@Nullable TextViewDecoration secondaryImage);

    @Nullable
    public TextViewDecoration getSecondaryImage() {
        return secondaryImage;
    }

    public abstract void setTertiaryImage(@Nullable TextViewDecoration tertiaryImage);

    /** The bound variable, as the generated binding gives it. */
    public SpotlightOffer getOffer() {
        return offer;
    }

    /** The bound variable, as the generated binding gives it. */
    public TextViewDecoration getPrimaryImage() {
        return primaryImage;
    }

    /** The bound variable, as the generated binding gives it. */
    public TextViewDecoration getTertiaryImage() {
        return tertiaryImage;
    }
}
