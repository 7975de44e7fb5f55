/*
 * Abstract data-binding base for an offer preview card. It holds the card's text views, two
 * included status bindings, the card and its content layout, plus four bindable variables. The
 * setters are abstract so a subclass can record a dirty bit and request a rebind on each change.
 * The getters simply return the stored fields.
 */
package app.storepage.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.databinding2.TitleBaseBinding;
import decoration.TextViewDecoration;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.OfferPreview;

public abstract class OfferPreviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView anchorText;
    @NonNull
    public final TextView anchorLabel;
    @NonNull
    public final TitleBaseBinding secondaryStatusView;
    @NonNull
    public final TitleBaseBinding primaryStatusView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView redemptionText;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * The four variables are protected so subclass setters can write them directly before flagging
     * a rebind.
     */
    @Bindable
    protected OfferPreview offer;
    @Bindable
    protected TextViewDecoration primaryStatus;
    @Bindable
    protected TextViewDecoration secondaryStatus;
    @Bindable
    protected OfferPreview anchorOffer;

    // ~ constructors/destructors ======================================================================================

    protected OfferPreviewBinding(
            final Object component,
            final View root,
            final int localFieldCount,
            final TextView anchorText,
            final TextView anchorLabel,
            final TitleBaseBinding secondaryStatusView,
            final TitleBaseBinding anyStatusView,
            final TextView titleText,
            final TextView redemptionText,
            final MaterialCardView cardView,
            final LinearLayout contentLayout
    ) {
        super(component, root, localFieldCount);
        this.anchorText = anchorText;
        this.anchorLabel = anchorLabel;
        this.secondaryStatusView = secondaryStatusView;
        // The parameter named anyStatusView is stored as primaryStatusView.
        this.primaryStatusView = anyStatusView;
        this.titleText = titleText;
        this.redemptionText = redemptionText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }

    // ~ implementation ================================================================================================
    // Bindable

    public abstract void setOffer(
            @Nullable final OfferPreview offer
    );

    /**
     * OfferDetailBinding stores the value in anchorOffer, marks bit 0x10 and requests a rebind.
     */
    public abstract void setAnchorOffer(
            @Nullable final OfferPreview anchorOffer
    );

    /**
     * OfferDetailBinding stores the value, marks bit 0x8 and requests a rebind; a null value hides
     * the primary status view.
     */
    public abstract void setPrimaryStatus(
            @Nullable final TextViewDecoration primaryStatus
    );

    /**
     * Each getter returns the last value set, or null before any setter has been called.
     */
    public OfferPreview getOffer() {
        return offer;
    }

    public TextViewDecoration getPrimaryStatus() {
        return primaryStatus;
    }

    public TextViewDecoration getSecondaryStatus() {
        return secondaryStatus;
    }

    public OfferPreview getAnchorOffer() {
        return anchorOffer;
    }

    /**
     * OfferDetailBinding stores the value and marks bit 0x20; a null value hides the secondary
     * status view.
     */
    public abstract void setSecondaryStatus(
            @Nullable final TextViewDecoration secondaryStatus
    );
}
