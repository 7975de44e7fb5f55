/*
 * Declares the views and the BlogPreview variable of a blog preview card, and leaves setPreview
 * and the binding logic to a subclass such as SeasonalBlogPreviewBinding. The subclass constructor
 * passes in the mapped views, which are kept as public final fields. setPreview stores the preview
 * in mPreview before rebinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenrevio.eltetra.model.BlogPreview;

public abstract class BlogPreviewBaseBinding extends ViewDataBinding {

    /**
     * The order of the parameters fixes which mapped view becomes which field. separator is the
     * binding of an included layout, not a plain view.
     */
    protected BlogPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, 
        @NonNull android.widget.TextView title, @NonNull androidx.constraintlayout.widget.ConstraintLayout root, 
        @NonNull android.widget.ImageView image, @NonNull android.widget.TextView overline, 
        @NonNull com.google.android.material.card.MaterialCardView card, @NonNull app.databinding2.IntegerBinding separator
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.root = root;
        this.image = image;
        this.overline = overline;
        this.card = card;
        this.separator = separator;


    }

    // fields
    public final android.widget.TextView title;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.ImageView image;
    public final android.widget.TextView overline;
    public final com.google.android.material.card.MaterialCardView card;
    public final app.databinding2.IntegerBinding separator;
    // variables
    protected BlogPreview mPreview;

    // methods
    public abstract void setPreview(@Nullable BlogPreview Preview);

    /** The bound variable, as the generated binding gives it. */
    public BlogPreview getPreview() {
        // Returns whatever setPreview last stored, which may be null.
        return mPreview;
    }
}
