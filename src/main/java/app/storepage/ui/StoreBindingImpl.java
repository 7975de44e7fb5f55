/*
 * Implements the store page binding. Static tables tell mapBindings how to fill a 22-slot array
 * with the layout's views and its four included bindings, and the constructor hands those slots to
 * the fields. A 64-bit dirtyFlags mask records what must be reapplied; setters and child-change
 * callbacks set bits and request a rebind. executeBindings snapshots and clears the mask under the
 * lock, reloads the logo and titles only when their bits are set, and disables pager swiping on
 * the initial pass. It then runs the included children's bindings.
 */
package app.storepage.ui;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.bannerads.StoreViewModel;
import app.databinding2.ImageButtonRowBinding;
import app.databinding2.ImageLoadingAdapters;
import app.databinding2.MaterialButtonBinding;
import app.BindingIds;
import app.Drawables;
import app.LayoutIds;
import app.ViewIds;

public class StoreBindingImpl extends StoreBinding {

    /**
     * For each parent slot, this table lists the include tags, the slots those includes fill and
     * their layout ids; its size of 22 matches the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(22);
        // Slot 0 is the root CoordinatorLayout; its includes fill slot 11 (tag
        // no_connectivity_view_w_icon), which becomes storeHeader, and slot 12 (tag
        // error_view_w_icon), which becomes noConnectivityView.
        INCLUDES.setIncludes(0, new String[]{"no_connectivity_view_w_icon", "error_view_w_icon"},
                new int[]{11, 12}, new int[]{app.LayoutIds.no_connectivity_view_w_icon, app.LayoutIds.error_view_w_icon});
        // Slot 1 is contentLayout; its include fills slot 9, the headerLoadingSkeleton binding.
        INCLUDES.setIncludes(1, new String[]{"store_header_loading_skeleton"},
                new int[]{9}, new int[]{LayoutIds.store_header_loading_skeleton});
        // Slot 7 is offersContainer; its include fills slot 10, the offersSkeleton binding.
        INCLUDES.setIncludes(7, new String[]{"storepage_offers_loading_skeleton"},
                new int[]{10}, new int[]{LayoutIds.storepage_offers_loading_skeleton});
        // These views are found by id and map to slots 8 and 13 to 21; slots 0 to 7 are located by
        // tag, and the constructor clears those tags afterwards.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.store_header_skeleton, 8);
        VIEW_ID_MAP.put(ViewIds.app_bar_layout, 13);
        VIEW_ID_MAP.put(ViewIds.collapsing_toolbar, 14);
        VIEW_ID_MAP.put(ViewIds.frame_container, 15);
        VIEW_ID_MAP.put(ViewIds.lottie_view, 16);
        VIEW_ID_MAP.put(ViewIds.linear_layout, 17);
        VIEW_ID_MAP.put(ViewIds.card_view, 18);
        VIEW_ID_MAP.put(ViewIds.button, 19);
        VIEW_ID_MAP.put(ViewIds.title_view, 20);
        VIEW_ID_MAP.put(ViewIds.tab_layout, 21);
    }

    // views
    private final LinearLayout loadingContainer;
    /**
     * Binding of the include in slot 10; it is held only in this class, not in StoreBinding.
     */
    private final ShimmerBaseBinding offersSkeleton;

    public StoreBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills the 22-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_ID_MAP));
    }

    private StoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three child ids handled in onFieldChange. Slot 8
        // is wrapped with ShimmerSkeletonBinding.bind only when it was found; otherwise
        // storeHeaderSkeleton stays null.
        super(bindingComponent, root, 3
                , (com.google.android.material.card.MaterialCardView) bindings[18]
                , (app.databinding2.ImageButtonRowBinding) bindings[12]
                , (android.widget.FrameLayout) bindings[15]
                , (com.airbnb.lottie.LottieAnimationView) bindings[16]
                , (com.google.android.material.tabs.TabLayout) bindings[21]
                , bindings[8] != null ? ShimmerSkeletonBinding.bind((android.view.View) bindings[8]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (OfferCardBaseBinding) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[19]
                , (android.widget.FrameLayout) bindings[7]
                , (app.databinding2.MaterialButtonBinding) bindings[11]
                , (android.widget.TextView) bindings[20]
                , (com.google.android.material.appbar.AppBarLayout) bindings[13]
                , (com.fenrevio.core.views.CircleCardImageView) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[17]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
                , (com.fenrevio.core.views.CenteredTitleToolbar) bindings[4]
        );
        // Adopting each included binding as a child makes its rebind requests go to this binding,
        // and its work run inside this binding's executeBindings.
        setContainedBinding(this.noConnectivityView);
        // Tags on slots 0 to 7 served only to locate these views during mapBindings, so each is
        // cleared once the view is held in a field.
        this.contentLayout.setTag(null);
        setContainedBinding(this.headerLoadingSkeleton);
        this.loadingContainer = (android.widget.LinearLayout) bindings[5];
        this.loadingContainer.setTag(null);
        this.offersSkeleton = (ShimmerBaseBinding) bindings[10];
        setContainedBinding(this.offersSkeleton);
        this.offersContainer.setTag(null);
        setContainedBinding(this.storeHeader);
        this.logoImage.setTag(null);
        this.offersPager.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Sets the initial-binding bit 0x20, so the first executeBindings applies every local
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is replaced, not OR-ed, because 0x20 is part of both the logo mask 0x38 and
            // the title mask 0x28 and so already forces everything; the children are then
            // invalidated so that they rebind in the same pass.
            dirtyFlags = 0x20L;
        }
        headerLoadingSkeleton.invalidateAll();
        offersSkeleton.invalidateAll();
        storeHeader.invalidateAll();
        noConnectivityView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local mask is read under the lock; each child's check uses its own state.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLoadingSkeleton.hasPendingBindings()) {
            return true;
        }
        if (offersSkeleton.hasPendingBindings()) {
            return true;
        }
        if (storeHeader.hasPendingBindings()) {
            return true;
        }
        if (noConnectivityView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLoadingSkeleton.setLifecycleOwner(lifecycleOwner);
        offersSkeleton.setLifecycleOwner(lifecycleOwner);
        storeHeader.setLifecycleOwner(lifecycleOwner);
        noConnectivityView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 or 2 selects which child changed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeNoConnectivityView((app.databinding2.ImageButtonRowBinding) object, fieldId);
            case 1:
                return onChangeStoreHeader((app.databinding2.MaterialButtonBinding) object, fieldId);
            case 2:
                return onChangeErrorView((OfferCardBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNoConnectivityView(ImageButtonRowBinding noConnectivityView, int localFieldId) {
        // Only a whole-object change (_all) sets a bit. executeBindings tests just 0x8, 0x10 and
        // 0x20, so bits 0x1, 0x2 and 0x4 serve to mark the binding pending and force a pass that
        // runs the children.
        if (localFieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorView(OfferCardBaseBinding errorView, int localFieldId) {
        if (localFieldId == BindingIds._all) {
            synchronized (this) {
                // Bit 0x4 marks a change in headerLoadingSkeleton, under the same _all rule.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStoreHeader(MaterialButtonBinding storeHeader, int localFieldId) {
        if (localFieldId == BindingIds._all) {
            synchronized (this) {
                // Bit 0x2 marks a change in storeHeader, under the same _all rule.
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than viewState and image, telling the caller that the
        // variable is not part of this layout; a value of the wrong class fails with
        // ClassCastException.
        boolean variableSet = true;
        if (BindingIds.viewState == variableId) {
            setViewState((StoreViewModel.StoreUiModel) variable);
        } else if (BindingIds.image == variableId) {
            setImage((com.bumptech.glide.request.RequestListener<Drawable>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(StoreViewModel.StoreUiModel viewState) {
        this.storeUiModel = viewState;
        synchronized (this) {
            // Bit 0x8 triggers both the logo reload and the title update. The rebind is only
            // requested here, so several setter calls in a row are applied together in one pass.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewState);
        super.requestRebind();
    }

    @Override
    public void setImage(com.bumptech.glide.request.RequestListener<Drawable> image) {
        this.imageRequest = image;
        synchronized (this) {
            // Bit 0x10 is in the logo mask 0x38 but not the title mask 0x28, so a new listener
            // reloads the logo and leaves the titles alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.image);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is snapshotted and cleared under the lock; bits set while binding runs stay
            // in the field for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StoreViewModel.StoreUiModel storeUiModel = this.storeUiModel;
        com.bumptech.glide.request.RequestListener<Drawable> imageRequest = this.imageRequest;
        // 0x08: view state changed, 0x10: image changed, 0x20: initial binding
        long logoDirtyFlags = dirtyFlags & 0x38L;
        String storeUiModelDarkLogoUrl;
        Drawable logoPlaceholder;
        String storeTitle;
        String storeUiModelLogoUrl;
        // Example: after only setImage the mask is 0x10. Since 0x10 & 0x38 is nonzero, the logo
        // URLs and placeholder are computed, but 0x10 & 0x28 is zero, so storeTitle stays null and
        // the title views are not touched.
        if (logoDirtyFlags != 0L) {
            if (storeUiModel != null) {
                storeUiModelDarkLogoUrl = storeUiModel.getDynamicLogoUrl();
                storeUiModelLogoUrl = storeUiModel.getLogoUrl();
            } else {
                storeUiModelDarkLogoUrl = null;
                storeUiModelLogoUrl = null;
            }
            // A null dynamic logo URL, including the case where the model is null, selects
            // no_logo_placeholder; the regular logo URL plays no part in this choice.
            boolean storeUiModelNoLogo = storeUiModelDarkLogoUrl == null;
            if (logoDirtyFlags != 0L) {
                dirtyFlags |= storeUiModelNoLogo ? 0x80L : 0x40L;
            }
            // The placeholder is resolved through the logo view's context on every logo pass, so
            // it follows that context's theme.
            logoPlaceholder = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(),
                    storeUiModelNoLogo ? Drawables.no_logo_placeholder : Drawables.logo_placeholder);
            // The title is read only when the view state changed or on the initial pass; a null
            // model leaves it null.
            if ((dirtyFlags & 0x28L) != 0L && storeUiModel != null) {
                storeTitle = storeUiModel.getTitle();
            } else {
                storeTitle = null;
            }
        } else {
            storeTitle = null;
            storeUiModelLogoUrl = null;
            storeUiModelDarkLogoUrl = null;
            logoPlaceholder = null;
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            // The adapter receives the dynamic URL before the regular one, a null third argument,
            // the chosen placeholder and the current listener.
            ImageLoadingAdapters.loadCircleImage(this.logoImage, storeUiModelDarkLogoUrl, storeUiModelLogoUrl, null,
                    logoPlaceholder, imageRequest);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // This runs only on a pass with bit 0x20 set, so if swiping is enabled elsewhere
            // later, it stays enabled until invalidateAll runs again.
            this.offersPager.setUserInputEnabled(false);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // The same string goes to the header text and the toolbar, so the two stay in step; a
            // null model gives both a null title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, storeTitle);
            this.toolbar.setTitle(storeTitle);
        }
        // Children are bound after the local views, so that the whole tree is current when this
        // method returns.
        executeBindingsOn(headerLoadingSkeleton);
        executeBindingsOn(offersSkeleton);
        executeBindingsOn(storeHeader);
        executeBindingsOn(noConnectivityView);
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
}
