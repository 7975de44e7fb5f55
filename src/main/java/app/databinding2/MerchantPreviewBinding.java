/*
 * Binds an in-store offer model to a grid card: a distance line with an icon, a plain and a
 * dynamic merchant logo, the merchant title and the item subtitle. setItem stores the model and
 * sets bit 0x1, and invalidateAll sets 0x2; when either is set, executeBindings updates every
 * bound view. Values are read through a null-safe chain, so a null item or a null merchant preview
 * yields null texts and URLs rather than an exception. Whether a dynamic logo URL is present
 * decides which of the two logo views is shown.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrevio.eltetra.model.MerchantPreview;

public class MerchantPreviewBinding extends GridCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Gives ids to three layout views that have no binding expressions, placing them in slots 6 to
     * 8 of the nine-slot array.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(app.ViewIds.content_layout, 6);
        viewIdMap.put(app.ViewIds.frame_layout, 7);
        viewIdMap.put(app.ViewIds.grid_layout, 8);
    }
    /**
     * Logo views owned by this class: slot 1 shows the plain logo and slot 2 the dynamic one.
     * After a pass, only one of them is VISIBLE.
     */
    private final android.widget.ImageView logoView;
    private final android.widget.ImageView dynamicLogoView;

    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.BindingIds.item == variableId) {
            setItem((offers.InstoreCollapsedOfferUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(offers.InstoreCollapsedOfferUiModel Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are snapshotted and reset under the lock, so a setter called mid-pass marks a
        // later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        offers.InstoreCollapsedOfferUiModel item = this.item;
        long dirtyItem = dirtyFlags & 0x3L;
        int distanceVisibility = 0;
        String itemSubtitle;
        String itemMerchantPreviewTitle;
        String itemMerchantPreviewDynamicLogoUrl;
        Drawable distanceDrawable;
        int logoVisibility;
        String distanceText;
        int dynamicLogoVisibility;
        String itemMerchantPreviewLogoUrl;

        if (dirtyItem != 0) {
            MerchantPreview itemMerchantPreview;
            Float itemDistanceInMiles;

                // The three getters are read only for a non-null item. Otherwise all three values
                // are null, which hides the distance line below.
                if (item != null) {
                    // read item.merchantPreview
                    itemMerchantPreview = item.getMerchantPreview();
                    // read item.subtitle
                    itemSubtitle = item.getSubtitle();
                    // read item.distanceInMiles
                    itemDistanceInMiles = item.getDistanceInMiles();
                }
                else {
                    itemDistanceInMiles = null;
                    itemMerchantPreview = null;
                    itemSubtitle = null;
                }

                // A null merchant preview leaves the title and both logo URLs null, so logoView is
                // the one made visible.
                if (itemMerchantPreview != null) {
                    // read item.merchantPreview.title
                    itemMerchantPreviewTitle = itemMerchantPreview.getTitle();
                    // read item.merchantPreview.dynamicLogoUrl
                    itemMerchantPreviewDynamicLogoUrl = itemMerchantPreview.getDynamicLogoUrl();
                    // read item.merchantPreview.logoUrl
                    itemMerchantPreviewLogoUrl = itemMerchantPreview.getLogoUrl();
                }
                else {
                    itemMerchantPreviewLogoUrl = null;
                    itemMerchantPreviewTitle = null;
                    itemMerchantPreviewDynamicLogoUrl = null;
                }
            // read item.distanceInMiles == null
            boolean distanceIsNull = itemDistanceInMiles == null;
            // The distance string resource is formatted with the Float whether or not it is null.
            // When it is null, the text is still set but the view is GONE.
            distanceText = this.titleView.getResources().getString(app.AppStrings.distance, itemDistanceInMiles);
            if (dirtyItem != 0) {
                if(distanceIsNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // read item.merchantPreview.dynamicLogoUrl == null
            boolean dynamicLogoUrlIsNull = itemMerchantPreviewDynamicLogoUrl == null;
            // A null distance hides titleView and drops the start drawable; any value shows it
            // with the distance icon. Example: 0.8 miles gives VISIBLE text plus the icon, while
            // null gives GONE.
            int distanceIsNullViewGONEViewVISIBLE = distanceIsNull ? View.GONE : View.VISIBLE;
            distanceDrawable = distanceIsNull ? null : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.titleView.getContext(), app.AppColors.distance_icon);
            if ((dirtyFlags & 0x3L) != 0) {
                if(dynamicLogoUrlIsNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }
            // A null dynamic logo URL shows logoView and hides dynamicLogoView; a non-null URL
            // does the reverse.
            logoVisibility = dynamicLogoUrlIsNull ? View.VISIBLE : View.GONE;
            dynamicLogoVisibility = dynamicLogoUrlIsNull ? View.GONE : View.VISIBLE;
            distanceVisibility = distanceIsNullViewGONEViewVISIBLE;
        }
        else {
            // Not applied: every view write below needs mask 0x3, which this branch has ruled out.
            dynamicLogoVisibility = 0;
            logoVisibility = 0;
            distanceText = null;
            distanceDrawable = null;
            itemSubtitle = null;
            itemMerchantPreviewTitle = null;
            itemMerchantPreviewDynamicLogoUrl = null;
            itemMerchantPreviewLogoUrl = null;
        }

        // All view writes share one mask because every value comes from the single item variable.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.titleView, distanceDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, distanceText);
            this.titleView.setVisibility(distanceVisibility);
            this.logoView.setVisibility(logoVisibility);
            // Both logo views are loaded on every pass, whatever their visibility. The plain view
            // gets no dynamic URL, only the logo URL, with the logo_placeholder drawable in two
            // argument slots.
            ImageLoadingAdapters.loadSizedImage(this.logoView,null,itemMerchantPreviewLogoUrl,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoView.getContext(), app.AppColors.logo_placeholder),null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoView.getContext(), app.AppColors.logo_placeholder),0f,null,null,null);
            this.dynamicLogoView.setVisibility(dynamicLogoVisibility);
            // The dynamic view gets the dynamic URL followed by the plain logo URL, with the
            // dynamic_logo_placeholder drawable in the same two slots.
            ImageLoadingAdapters.loadSizedImage(this.dynamicLogoView,itemMerchantPreviewDynamicLogoUrl,itemMerchantPreviewLogoUrl,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dynamicLogoView.getContext(), app.AppColors.dynamic_logo_placeholder),null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dynamicLogoView.getContext(), app.AppColors.dynamic_logo_placeholder),0f,null,null,null);
            // subtitleView shows the merchant preview title, and priceView shows the item
            // subtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemMerchantPreviewTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemSubtitle);
        }
    }

    /**
     * Instantiates a new MerchantPreviewBinding.
     * @param bindingComponent The binding component for this Binding.
     * @param viewRoot The view which serves as the root element for the
     * layout of which this is the binding.
    */
    public MerchantPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        // mapBindings fills nine slots: the six bound views plus the three id-mapped layouts.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 9, includes, viewIdMap));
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
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private MerchantPreviewBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View viewRoot,
            Object [] bindings) {
        super(bindingComponent, viewRoot,
                0,

                (android.widget.GridLayout) bindings[8]
                ,(android.widget.TextView) bindings[5]
                ,(android.widget.TextView) bindings[3]
                ,(android.widget.TextView) bindings[4]
                ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                ,(android.widget.FrameLayout) bindings[7]
                ,(com.google.android.material.card.MaterialCardView) bindings[0]
                );

                // Clears the binding tags on the views that take expressions; the id-mapped
                // layouts are found by id and are left as they are.
                this.titleView.setTag(null);
                this.logoView = (android.widget.ImageView) bindings[1];
                this.logoView.setTag(null);
                this.dynamicLogoView = (android.widget.ImageView) bindings[2];
                this.dynamicLogoView.setTag(null);
                this.subtitleView.setTag(null);
                this.priceView.setTag(null);
                this.cardView.setTag(null);

                setRootTag(viewRoot);
                invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
