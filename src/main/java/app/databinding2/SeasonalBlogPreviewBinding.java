/*
 * Binds a BlogPreview to a card that shows its title, overline and image, and pushes a separator
 * color into an included IntegerBinding. setPreview marks bit 0x2, invalidateAll marks 0x4 and a
 * separator value change marks 0x1. executeBindings takes a snapshot of the bits and clears them,
 * rewrites the preview views when 0x2 or 0x4 is set, and resolves the color only when 0x4 is set.
 * Every pass ends by flushing the separator's bindings, and full refreshes and pending checks
 * reach the separator too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrevio.eltetra.model.BlogPreview;

import app.BindingIds;
import app.ColorResources;
import app.LayoutIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SeasonalBlogPreviewBinding extends BlogPreviewBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Uses six slots, with the root ConstraintLayout in slot 1 including the separator layout
        // at slot 5. sViewsWithIds is null, so every view is found by its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"separator"},
            new int[] {5},
            new int[] {LayoutIds.separator});
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1;

    public SeasonalBlogPreviewBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The preview is bound under BindingIds.item. Any other id is refused with false, and a
        // value that is not a BlogPreview fails the cast.
        if (BindingIds.item == variableId) {
            setPreview((BlogPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreview(@Nullable BlogPreview Preview) {
        this.mPreview = Preview;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are notified under BindingIds.item, the id setVariable maps to the preview.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets a fresh bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BlogPreview preview = mPreview;

        int PreviewImageViewsINVISIBLEViewsVISIBLE = 0;
        java.lang.String PreviewTitle = null;
        java.lang.String PreviewOverline = null;
        int getColorSeparatorColor = 0;
        java.lang.String PreviewImage = null;
        boolean PreviewImageNull = false;

        // A null preview leaves the title, overline and image URL null, so both texts are cleared
        // and the image becomes INVISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
        
                    // read item.title
                        if (preview != null) {
                            PreviewTitle = preview.getTitle();
                        }
            }
            if ((dirtyFlags & 0x6L) != 0) {
        
                    // read item.overline
                        if (preview != null) {
                            PreviewOverline = preview.getOverline();
                        }
            }
            // INVISIBLE rather than GONE keeps the image's space in the layout when there is no
            // URL. A null imageUrl gives INVISIBLE, and any non-null URL gives VISIBLE.
            if ((dirtyFlags & 0x6L) != 0) {
        
                    // read item.imageUrl
                        if (preview != null) {
                            PreviewImage = preview.getImageUrl();
                        }
            
                    // read item.imageUrl == null
                        PreviewImageNull = (PreviewImage) == (null);
                if((dirtyFlags & 0x6L) != 0) {
                    if(PreviewImageNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                        // read item.imageUrl == null ? View.INVISIBLE : View.VISIBLE
                    PreviewImageViewsINVISIBLEViewsVISIBLE = ((PreviewImageNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
            // The separator color is resolved through the root view only on a full refresh,
            // because setPreview sets 0x2.
            if ((dirtyFlags & 0x4L) != 0) {
        
                    // read @color/separatorColor
                    getColorSeparatorColor = getColorFromResource(getRoot(), ColorResources.separatorColor);
            }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, PreviewTitle);
            // Visibility is set before the load, and the loader still receives the URL when it is
            // null.
            this.image.setVisibility(PreviewImageViewsINVISIBLEViewsVISIBLE);
            // Only the URL argument of loadSizedImage is filled, and no placeholder drawable is
            // passed.
            ImageLoadingAdapters.loadSizedImage(this.image, null, PreviewImage, null, null, null, 0.0f, null, null, null);
            TextViewBindingAdapter.setText(this.overline, PreviewOverline);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Hands the resolved color to the included separator binding, whose own pass applies
            // it.
            this.separator.setValue(getColorSeparatorColor);
        }
        // Runs on every pass, so the separator is flushed even when no bit of this binding
        // matched.
        executeBindingsOn(separator);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the separator also counts as pending for this binding.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 preview mask and the 0x4 color check, so the next pass
            // rewrites everything.
            dirtyFlags = 0x4L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the separator, which matches the field count of 1 passed to the
        // superclass.
        switch (localFieldId) {
        case 0 :
            return onChangeSeparator((app.databinding2.IntegerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(app.databinding2.IntegerBinding Separator, int fieldId) {
        // Only the separator's value id marks 0x1. That bit is outside the 0x6 and 0x4 masks, so a
        // pass caused by it alone only flushes the separator.
        if (fieldId == BindingIds.value) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private SeasonalBlogPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card at the root, 1 the inner ConstraintLayout, 2 the image, 3 the
        // overline, 4 the title and 5 the separator binding.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (app.databinding2.IntegerBinding) bindings[5]
            );
        this.title.setTag(null);
        this.root.setTag(null);
        this.image.setTag(null);
        this.overline.setTag(null);
        this.card.setTag(null);
        // The separator is an included binding, so it is registered as a child instead of having a
        // tag cleared.
        setContainedBinding(this.separator);
        setRootTag(root);
        // Starts with a full refresh so the first pass fills the texts, the image and the
        // separator color.
        invalidateAll();
    }

}
