/*
 * Base binding for a blog preview card. It holds the five views of the card and the bound
 * BlogPreview, and a subclass supplies the setter that stores the preview and schedules a rebind.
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

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.BlogPreview;

public abstract class BlogPreviewBinding extends ViewDataBinding {
    // fields
    @Bindable
    protected BlogPreview blogPreview;

    // views
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * The views arrive in the order title, container, image, date, card, which is not the field
     * order, so a subclass must pass them in exactly this sequence. The component, root and
     * observed-field count go straight to ViewDataBinding.
     */
    protected BlogPreviewBinding(Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull TextView titleView, @NonNull ConstraintLayout container, @NonNull ImageView imageView, @NonNull TextView dateView, @NonNull MaterialCardView card) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.imageView = imageView;
        this.dateView = dateView;
        this.card = card;
    }

    public abstract void setBlogPreview(@Nullable BlogPreview blogPreview);

    /** The bound variable, as the generated binding gives it. */
    public BlogPreview getBlogPreview() {
        return blogPreview;
    }
}
