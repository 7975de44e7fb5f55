/*
 * Binds one BlogPreview model onto a card layout: the model's title and overline go into two text
 * views, and its image URL both sets the image's visibility and is handed to the image loader.
 * setBlogPreview records a dirty bit under the instance lock and asks for a rebind.
 * executeBindings later takes and clears those bits in one step, and redraws the views only when
 * the model bit or the invalidate-all bit is set. The private constructor wires the five mapped
 * views and ends with invalidateAll, so the first pass always binds everything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.BlogPreview;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingIds;
import app.ViewIds;

public class BlogPreviewCardBinding extends BlogPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No layouts are included, and only the content ConstraintLayout is found by ID; it is placed
     * in slot 4.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.blog_preview_content, 4);
    }

    /**
     * Asks mapBindings for five view slots. The private constructor casts slots 0 to 4 to the view
     * types the base constructor expects.
     */
    public BlogPreviewCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Only BindingIds.model is accepted, and its value must be a BlogPreview or null or the cast
     * throws. Any other id returns false, so the caller knows the variable was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            setBlogPreview((BlogPreview) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlogPreview(@Nullable BlogPreview BlogPreview) {
        this.blogPreview = BlogPreview;
        // The flag update is locked because executeBindings reads and clears the same field under
        // this lock. The model field itself is written before the lock is taken.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }

    /**
     * Example: after setBlogPreview(null) the flags are 0x1, and 0x1 & 0x3 is nonzero. Every
     * string stays null, so both texts are cleared and the image becomes INVISIBLE, keeping its
     * space, while the loader still receives a null URL.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together, so a setter that runs during the pass sets fresh
        // bits for the next pass instead of having them cleared.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int imageUrlImageViewVisibilityImageViewGo = 0;
        java.lang.String blogPreviewTitle = null;
        java.lang.String blogPreviewOverline = null;
        java.lang.String blogPreviewImageUrl = null;
        BlogPreview blogPreview1 = blogPreview;
        boolean imageUrlNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if(blogPreview1 != null) {
                // read blogPreview.overline
                blogPreviewOverline = blogPreview1.getOverline();
                // read blogPreview.imageUrl
                blogPreviewImageUrl = blogPreview1.getImageUrl();
                // read blogPreview.title
                blogPreviewTitle = blogPreview1.getTitle();
            }


            imageUrlNull = (blogPreviewImageUrl) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(imageUrlNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            imageUrlImageViewVisibilityImageViewGo = (imageUrlNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, blogPreviewTitle);
            this.imageView.setVisibility(imageUrlImageViewVisibilityImageViewGo);
            ImageLoadingAdapters.loadSizedImage(this.imageView, null, blogPreviewImageUrl, null, null, null, 0f, null, null, null);
            TextViewBindingAdapter.setText(this.dateView, blogPreviewOverline);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Overwrites the flags with 0x2 rather than ORing it in; that bit alone passes the 0x3 test
     * and forces a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // 0x1: blogPreview changed, 0x2: everything invalidated
    private long dirtyFlags = -1;

    private BlogPreviewCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[0]
        );

        this.titleView.setTag(null);
        this.imageView.setTag(null);
        this.dateView.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No observable fields are tracked (the local field count is 0), so field notifications never
     * mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
