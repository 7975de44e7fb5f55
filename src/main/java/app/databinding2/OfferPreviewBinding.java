/*
 * Abstract data binding that exposes seven views of an offer preview card, from the title TextView
 * to the MaterialCardView, and holds one nullable OfferPreview. The constructor only forwards the
 * binding arguments to ViewDataBinding and stores each view; setOfferPreview is left to
 * subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.OfferPreview;

public abstract class OfferPreviewBinding extends ViewDataBinding {

    @Nullable
    protected OfferPreview offerPreview;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final MaterialCardView cardView;

    public abstract void setOfferPreview(@Nullable OfferPreview offerPreview);

    protected OfferPreviewBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , TextView titleView, TextView subtitleView, ConstraintLayout contentLayout, TextView detailView
        , FrameLayout imageContainer, TextView actionView, MaterialCardView cardView
        ) {
        // The views arrive already resolved, since the constructor does no lookup. Whoever calls
        // it must pass them in parameter order, because each one is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.contentLayout = contentLayout;
        this.detailView = detailView;
        this.imageContainer = imageContainer;
        this.actionView = actionView;
        this.cardView = cardView;
    }

    /** The bound variable, as the generated binding gives it. */
    public OfferPreview getOfferPreview() {
        return offerPreview;
    }
}
