/*
 * Binds one CategoryPreview to a card layout: the card's stroke color comes from the category's
 * border color string, the name goes into a text view, and the image URL is loaded both into a
 * circular icon and into a sized image. Setting the category marks dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings copies and clears these bits under the lock, then rebinds all four
 * views when either bit is set.
 */
package app.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.databinding2.ImageLoadingAdapters;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.core.views.CircleCardImageView;
import com.fenrevio.eltetra.model.CategoryPreview;

public class CategoryPreviewBinding extends CategoryCardBinding {
    /**
     * Both tables are null, so there are no included layouts and no views located by id;
     * mapBindings finds all four views by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public CategoryPreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array is indexed as the parent constructor's casts show: 0 card, 1 circular
     * icon, 2 image, 3 name text. Each view's tag is then cleared, and invalidateAll schedules the
     * first full bind.
     */
    private CategoryPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[0], (CircleCardImageView) bindings[1]
                , (TextView) bindings[3], (ImageView) bindings[2]
                );
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.nameText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * The category is stored before bit 0x1 is set, so a rebind that runs after the flag is raised
     * reads the new value; 34 is the same property id that setVariable accepts.
     */
    @Override
    public void setCategory(CategoryPreview Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Any id other than 34 returns false and leaves the binding unchanged; a value of another type
     * fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (34 == variableId) {
            setCategory((CategoryPreview) variableValue);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        java.lang.String name = null;
        int cardBorderColor = 0;
        com.fenrevio.eltetra.model.CategoryPreview category = mCategory;
        java.lang.String categoryCardBorderColor = null;

        // Mask 0x3 covers both the category bit and the full-invalidation bit. With a null
        // category the image URL and name stay null, and the views are bound with those null
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            if (category != null) {
                // read category.imageUrl
                imageUrl = category.getImageUrl();
                // read category.name
                name = category.getName();
                // read category.cardBorderColor
                categoryCardBorderColor = category.getCardBorderColor();
            }
            // read Color.parseColor(category.cardBorderColor)
            cardBorderColor = Color.parseColor(categoryCardBorderColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView.setStrokeColor(cardBorderColor);
            // The same imageUrl feeds both loaders: the circular one into iconView and the sized
            // one into imageView.
            ImageLoadingAdapters.loadCircleImage(this.iconView, null, imageUrl, null, null, null);
            TextViewBindingAdapter.setText(this.nameText, name);
            ImageLoadingAdapters.loadSizedImage(this.imageView, null, imageUrl, null, null, null, 0.0F, null, null, null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
