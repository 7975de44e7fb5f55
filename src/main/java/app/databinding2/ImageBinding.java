/*
 * Binds a title row that has an icon, a start drawable on the title text and a badge image. Each
 * of the four setters stores its value, sets one dirty bit (text 0x1, image drawable 0x2, icon
 * 0x4, badge 0x8) and requests a rebind; invalidateAll sets 0x10. executeBindings then updates
 * only the views whose own bit, or the invalidate bit, is set.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BindingIds;

public class ImageBinding extends ImageTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final ImageView badgeView;

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    static {
        // There are no includes and no id lookups, so the four views are mapped by position into
        // slots 0 to 3.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView = (ImageView) bindings[3];
        this.badgeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the starting -1 with the invalidate bit alone, and every
                // mask in executeBindings includes that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is cast to its setter's type, so a non-null value of the wrong type throws
        // ClassCastException. Unknown ids return false.
        if (BindingIds.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BindingIds.imageDrawable == variableId) {
            setImageDrawable((Drawable) variable);
        }
        else if (BindingIds.iconDrawable == variableId) {
            setIconDrawable((Drawable) variable);
        }
        else if (BindingIds.badgeDrawable == variableId) {
            setBadgeDrawable((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.text);
        super.requestRebind();
    }
    /**
     * Stores the drawable for the start of the title and sets bit 0x2, which only the 0x12 block
     * reads.
     */
    public void setImageDrawable(@Nullable Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.imageDrawable);
        super.requestRebind();
    }
    @Override
    public void setIconDrawable(@Nullable Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.iconDrawable);
        super.requestRebind();
    }
    @Override
    public void setBadgeDrawable(@Nullable Drawable badgeDrawable) {
        this.badgeDrawable = badgeDrawable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.badgeDrawable);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one snapshot of the
        // variables.
        java.lang.String text = this.text;
        Drawable imageDrawable = this.imageDrawable;
        Drawable iconDrawable = this.iconDrawable;
        Drawable badgeDrawable = this.badgeDrawable;
        int iconVisibility = 0;
        boolean iconDrawableNull = false;

        // Mask 0x14 covers an icon change or a full invalidate.
        if ((dirtyFlags & 0x14L) != 0) {

                // read iconDrawable == null
                iconDrawableNull = (iconDrawable) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(iconDrawableNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }


                // read iconDrawable == null ? View.GONE : View.VISIBLE
                iconVisibility = ((iconDrawableNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x14L) != 0) {

                // The icon, not imageDrawable, fills imageView; imageDrawable is placed as the
                // title's start drawable below.
                ImageViewBindingAdapter.setImageDrawable(this.imageView, iconDrawable);
                this.imageView.setVisibility(iconVisibility);
        }
        // A badge-only change stays local: after just setBadgeDrawable the flags are 0x8, which
        // matches 0x18 here and no other block.
        if ((dirtyFlags & 0x18L) != 0) {

                ImageViewBindingAdapter.setImageDrawable(this.badgeView, badgeDrawable);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                TextViewBindingAdapter.setDrawableStart(this.titleView, imageDrawable);
        }
        // The text is applied last, after the start drawable, whenever 0x1 or 0x10 is set.
        if ((dirtyFlags & 0x11L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
