/*
 * Declares the views of an ad spotlight card (a card, a content layout and two text views) and its
 * one bound variable, an ad placement model. A subclass supplies the setter that stores the model
 * and schedules the rebind that paints these views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ads.DalsaVioViewModel;

import com.google.android.material.card.MaterialCardView;

/**
 * Base of the spotlight card that shows an ad placement: the merchant and the headline in the
 * placement's colors.
 */
public abstract class AdPreviewBaseBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView spotlightCard;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView merchantView;
    @NonNull
    public final TextView headlineView;

    /**
     * Written only through setAdPreview in a subclass. It may be null, and the getter returns it
     * as stored.
     */
    @Bindable
    protected DalsaVioViewModel.AdPlacementUiModel adPreview;

    /**
     * The views arrive already located by the subclass and are kept as final fields for the life
     * of the binding.
     */
    protected AdPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView spotlightCard, ConstraintLayout contentLayout, TextView merchantView,
            TextView headlineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spotlightCard = spotlightCard;
        this.contentLayout = contentLayout;
        this.merchantView = merchantView;
        this.headlineView = headlineView;
    }

    public abstract void setAdPreview(@Nullable DalsaVioViewModel.AdPlacementUiModel adPreview);

    /** The bound variable, as the generated binding gives it. */
    public DalsaVioViewModel.AdPlacementUiModel getAdPreview() {
        return adPreview;
    }
}
