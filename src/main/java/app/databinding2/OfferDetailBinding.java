/*
 * Binds a ZmgOfferUiModel to an offer card: price texts, merchant name, title and a lifestyle
 * image, plus a separator color pushed into an included IntegerBinding. setOffer marks bit 0x2,
 * invalidateAll marks 0x4 and a separator value change marks 0x1. executeBindings takes a snapshot
 * of these bits and clears them, refreshes the offer views when 0x2 or 0x4 is set, and resolves
 * the separator color only on 0x4. Each pass ends by flushing the separator's own bindings, and
 * pending checks and full refreshes are forwarded to it as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.ColorResources;
import app.LayoutIds;
import app.ViewIds;
import app.database.di.ZmgOfferUiModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OfferDetailBinding extends OfferDetailBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root ConstraintLayout in slot 1 includes the separator layout, which maps to slot 7.
        // Three views that carry no expressions are found by id into slots 8 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"separator"},
            new int[] {7},
            new int[] {LayoutIds.separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.labelContainer, 8);
        sViewsWithIds.put(ViewIds.captionContainer, 9);
        sViewsWithIds.put(ViewIds.iconImage, 10);
    }

    private long dirtyFlags = -1;

    public OfferDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 11 slots: 0 to 7 come from binding tags and the include, and 8 to 10 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The offer is bound under BindingIds.item, so callers must pass that id.
        if (BindingIds.item == variableId) {
            setOffer((ZmgOfferUiModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOffer(@Nullable ZmgOfferUiModel Offer) {
        this.mOffer = Offer;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are notified under BindingIds.item, the same id that setVariable uses for the
        // offer.
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ZmgOfferUiModel offer = mOffer;

        java.lang.String OfferBoldPriceText = null;
        java.lang.String itemImage = null;
        int OfferStrikethroughPriceTextViewsGONEViewsVISIBLE = 0;
        java.lang.String OfferMerchantName = null;
        boolean OfferStrikethroughPriceTextNull = false;
        java.lang.String OfferStrikethroughPriceText = null;
        java.lang.String itemOfferTitle = null;
        int getColorSeparatorColor = 0;

        // Runs on an offer change or a full refresh. A null offer leaves all five strings null,
        // which clears the texts, hides the badge and passes a null image URL to the loader.
        if ((dirtyFlags & 0x6L) != 0) {

                if (offer != null) {
                    // read item.boldPriceText
                    OfferBoldPriceText = offer.getBoldPriceText();
  
                    // read item.merchantName
                    OfferMerchantName = offer.getMerchantName();
                    // read item.strikethroughPriceText
                    OfferStrikethroughPriceText = offer.getStrikethroughPriceText();
                }


                // read item.strikethroughPriceText == null
                OfferStrikethroughPriceTextNull = (OfferStrikethroughPriceText) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(OfferStrikethroughPriceTextNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read item.strikethroughPriceText == null ? View.GONE : View.VISIBLE
                OfferStrikethroughPriceTextViewsGONEViewsVISIBLE = ((OfferStrikethroughPriceTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                if (offer != null) {
                    // read item.offerTitle
                    itemOfferTitle = offer.getOfferTitle();
  
                    // read item.lifestyleImageUrl
                    itemImage = offer.getLifestyleImageUrl();
                }
        }
            // The separator color is resolved through the root view only on a full refresh,
            // because setOffer sets 0x2, not 0x4.
            if ((dirtyFlags & 0x4L) != 0) {

                    // read @color/separatorColor
                    getColorSeparatorColor = getColorFromResource(getRoot(), ColorResources.separatorColor);
            }
        if ((dirtyFlags & 0x6L) != 0) {

            // The bold price goes into the icon TextView and the strikethrough price into the
            // badge. For example, an offer with a strikethrough price shows the badge VISIBLE with
            // that text, while one without it leaves the badge GONE.
            TextViewBindingAdapter.setText(this.icon, OfferBoldPriceText);
            // Only the third argument of loadSizedImage is filled here, with the lifestyle image
            // URL, and no placeholder is given.
            ImageLoadingAdapters.loadSizedImage(this.image, null, itemImage, null, null, null, 0.0f, null, null, null);
            TextViewBindingAdapter.setText(this.label, OfferMerchantName);
            TextViewBindingAdapter.setText(this.caption, itemOfferTitle);
            TextViewBindingAdapter.setText(this.badge, OfferStrikethroughPriceText);
            this.badge.setVisibility(OfferStrikethroughPriceTextViewsGONEViewsVISIBLE);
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
        // Pending work in the included separator also counts as pending for this binding.
        if (separator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 offer mask and the 0x4 color check, so the next pass
            // rewrites everything, and the separator is refreshed as well.
            dirtyFlags = 0x4L;
        }
        separator.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the separator binding, which matches the count of 1 passed to the
        // superclass.
        switch (localFieldId) {
        case 0 :
            return onChangeSeparator((app.databinding2.IntegerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSeparator(app.databinding2.IntegerBinding Separator, int fieldId) {
        // Only a change to the separator's value id marks bit 0x1. That bit is outside both the
        // 0x6 and 0x4 masks, so a pass caused by it alone writes no view here and only flushes the
        // separator.
        if (fieldId == BindingIds.value) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private OfferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card at the root and 1 the inner ConstraintLayout. Slots 2 to 6 hold the
        // image and texts, 7 the separator binding, and 8 to 10 the views found by id.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (app.databinding2.IntegerBinding) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.icon.setTag(null);
        this.root.setTag(null);
        this.image.setTag(null);
        this.label.setTag(null);
        this.caption.setTag(null);
        // The separator is an included binding, so it is registered as a child instead of having a
        // tag cleared.
        setContainedBinding(this.separator);
        this.badge.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first pass fills every view and resolves the color.
        invalidateAll();
    }

}
