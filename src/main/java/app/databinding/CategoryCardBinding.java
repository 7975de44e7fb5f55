/*
 * Abstract holder for a category card layout: it keeps final references to the card, circular
 * icon, name text and image views that a subclass hands in, plus the CategoryPreview variable that
 * subclasses bind into those views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.core.views.CircleCardImageView;
import com.fenrevio.eltetra.model.CategoryPreview;

public abstract class CategoryCardBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final CircleCardImageView iconView;
    public final TextView nameText;
    public final ImageView imageView;

    // fields
    protected CategoryPreview mCategory;

    protected CategoryCardBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, CircleCardImageView iconView, TextView nameText, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.nameText = nameText;
        this.imageView = imageView;
    }

    /**
     * A concrete subclass implements this; the abstract base itself never reads mCategory.
     */
    public abstract void setCategory(CategoryPreview category);
}
