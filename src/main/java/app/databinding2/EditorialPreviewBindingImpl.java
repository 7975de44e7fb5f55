/*
 * Binds an EditorialPreview to a card made of a headline, a date, a preview image and an included
 * footer layout that takes a title and a flag. Setting the preview marks bit 0x2, invalidateAll
 * marks 0x4, and a whole-binding change reported by the footer marks 0x1. executeBindings copies
 * and clears these bits under the lock and refreshes its own views only when 0x2 or 0x4 is set. It
 * then always lets the footer run its own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.AppColors;
import app.BindingIds;
import app.LayoutIds;
import app.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.EditorialPreview;

public class EditorialPreviewBindingImpl extends EditorialPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ImageView previewImageView;

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The footer layout is included inside slot 1, the content layout, and takes slot 5 of the
        // seven-slot array; the image frame, found by id, takes slot 6.
        sIncludes.setIncludes(1,
            new String[]{"editorial_tag"},
            new int[]{5},
            new int[]{LayoutIds.editorialTag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.imageFrame, 6);
    }

    public EditorialPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditorialPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[3]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            , (TitleFlagBinding) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[6]
            );
        this.headlineView.setTag(null);
        this.cardView.setTag(null);
        this.dateView.setTag(null);
        // Attaches the footer as a child, so its rebind requests go through this binding, which
        // then drives it from executeBindings.
        setContainedBinding(this.footerBinding);
        this.contentLayout.setTag(null);
        this.previewImageView = (ImageView) bindings[2];
        this.previewImageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The footer is invalidated too, so a full refresh also redraws the included layout and
        // not just this card's views.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending footer counts as pending for the whole card, even when this binding's own
        // flags are clear.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the preview alone and returns false, so the caller knows the
        // variable is not part of this layout.
        if (BindingIds.editorialPreview == variableId) {
            setEditorialPreview((EditorialPreview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditorialPreview(@Nullable EditorialPreview editorialPreview) {
        this.editorialPreview = editorialPreview;
        synchronized(this) {
            // OR keeps bits already pending. A preview set right after invalidateAll therefore
            // leaves 0x4 and 0x2 set together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.editorialPreview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((TitleFlagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(TitleFlagBinding FooterBinding, int fieldId) {
        // Only a whole-binding change of the footer marks bit 0x1; any other field id is ignored
        // and returns false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the pass sets fresh
        // bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editorialPreviewImageTag = null;
        EditorialPreview editorialPreview = this.editorialPreview;
        java.lang.String editorialPreviewAnchorText = null;
        boolean editorialPreviewImageTagNotNull = false;
        java.lang.String editorialPreviewDate = null;
        java.lang.String editorialPreviewImage = null;

        // Mask 0x6 means the preview was set or the whole binding was invalidated. A footer-only
        // change skips this block: 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null preview every value stays null, so the headline and date are cleared
                // and the footer gets a null title and a false flag.
                if (editorialPreview != null) {
                    // read editorialPreview.imageTag
                    editorialPreviewImageTag = editorialPreview.getImageTag();
                    // read editorialPreview.anchorText
                    editorialPreviewAnchorText = editorialPreview.getAnchorText();
                    // read editorialPreview.date
                    editorialPreviewDate = editorialPreview.getDate();
                    // read editorialPreview.image
                    editorialPreviewImage = editorialPreview.getImage();
                }


                // read editorialPreview.imageTag != null
                editorialPreviewImageTagNotNull = (editorialPreviewImageTag) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                TextViewBindingAdapter.setText(this.headlineView, editorialPreviewAnchorText);
                TextViewBindingAdapter.setText(this.dateView, editorialPreviewDate);
                // The footer title is the image tag, and its flag is true exactly when that tag is
                // non-null.
                this.footerBinding.setTitle(editorialPreviewImageTag);
                this.footerBinding.setHasSavings(editorialPreviewImageTagNotNull);
                // On each pass the placeholder drawable is resolved from the image view's context
                // and passed in two argument positions, together with the image URL.
                ImageLoadingAdapters.loadSizedImage(this.previewImageView, null, editorialPreviewImage, AppCompatResources.getDrawable(previewImageView.getContext(), AppColors.placeholder), null, AppCompatResources.getDrawable(previewImageView.getContext(), AppColors.placeholder), 0.0F, null, null, null);
        }
        // This runs outside the mask, so the footer's own pending changes apply even when this
        // card's views did not change.
        executeBindingsOn(footerBinding);
    }
}
