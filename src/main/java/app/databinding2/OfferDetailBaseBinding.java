/*
 * Declares the views and the ZmgOfferUiModel variable of an offer detail card, and leaves setOffer
 * and the binding logic to OfferDetailBinding. The subclass maps the layout and passes the views
 * to this constructor in a fixed order. setOffer keeps the offer in mOffer before rebinding, and
 * getOffer returns that stored value.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.database.di.ZmgOfferUiModel;

public abstract class OfferDetailBaseBinding extends ViewDataBinding {

    protected OfferDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        @NonNull android.widget.ImageView iconImage, @NonNull android.widget.TextView icon, 
        @NonNull androidx.constraintlayout.widget.ConstraintLayout root, @NonNull android.widget.ImageView image, 
        @NonNull android.widget.LinearLayout labelContainer, @NonNull android.widget.TextView label, 
        @NonNull android.widget.TextView caption, @NonNull android.widget.LinearLayout captionContainer, 
        @NonNull app.databinding2.IntegerBinding separator, @NonNull android.widget.TextView badge, 
        @NonNull com.google.android.material.card.MaterialCardView card
        ) {
        // The subclass supplies these views by position, so any change to the parameter order must
        // be matched in its super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.root = root;
        this.image = image;
        this.label = label;
        this.caption = caption;
        this.separator = separator;
        this.badge = badge;
        this.card = card;


    }

    // fields
    public final android.widget.TextView icon;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView image;
    public final android.widget.TextView label;
    public final android.widget.TextView caption;
    public final app.databinding2.IntegerBinding separator;
    public final android.widget.TextView badge;
    public final com.google.android.material.card.MaterialCardView card;
    // variables
    protected ZmgOfferUiModel mOffer;

    // methods
    public abstract void setOffer(@Nullable ZmgOfferUiModel Offer);

    /** The bound variable, as the generated binding gives it. */
    public ZmgOfferUiModel getOffer() {
        // Returns the value setOffer last stored. It is null until an offer is set, and the
        // subclass then binds null strings.
        return mOffer;
    }
}
