/*
 * Binds an offer preview model to a card: anchor text, display title, a redemption label built
 * from the redemptions list, and a plain and a dynamic merchant logo, with an included
 * sponsored-tag layout bound in the same pass. setOfferPreview sets bit 0x1 and invalidateAll sets
 * 0x2; either one refreshes every model-driven view, while the distance line is written only on
 * 0x2. Model fields are read null-safely, and null texts become empty strings before they are set.
 * Pending checks and invalidation both reach the included child binding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenrevio.eltetra.model.MerchantPreview;
import com.fenrevio.eltetra.model.OfferRedemptionNavigation;

import java.util.List;

import app.offer.OfferRedemptionLabel;

public class OfferPreviewBindingImpl extends OfferPreviewBinding {

    /**
     * Ten slots: the sponsored_tag layout is included in the root (slot 0) as slot 7, and two
     * id-mapped layouts take slots 8 and 9.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        includes.setIncludes(
            0,new String[] { "sponsored_tag"},new int[] { 7},new int[] { app.LayoutIds.sponsored_tag});    viewIdMap.put(app.ViewIds.content_layout, 8);
        viewIdMap.put(app.ViewIds.frame_layout, 9);
    }
    private final SponsoredTagBinding sponsoredTag;
    private final android.widget.ImageView logoView;
    private final android.widget.ImageView dynamicLogoView;

    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.BindingIds.item == variableId) {
            setOfferPreview((com.fenrevio.eltetra.model.OfferPreview) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOfferPreview(com.fenrevio.eltetra.model.OfferPreview OfferPreview) {
        this.offerPreview = OfferPreview;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so setters called mid-pass mark a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.fenrevio.eltetra.model.OfferPreview offerPreview = this.offerPreview;
        // 0x3 merges the preview bit with the invalidateAll bit, and all model-driven values
        // depend on it.
        long dirtyOfferPreview = dirtyFlags & 0x3L;
        String anchorTextOrEmpty = null;
        String offerPreviewAnchorText;
        String offerPreviewDisplayTitle;
        boolean anchorTextIsNull;
        boolean displayTitleIsNull;
        String offerPreviewMerchantPreviewDynamicLogoUrl;
        int logoVisibility;
        String redemptionLabel;
        int dynamicLogoVisibility;
        String offerPreviewMerchantPreviewLogoUrl;

        if (dirtyOfferPreview != 0) {
            MerchantPreview offerPreviewMerchantPreview;
            List<OfferRedemptionNavigation> offerPreviewRedemptions;

                // All four reads need a non-null preview. A null preview leaves them null, which
                // later yields empty texts and the plain logo.
                if (offerPreview != null) {
                    // read offerPreview.merchantPreview
                    offerPreviewMerchantPreview = offerPreview.getMerchantPreview();
                    // read offerPreview.anchorText
                    offerPreviewAnchorText = offerPreview.getAnchorText();
                    // read offerPreview.redemptions
                    offerPreviewRedemptions = offerPreview.getRedemptions();
                    // read offerPreview.displayTitle
                    offerPreviewDisplayTitle = offerPreview.getDisplayTitle();
                }
                else {
                    offerPreviewDisplayTitle = null;
                    offerPreviewMerchantPreview = null;
                    offerPreviewAnchorText = null;
                    offerPreviewRedemptions = null;
                }

                if (offerPreviewMerchantPreview != null) {
                    // read offerPreview.merchantPreview.dynamicLogoUrl
                    offerPreviewMerchantPreviewDynamicLogoUrl = offerPreviewMerchantPreview.getDynamicLogoUrl();
                    // read offerPreview.merchantPreview.logoUrl
                    offerPreviewMerchantPreviewLogoUrl = offerPreviewMerchantPreview.getLogoUrl();
                }
                else {
                    offerPreviewMerchantPreviewLogoUrl = null;
                    offerPreviewMerchantPreviewDynamicLogoUrl = null;
                }
            anchorTextIsNull = offerPreviewAnchorText == null;
            // Called with the list as read, which is null when the preview is null.
            redemptionLabel = OfferRedemptionLabel.redemptionLabel(offerPreviewRedemptions);
            displayTitleIsNull = offerPreviewDisplayTitle == null;
            if (dirtyOfferPreview != 0) {
                if(anchorTextIsNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(displayTitleIsNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            boolean dynamicLogoUrlIsNull = offerPreviewMerchantPreviewDynamicLogoUrl == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if(dynamicLogoUrlIsNull) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            // A null dynamic logo URL shows logoView and hides dynamicLogoView; a non-null URL
            // does the reverse.
            logoVisibility = dynamicLogoUrlIsNull ? View.VISIBLE : View.GONE;
            dynamicLogoVisibility = dynamicLogoUrlIsNull ? View.GONE : View.VISIBLE;
        }
        else {
            // Not applied: every model-driven write below needs mask 0x3, which this branch has
            // ruled out.
            offerPreviewDisplayTitle = null;
            offerPreviewMerchantPreviewLogoUrl = null;
            offerPreviewAnchorText = null;
            redemptionLabel = null;
            offerPreviewMerchantPreviewDynamicLogoUrl = null;
            logoVisibility = 0;
            dynamicLogoVisibility = 0;
            anchorTextIsNull = false;
            displayTitleIsNull = false;
        }
        long dirtyBindings = 0x3L & dirtyFlags;
        if (dirtyBindings != 0) {
            // Null anchor text and a null display title are replaced with empty strings, so the
            // text views are cleared rather than given null. Example: anchor null and title "Save"
            // set titleView to "" and detailView to "Save".
            anchorTextOrEmpty = anchorTextIsNull ? "" : offerPreviewAnchorText;
            if (displayTitleIsNull) {
                offerPreviewDisplayTitle = "";
            }
        }
        else {
            offerPreviewDisplayTitle = null;
        }

        if (dirtyBindings != 0) {
            // titleView shows the anchor text, detailView the display title, and actionView the
            // redemption label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, anchorTextOrEmpty);
            this.logoView.setVisibility(logoVisibility);
            // Both logos are loaded on every model change, whatever their visibility. The plain
            // view gets only the logo URL, and the dynamic view gets the dynamic URL followed by
            // the logo URL, each with its own placeholder drawable in two argument slots.
            ImageLoadingAdapters.loadSizedImage(this.logoView,null,offerPreviewMerchantPreviewLogoUrl,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoView.getContext(), app.AppColors.logo_placeholder),null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoView.getContext(), app.AppColors.logo_placeholder),0f,null,null,null);
            this.dynamicLogoView.setVisibility(dynamicLogoVisibility);
            ImageLoadingAdapters.loadSizedImage(this.dynamicLogoView,offerPreviewMerchantPreviewDynamicLogoUrl,offerPreviewMerchantPreviewLogoUrl,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dynamicLogoView.getContext(), app.AppColors.dynamic_logo_placeholder),null,androidx.appcompat.content.res.AppCompatResources.getDrawable(this.dynamicLogoView.getContext(), app.AppColors.dynamic_logo_placeholder),0f,null,null,null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, offerPreviewDisplayTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, redemptionLabel);
        }
        // Runs only on invalidateAll's bit 0x2, so subtitleView shows the distance string
        // formatted with a fixed 1.5, and setOfferPreview does not change it.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, this.subtitleView.getResources().getString(app.AppStrings.distance, java.lang.Float.valueOf(1.5f)));
        }
        // Lets the sponsored-tag child apply its pending changes in this same pass.
        executeBindingsOn(sponsoredTag);
    }

    /**
     * Instantiates a new OfferPreviewBindingImpl.
     * @param bindingComponent The binding component for this Binding.
     * @param viewRoot The view which serves as the root element for the
     * layout of which this is the binding.
    */
    public OfferPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View viewRoot) {
        // mapBindings fills ten slots, which the private constructor casts by index.
        this(bindingComponent, viewRoot, ViewDataBinding.mapBindings(bindingComponent, viewRoot, 10, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sponsoredTag.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh reaches its views.
        sponsoredTag.invalidateAll();
        requestRebind();
    }

    private OfferPreviewBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View viewRoot,
            Object [] bindings) {
        super(bindingComponent, viewRoot,
                0

            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[4]
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.FrameLayout) bindings[9]
            ,(android.widget.TextView) bindings[3]
            ,(com.google.android.material.card.MaterialCardView) bindings[0]
            );

        // Clears the binding tags of the views that take expressions; slots 8 and 9 are found by
        // id.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.sponsoredTag = (SponsoredTagBinding) bindings[7];
        // Registers the tag binding as a child, so its rebind requests go through this binding.
        setContainedBinding(this.sponsoredTag);
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.dynamicLogoView = (android.widget.ImageView) bindings[2];
        this.dynamicLogoView.setTag(null);
        this.detailView.setTag(null);
        this.actionView.setTag(null);
        this.cardView.setTag(null);

        setRootTag(viewRoot);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
