/*
 * Abstract data binding that exposes seven views of an offer grid card, from the GridLayout to the
 * MaterialCardView, and holds one nullable InstoreCollapsedOfferUiModel item. The constructor only
 * forwards the binding arguments to ViewDataBinding and stores each view; setItem is left to
 * subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import offers.InstoreCollapsedOfferUiModel;

public abstract class GridCardBinding extends ViewDataBinding {

    @Nullable
    protected InstoreCollapsedOfferUiModel item;

    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final FrameLayout badgeLayout;
    @NonNull
    public final MaterialCardView cardView;

    public abstract void setItem(@Nullable InstoreCollapsedOfferUiModel item);

    protected GridCardBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , GridLayout gridLayout, TextView titleView, TextView subtitleView, TextView priceView
        , ConstraintLayout footerLayout, FrameLayout badgeLayout, MaterialCardView cardView
        ) {
        // The views arrive already resolved, since the constructor does no lookup. Whoever calls
        // it must pass them in parameter order, because each one is stored as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.footerLayout = footerLayout;
        this.badgeLayout = badgeLayout;
        this.cardView = cardView;
    }

    /** The bound variable, as the generated binding gives it. */
    public offers.InstoreCollapsedOfferUiModel getItem() {
        return item;
    }
}
