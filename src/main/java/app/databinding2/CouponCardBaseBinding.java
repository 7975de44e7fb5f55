/*
 * Declares the views and variables of a coupon card layout, and leaves the setters and binding
 * logic to a subclass. The card holds an image, label, title and subtitle inside a
 * ConstraintLayout, plus an included pill layout exposed as its HomepagePillBinding. Three
 * variables are declared: an OfferAdUiModel article, a RedemptionPillTextDecoration promo and a
 * Boolean loading flag. Getters exist for the article and the promo only.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.database.di.OfferAdUiModel;
import decoration.RedemptionPillTextDecoration;

public abstract class CouponCardBaseBinding extends ViewDataBinding {

    protected CouponCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        @NonNull android.widget.ImageView image, @NonNull com.google.android.material.card.MaterialCardView card, 
        @NonNull android.widget.TextView label, @NonNull androidx.constraintlayout.widget.ConstraintLayout root, 
        @NonNull android.widget.TextView title, @NonNull android.widget.TextView subtitle, 
        @NonNull app.databinding2.HomepagePillBinding separator
        ) {
        // The subclass passes the views by position, so reordering these parameters must be
        // matched in its constructor call.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.card = card;
        this.label = label;
        this.root = root;
        this.title = title;
        this.subtitle = subtitle;
        this.separator = separator;


    }

    // fields
    public final android.widget.ImageView image;
    public final com.google.android.material.card.MaterialCardView card;
    public final android.widget.TextView label;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final app.databinding2.HomepagePillBinding separator;
    // variables
    protected OfferAdUiModel mArticle;
    protected RedemptionPillTextDecoration mPromo;
    /**
     * This is a boxed Boolean, so it can hold null as well as true and false.
     */
    protected Boolean mIsLoading;

    // methods
    public abstract void setArticle(@Nullable OfferAdUiModel Article);
    public abstract void setPromo(@Nullable RedemptionPillTextDecoration Promo);
    public abstract void setIsLoading(@Nullable Boolean IsLoading);

    /** The bound variable, as the generated binding gives it. */
    public OfferAdUiModel getArticle() {
        return mArticle;
    }

    /** The bound variable, as the generated binding gives it. */
    public RedemptionPillTextDecoration getPromo() {
        return mPromo;
    }
}
