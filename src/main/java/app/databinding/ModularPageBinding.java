/*
 * Binds a modular page with a collapsing toolbar, hero image, title text, loading skeletons and
 * error views, driven by three strings and a Glide request listener. Each setter stores its value,
 * sets one dirty bit and schedules a rebind, while invalidateAll sets bit 0x100 and cascades to
 * the four included bindings. Changes reported by the included bindings set bits 0x1 to 0x8
 * through onFieldChange. executeBindings takes and clears the flags, updates only the views whose
 * mask intersects them, and then executes each included binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageLoadingAdapters;
import app.databinding2.MaterialButtonBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ModularPageBinding extends ModularPageFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        // There are fourteen slots. The include parents are slot 1 (header skeleton into 6), slot
        // 4 (blocks skeleton into 7) and slot 5 (error and no-connectivity views into 8 and 9);
        // slots 10 to 13 are found by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(1, 
            new String[] {"modular_page_header_loading_skeleton"},
            new int[] {6},
            new int[] {com.zenviren.fenrevio.R.layout.modular_page_header_loading_skeleton});
        INCLUDES.setIncludes(4, 
            new String[] {"modular_page_blocks_loading_skeleton"},
            new int[] {7},
            new int[] {com.zenviren.fenrevio.R.layout.modular_page_blocks_loading_skeleton});
        INCLUDES.setIncludes(5, 
            new String[] {"error_view_w_icon", "no_connectivity_view_w_icon"},
            new int[] {8, 9},
            new int[] {com.zenviren.fenrevio.R.layout.error_view_w_icon, com.zenviren.fenrevio.R.layout.no_connectivity_view_w_icon});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.zenviren.fenrevio.R.id.appbar_layout, 10);
        VIEW_IDS.put(com.zenviren.fenrevio.R.id.toolbar, 11);
        VIEW_IDS.put(com.zenviren.fenrevio.R.id.error_states, 12);
        VIEW_IDS.put(com.zenviren.fenrevio.R.id.recycler_view, 13);
    }

    /**
     * Bit map: 0x1 to 0x8 are included binding changes, 0x10 subtitle, 0x20 title, 0x40 footer,
     * 0x80 icon and 0x100 full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout errorContainer;

    public ModularPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEW_IDS));
    }
    private ModularPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // A local field count of 4 matches the four slots handled in onFieldChange. The arguments
        // follow the parent constructor's order rather than slot order, so these indices must stay
        // in step with the INCLUDES and VIEW_IDS tables above.
        super(bindingComponent, view, 4, (AppBarLayout) bindings[10], (NestedScrollView) bindings[12], (ImageButtonRowBinding) bindings[8], (ImageView) bindings[2], (ShimmerBindingBase) bindings[6], (LoadingSkeletonBinding) bindings[7], (NestedScrollView) bindings[4], (CoordinatorLayout) bindings[0], (MaterialButtonBinding) bindings[9], (RecyclerView) bindings[13], (Toolbar) bindings[11], (CollapsingToolbarLayout) bindings[1], (TextView) bindings[3]);
        setContainedBinding(includedNoConnectivity);
        this.heroImage.setTag(null);
        setContainedBinding(emptyOffers);
        this.errorContainer = (FrameLayout) bindings[5];
        this.errorContainer.setTag(null);
        setContainedBinding(includedIconSeparator);
        this.contentScroll.setTag(null);
        this.parent.setTag(null);
        setContainedBinding(includedLoadingSkeleton);
        this.toolbarLayout.setTag(null);
        this.titleText.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any pending individual bits, which loses nothing, because
                // 0x100 is part of all three view masks in executeBindings.
                mDirtyFlags = 0x100L;
        }
        emptyOffers.invalidateAll();
        includedIconSeparator.invalidateAll();
        includedNoConnectivity.invalidateAll();
        includedLoadingSkeleton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyOffers.hasPendingBindings()) {
            return true;
        }
        if (includedIconSeparator.hasPendingBindings()) {
            return true;
        }
        if (includedNoConnectivity.hasPendingBindings()) {
            return true;
        }
        if (includedLoadingSkeleton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Four ids are recognised, and 56 routes to setFooter here; any unknown id returns false.
        if (51 == variableId) {
            setSubtitle((String) variable);
        }
        else if (22 == variableId) {
            setTitle((String) variable);
        }
        else if (56 == variableId) {
            setFooter((String) variable);
        }
        else if (19 == variableId) {
            setIcon((com.bumptech.glide.request.RequestListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIcon(@Nullable com.bumptech.glide.request.RequestListener<Drawable> Icon) {
        // The listener is passed to loadImage together with the title, so changing it reloads the
        // hero image.
        this.iconRequest = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        // Stored in title, which executeBindings passes to loadImage for the hero image, not
        // to a text view.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Stored in subtitle, which becomes titleText's text.
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable String Footer) {
        // Stored in footer, which becomes the collapsing toolbar's title.
        this.footer = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 each have a handler; any other slot returns false, meaning no change was
        // recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorState((MaterialButtonBinding) object, fieldId);
            case 1 :
                return onChangeBlocksState((LoadingSkeletonBinding) object, fieldId);
            case 2 :
                return onChangeShimmerState((ShimmerBindingBase) object, fieldId);
            case 3 :
                return onChangeHeaderState((ImageButtonRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. None of the three view masks in
     * executeBindings includes bits 0x1 to 0x8, so these flags only keep hasPendingBindings true
     * until the next executeBindings.
     */
    private boolean onChangeErrorState(MaterialButtonBinding ErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBlocksState(LoadingSkeletonBinding BlocksState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerState(ShimmerBindingBase ShimmerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderState(ImageButtonRowBinding HeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a setter that runs during this
            // pass schedule a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = subtitle;
        // The local names differ from the fields: header holds subtitle, _logFile holds title,
        // page holds footer and img holds the icon listener.
        java.lang.String _logFile = title;
        java.lang.String page = footer;
        com.bumptech.glide.request.RequestListener<Drawable> img = iconRequest;

        // 0x1a0 is 0x100 | 0x80 | 0x20, so the image reloads on a full invalidation, an icon
        // change or a title change. For example, setFooter alone leaves dirtyFlags at 0x40, 0x40 &
        // 0x1a0 is 0, and no reload happens.
        if ((dirtyFlags & 0x1a0L) != 0) {
            ImageLoadingAdapters.loadImage(this.heroImage, _logFile, null, null, null, null, img);
        }
        // 0x140 is 0x100 | 0x40, so the toolbar title updates on a footer change or a full
        // invalidation.
        if ((dirtyFlags & 0x140L) != 0) {
            this.toolbarLayout.setTitle(page);
        }
        // 0x110 is 0x100 | 0x10, so titleText updates on a subtitle change or a full invalidation.
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, header);
        }
        // Included bindings are executed after the page's own views, always in this fixed order.
        ViewDataBinding.executeBindingsOn(emptyOffers);
        ViewDataBinding.executeBindingsOn(includedIconSeparator);
        ViewDataBinding.executeBindingsOn(includedNoConnectivity);
        ViewDataBinding.executeBindingsOn(includedLoadingSkeleton);
    }
}
