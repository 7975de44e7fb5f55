/*
 * Concrete expandable image binding. setTitle and setImageRequest each store their value, set a
 * dirty bit and request a rebind; executeBindings then reloads the thumbnail through
 * ImageLoadingAdapters.loadImage using both current values. The bit mask is shared state, read and
 * cleared under synchronized(this), so changes made between passes collapse into one load per
 * pass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding2.ImageLoadingAdapters;

import com.zenviren.fenrevio.R;

import com.bumptech.glide.request.RequestListener;

public class ExpandableImageItemBinding extends ExpandableImageBinding  {

    @Nullable
    private static final IncludedLayouts bindingsHolder = null;

    /**
     * The frame and expand button are found by view id into slots 2 and 3; slots 0 and 1 (expand
     * layout and thumbnail) come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        sparseViewIds.put(R.id.frame, 2);
        sparseViewIds.put(R.id.btn_expand, 3);
    }

    /**
     * Bits: 0x1 image request, 0x2 title, 0x4 full invalidate; -1 keeps the binding pending until
     * the first pass.
     */
    private long dirtyFlags = -1;

    public ExpandableImageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, bindingsHolder, sparseViewIds));
    }
    private ExpandableImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.thumbnailImage.setTag(null);
        this.expandLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setTitle((String) variable);
        }
        else if (36 == variableId) {
            setImageRequest((RequestListener<Drawable>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.titleValue = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Property-change listeners on this binding receive id 26 before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setImageRequest(@Nullable RequestListener<Drawable> imageRequest) {
        this.imageRequest = imageRequest;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestListener<Drawable> imageRequest = this.imageRequest;
        String titleValue = this.titleValue;

        // Any of the three bits triggers one combined load; for example, setTitle alone leaves
        // 0x2, 0x2 & 0x7 = 2, so the image reloads with the new title and the unchanged listener.
        if ((dirtyFlags & 0x7L) != 0) {

            // The title string goes in as loadImage's second argument and the listener as its
            // last; the four middle arguments are passed as null.
            ImageLoadingAdapters.loadImage(this.thumbnailImage, titleValue, null, null, null, null, imageRequest);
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

    @Override
    public void invalidateAll() {
        // 0x4 lies outside both setter bits, so it forces a load even when neither value has
        // changed.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
