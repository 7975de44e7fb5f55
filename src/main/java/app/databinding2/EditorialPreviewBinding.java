/*
 * Declares the view and nested-binding handles for the editorial preview card, plus the preview
 * variable it binds. EditorialPreviewBindingImpl resolves the handles from the inflated layout and
 * passes them once to the constructor. Its setEditorialPreview stores the value and schedules a
 * rebind, and getEditorialPreview only reads the stored field back.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fenrevio.eltetra.model.EditorialPreview;
import com.google.android.material.card.MaterialCardView;

/**
 * Base of the editorial preview card: a headline, a date, an image frame and the editorial tag
 * included as footer, bound to one editorial preview.
 */
public abstract class EditorialPreviewBinding extends ViewDataBinding {
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView dateView;
    /**
     * This is a nested binding, not a View; EditorialPreviewBindingImpl registers it with
     * setContainedBinding so it rebinds along with the card.
     */
    @NonNull
    public final TitleFlagBinding footerBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout imageFrame;

    /**
     * Protected so the subclass setter can write it directly; it stays null until a preview is
     * set.
     */
    @Bindable
    protected EditorialPreview editorialPreview;

    /**
     * localFieldCount is the number of observed fields handed to ViewDataBinding;
     * EditorialPreviewBindingImpl passes 1, for the footer.
     */
    protected EditorialPreviewBinding(Object bindingComponent, View root, int localFieldCount,
            TextView headlineView, MaterialCardView cardView, TextView dateView,
            TitleFlagBinding footerBinding, ConstraintLayout contentLayout, FrameLayout imageFrame) {
        super(bindingComponent, root, localFieldCount);
        this.headlineView = headlineView;
        this.cardView = cardView;
        this.dateView = dateView;
        this.footerBinding = footerBinding;
        this.contentLayout = contentLayout;
        this.imageFrame = imageFrame;
    }

    /**
     * Null is accepted; EditorialPreviewBindingImpl then clears both texts and gives the footer
     * hasSavings false.
     */
    public abstract void setEditorialPreview(@Nullable EditorialPreview editorialPreview);

    /** The bound variable, as the generated binding gives it. */
    public EditorialPreview getEditorialPreview() {
        return editorialPreview;
    }
}
