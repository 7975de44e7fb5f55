/*
 * Binds a SpotlightOffer card: a title, merchant icon, subtitle and price taken from the offer,
 * plus three included sub-bindings that each receive a TextViewDecoration. Each of the four
 * setters sets one dirty bit (offer 0x8, secondary 0x10, primary 0x20, tertiary 0x40), and
 * invalidateAll sets 0x80. A whole-binding change in one of the three sub-bindings sets 0x1, 0x2
 * or 0x4. executeBindings copies and clears these bits under the lock and refreshes only the views
 * whose masks match. It then always runs the sub-bindings' own pending bindings.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.AppColors;
import app.BindingIds;
import app.LayoutIds;
import app.ViewIds;
import androidx.appcompat.content.res.AppCompatResources;
import decoration.TextViewDecoration;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.MerchantPreview;
import com.fenrevio.eltetra.model.OfferPreview;
import com.fenrevio.eltetra.model.SpotlightOffer;

public class SpotlightOfferBindingImpl extends SpotlightOfferBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // All three included layouts sit inside root slot 0 and take slots 5, 6 and 7; the card
        // view, found by id, takes slot 8, for nine slots in all.
        sIncludes.setIncludes(0,
            new String[]{"savings_tag", "savings_tag", "savings_tag"},
            new int[]{5, 6, 7},
            new int[]{LayoutIds.savingsTag, LayoutIds.savingsTag, LayoutIds.savingsTag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.offerCard, 8);
    }

    public SpotlightOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SpotlightOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves one observed-field slot for each of the three sub-bindings that
        // onFieldChange handles.
        super(bindingComponent, root, 3
            , (TextView) bindings[3]
            , (TitleBaseBinding) bindings[6]
            , (MaterialCardView) bindings[8]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TitleBaseBinding) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TitleBaseBinding) bindings[7]
            );
        this.titleView.setTag(null);
        // Each sub-binding is attached as a child, so its rebind requests go through this card.
        setContainedBinding(this.firstCard);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setContainedBinding(this.secondCard);
        this.container.setTag(null);
        this.priceView.setTag(null);
        setContainedBinding(this.thirdCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // All three sub-bindings are invalidated along with the card, so a full refresh reaches
        // every included layout.
        secondCard.invalidateAll();
        firstCard.invalidateAll();
        thirdCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card counts as pending if any sub-binding is pending, checked in the order second,
        // first, third.
        if (secondCard.hasPendingBindings()) {
            return true;
        }
        if (firstCard.hasPendingBindings()) {
            return true;
        }
        if (thirdCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A known id given a non-null value of the wrong type throws
        // ClassCastException at the cast.
        if (BindingIds.offer == variableId) {
            setOffer((SpotlightOffer) variable);
        }
        else if (BindingIds.secondaryImage == variableId) {
            setSecondaryImage((TextViewDecoration) variable);
        }
        else if (BindingIds.primaryImage == variableId) {
            setPrimaryImage((TextViewDecoration) variable);
        }
        else if (BindingIds.tertiaryImage == variableId) {
            setTertiaryImage((TextViewDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable SpotlightOffer offer) {
        this.offer = offer;
        synchronized(this) {
            // OR keeps other pending bits. Setting the offer twice before a pass still leaves a
            // single 0x8, so the views are updated once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.offer);
        super.requestRebind();
    }
    @Override
    public void setSecondaryImage(@Nullable TextViewDecoration secondaryImage) {
        this.secondaryImage = secondaryImage;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.secondaryImage);
        super.requestRebind();
    }
    @Override
    public void setPrimaryImage(@Nullable TextViewDecoration primaryImage) {
        this.primaryImage = primaryImage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.primaryImage);
        super.requestRebind();
    }
    @Override
    public void setTertiaryImage(@Nullable TextViewDecoration tertiaryImage) {
        this.tertiaryImage = tertiaryImage;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.tertiaryImage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 go to the first, second and third card handlers, which set bits
        // 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCard((TitleBaseBinding) object, fieldId);
            case 1 :
                return onChangeSecondCard((TitleBaseBinding) object, fieldId);
            case 2 :
                return onChangeThirdCard((TitleBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCard(TitleBaseBinding FirstCard, int fieldId) {
        // Only a whole-binding change (BindingIds._all) marks the card dirty. Any other field id is
        // reported as not handled.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondCard(TitleBaseBinding SecondCard, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdCard(TitleBaseBinding ThirdCard, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing under the lock means a setter called during the pass
        // marks bits for the next pass and is not wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpotlightOffer offer = this.offer;
        TextViewDecoration secondaryImage = this.secondaryImage;
        java.lang.String offerOfferMerchantPreviewDynamicLogoUrl = null;
        boolean hasSecondaryImage = false;
        TextViewDecoration tertiaryImage = this.tertiaryImage;
        OfferPreview offerOffer = null;
        java.lang.String offerTitle = null;
        MerchantPreview offerOfferMerchantPreview = null;
        java.lang.String offerOfferAnchorText = null;
        TextViewDecoration primaryImage = this.primaryImage;
        java.lang.String offerOfferMerchantPreviewLogoUrl = null;
        int secondaryImageVisibility = 0;
        java.lang.String offerOfferDisplayTitle = null;

        // Mask 0x88 is an offer change or a full invalidate. A sub-binding-only change, say flags
        // 0x2, matches none of the masks, so only the sub-binding passes at the end run.
        if ((dirtyFlags & 0x88L) != 0) {


                // Each level of the offer is read only when the level above is non-null, so a null
                // at any level leaves the deeper strings null instead of throwing. Example: an
                // offer whose inner offer is null still gives the price its title, but the title,
                // subtitle and both icon URLs are null.
                if (offer != null) {
                    // read offer.offer
                    offerOffer = offer.getOffer();
                    // read offer.title
                    offerTitle = offer.getTitle();
                }


                if (offerOffer != null) {
                    // read offer.offer.merchantPreview
                    offerOfferMerchantPreview = offerOffer.getMerchantPreview();
                    // read offer.offer.displayTitle
                    offerOfferDisplayTitle = offerOffer.getDisplayTitle();
                    // read offer.offer.anchorText
                    offerOfferAnchorText = offerOffer.getAnchorText();
                }


                if (offerOfferMerchantPreview != null) {
                    // read offer.offer.merchantPreview.dynamicLogoUrl
                    offerOfferMerchantPreviewDynamicLogoUrl = offerOfferMerchantPreview.getDynamicLogoUrl();
                    // read offer.offer.merchantPreview.logoUrl
                    offerOfferMerchantPreviewLogoUrl = offerOfferMerchantPreview.getLogoUrl();
                }
        }
        // Mask 0x90 is a secondaryImage change or a full invalidate.
        if ((dirtyFlags & 0x90L) != 0) {

                // read secondaryImage != null
                hasSecondaryImage = (secondaryImage) != (null);
            if((dirtyFlags & 0x90L) != 0) {
                if(hasSecondaryImage) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }


                // read secondaryImage != null ? View.VISIBLE : View.GONE
                secondaryImageVisibility = ((hasSecondaryImage) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x88L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, offerOfferAnchorText);
                // The icon gets the merchant's dynamic logo URL and plain logo URL, with the
                // placeholder drawable resolved from the icon's context and passed in two argument
                // positions.
                ImageLoadingAdapters.loadSizedImage(this.iconView, offerOfferMerchantPreviewDynamicLogoUrl, offerOfferMerchantPreviewLogoUrl, AppCompatResources.getDrawable(iconView.getContext(), AppColors.placeholder), null, AppCompatResources.getDrawable(iconView.getContext(), AppColors.placeholder), 0.0F, null, null, null);
                TextViewBindingAdapter.setText(this.subtitleView, offerOfferDisplayTitle);
                TextViewBindingAdapter.setText(this.priceView, offerTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                // The first card is driven by secondaryImage: both its root visibility and its
                // title model follow that value.
                this.firstCard.getRoot().setVisibility(secondaryImageVisibility);
                this.firstCard.setTitleModel(secondaryImage);
        }
        // Mask 0xa0 fires for a primaryImage change or a full invalidate; for example 0x20 & 0xa0
        // = 0x20.
        if ((dirtyFlags & 0xa0L) != 0) {

                this.secondCard.setTitleModel(primaryImage);
        }
        // Mask 0xc0 pairs the tertiaryImage bit 0x40 with the invalidate bit.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.thirdCard.setTitleModel(tertiaryImage);
        }
        // These calls run outside every mask, so each sub-binding applies its pending changes
        // during this pass, including a title model set just above.
        executeBindingsOn(secondCard);
        executeBindingsOn(firstCard);
        executeBindingsOn(thirdCard);
    }
}
