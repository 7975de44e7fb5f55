/*
 * Data binding for an offer detail card with four variables (offer, anchorOffer, primaryStatus and
 * secondaryStatus) and two included status bindings handled as local fields 0 and 1. Each setter
 * stores its value and ORs one bit into dirtyFlags. executeBindings takes and clears the mask
 * under the lock and computes display values only for groups whose bits are set. It then writes
 * those values to the views and finally flushes the three included bindings. Bit 0x40 is the
 * full-rebind bit and is part of every group mask, so invalidateAll refreshes every view and the
 * separator color.
 */
package app.storepage.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.BindingIds;
import app.ColorResources;
import app.AppStrings;
import app.LayoutIds;
import app.ViewIds;
import app.databinding2.IntegerBinding;
import app.databinding2.TitleBaseBinding;
import decoration.TextViewDecoration;

import app.offer.OfferRedemptionLabel;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.OfferPreview;
import com.fenrevio.eltetra.model.OfferRedemptionNavigation;

import java.util.List;

public class OfferDetailBinding extends OfferPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout savingsRow;
    // variables
    @NonNull
    private final IntegerBinding savingsTagBinding;
    @NonNull
    private final LinearLayout footerRow;

    // ~ static initialization block ===================================================================================

    static {
        // Eleven slots: 0 is the card root, and 1 and 2 are the rows that hold the includes. Slots
        // 3 to 6 are text views, and 7 and 8 are the two savings_tag includes inside row 2. Slot 9
        // is the separator include inside row 1, and 10 is the content layout found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"separator"}, new int[]{9}, new int[]{LayoutIds.separator});
        sIncludes.setIncludes(2, new String[]{"savings_tag", "savings_tag"}, new int[]{7, 8}, new int[]{LayoutIds.savings_tag, LayoutIds.savings_tag});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.offer_content, 10);
    }

    // ~ constructors/destructors ======================================================================================

    public OfferDetailBinding(
            @NonNull final DataBindingComponent component,
            @NonNull final View root
    ) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    // ~ implementation ================================================================================================
    // Bindings

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Dispatches by variable id to the typed setter. The cast throws ClassCastException if
        // value has the wrong type, and an unknown id returns false without changing anything.
        if (BindingIds.offer == variableId) {
            setOffer((OfferPreview) value);
        } else if (BindingIds.primaryStatus == variableId) {
            setPrimaryStatus((TextViewDecoration) value);
        } else if (BindingIds.anchorOffer == variableId) {
            setAnchorOffer((OfferPreview) value);
        } else if (BindingIds.secondaryStatus == variableId) {
            setSecondaryStatus((TextViewDecoration) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnchorOffer(@Nullable final OfferPreview anchorPreview) {
        this.anchorOffer = anchorPreview;
        synchronized (this) {
            // Bit 0x10 drives only the anchor label group, whose mask is 0x50.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.anchorOffer);
        super.requestRebind();
    }

    @Override
    public void setSecondaryStatus(@Nullable final TextViewDecoration secondaryStatus) {
        this.secondaryStatus = secondaryStatus;
        synchronized (this) {
            // Bit 0x20 drives the secondary status group, whose mask is 0x60.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.secondaryStatus);
        super.requestRebind();
    }

    @Override
    public void setPrimaryStatus(@Nullable final TextViewDecoration primaryStatus) {
        this.primaryStatus = primaryStatus;
        synchronized (this) {
            // Bit 0x8 drives the primary status group, whose mask is 0x48.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.primaryStatus);
        super.requestRebind();
    }

    @Override
    public void setOffer(@Nullable final OfferPreview offer) {
        this.offer = offer;
        synchronized (this) {
            // Bit 0x4 drives the group for the title, anchor text and redemption label, whose mask
            // is 0x44.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.offer);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // data binds
        OfferPreview offer = this.offer;
        TextViewDecoration primaryStatus = this.primaryStatus;
        OfferPreview anchorOffer = this.anchorOffer;
        TextViewDecoration secondaryStatus = this.secondaryStatus;

        String offerTitle = null;
        String offerAnchor = null;
        String offerRedemptionsLabel = null;
        // Example: after setOffer alone the mask is 0x4. Since 0x4 & 0x44 is non-zero, this group
        // runs; since 0x4 & 0x48 is 0, the primary status is left as it is.
        if ((dirtyFlags & 0x44L) != 0) {

            // When offer is null, redemptions, the title and the anchor all stay null, yet the
            // redemption label is still computed from that null list.
            List<OfferRedemptionNavigation> redemptions = null;
            if (offer != null) {
                // read offer.displayTitle
                offerTitle = offer.getDisplayTitle();
                // read offer.anchorText
                offerAnchor = offer.getAnchorText();
                // read offer.redemptions
                redemptions = offer.getRedemptions();
            }
            // read OfferRedemptionLabel.redemptionLabel(offer.redemptions)
            offerRedemptionsLabel = OfferRedemptionLabel.redemptionLabel(redemptions);
        }

        // read primaryStatus != null
        int primaryVis = 0;

        long state;
        if ((state = dirtyFlags & 0x48L) != 0) {

            final boolean has = primaryStatus != null;
            if (state != 0) {

                // Bit 0x400 or 0x200 is ORed only into the local copy of the mask, recording which
                // branch applied; the field itself was already cleared above.
                if (has) {

                    dirtyFlags |= 0x400;
                } else {

                    dirtyFlags |= 0x200;
                }
            }

            // A null primaryStatus gives GONE, so the primary status view takes no space.
            primaryVis = has ? View.VISIBLE : View.GONE;
        }

        String anchorLabelApplied = null;
        // The label is the resource format string applied to the anchor text of anchorOffer, not
        // of offer. It is read through the anchorLabel view's resources.
        if ((dirtyFlags & 0x50L) != 0) {

            // read anchorOffer.anchorText
            String anchorOfferAnchor = null;

            if (anchorOffer != null) {
                // read anchorOffer.anchorText
                anchorOfferAnchor = anchorOffer.getAnchorText();
            }

            // read String.format(anchorLabel.getResources().getString(AppStrings.offer_anchor_label), anchorOffer.anchorText)
            anchorLabelApplied = String.format(anchorLabel.getResources().getString(AppStrings.offer_anchor_label), anchorOfferAnchor);
        }

        // read secondaryStatus != null
        int secondaryVis = 0;

        // Follows the same pattern as the primary status: 0x100 or 0x80 goes into the local copy
        // only, and a null secondaryStatus gives GONE.
        if ((state = dirtyFlags & 0x60) != 0) {

            final boolean has = secondaryStatus != null;
            if (state != 0) {

                if (has) {

                    dirtyFlags |= 0x100;
                } else {

                    dirtyFlags |= 0x80;
                }
            }

            secondaryVis = has ? View.VISIBLE : View.GONE;
        }

        // If data changed/set, update view

        if ((dirtyFlags & 0x44L) != 0) {

            // Views are written only after all values are computed, and each group is guarded by
            // the same mask that was used to compute it.
            TextViewBindingAdapter.setText(this.anchorText, offerAnchor);
            TextViewBindingAdapter.setText(this.titleText, offerTitle);
            TextViewBindingAdapter.setText(this.redemptionText, offerRedemptionsLabel);
        }

        if ((dirtyFlags & 0x50L) != 0) {

            TextViewBindingAdapter.setText(this.anchorLabel, anchorLabelApplied);
        }

        if ((dirtyFlags & 0x60) != 0) {

            // Visibility is set on the include's root, and the same decoration, possibly null, is
            // passed on as its title model.
            this.secondaryStatusView.getRoot().setVisibility(secondaryVis);
            this.secondaryStatusView.setTitleModel(secondaryStatus);
        }

        if ((dirtyFlags & 0x48L) != 0) {

            this.primaryStatusView.getRoot().setVisibility(primaryVis);
            this.primaryStatusView.setTitleModel(primaryStatus);
        }

        if ((dirtyFlags & 0x40) != 0) {

            // Pushes the separator color only on full invalidation.
            this.savingsTagBinding.setValue(ViewDataBinding.getColorFromResource(getRoot(), ColorResources.separator));
        }

        // Flushes the includes after this binding's own views, so their pending changes, including
        // the title models just set, are applied in this pass.
        ViewDataBinding.executeBindingsOn(this.secondaryStatusView);
        ViewDataBinding.executeBindingsOn(this.primaryStatusView);
        ViewDataBinding.executeBindingsOn(this.savingsTagBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding's mask is non-zero or any of the three includes has
        // work.
        if (this.secondaryStatusView.hasPendingBindings()) {
            return true;
        } else if (this.primaryStatusView.hasPendingBindings())

        {
            return true;
        } else if (this.savingsTagBinding.hasPendingBindings())

        {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x40, which every group mask contains, and invalidates each
            // include as well.
            this.dirtyFlags = 0x40L;
        }
        this.secondaryStatusView.invalidateAll();
        this.primaryStatusView.invalidateAll();
        this.savingsTagBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the secondary status include and 1 is the primary one, matching the
        // local field count of 2 passed to the super constructor. Other ids report no change.
        switch (localFieldId) {
            case 0: {
                return onSecondaryChanged((TitleBaseBinding) object, fieldId);
            }
            case 1: {
                return onPrimaryChanged((TitleBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onSecondaryChanged(TitleBaseBinding object, int fieldId) {
        // Only a change to all fields marks bit 0x1, which makes hasPendingBindings report work;
        // other field ids return false.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryChanged(TitleBaseBinding object, int fieldId) {
        // Same as the secondary case, for the primary include, using bit 0x2.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private OfferDetailBinding(
            final DataBindingComponent component,
            @NonNull final View root,
            final Object[] bindings
    ) {
        // Slot 7 becomes secondaryStatusView and slot 8 primaryStatusView. Slots 4, 5, 6 and 3
        // supply anchorText, anchorLabel, titleText and redemptionText.
        super(component, root, 2
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TitleBaseBinding) bindings[7]
                , (TitleBaseBinding) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[0]
                , (LinearLayout) bindings[10]
        );
        // Initialize Fields
        this.anchorText.setTag(null);
        this.anchorLabel.setTag(null);
        // Registers both status includes as contained bindings so their rebind requests pass
        // through this card.
        setContainedBinding(this.secondaryStatusView);
        setContainedBinding(this.primaryStatusView);
        this.savingsRow = (LinearLayout) bindings[1];
        this.savingsRow.setTag(null);
        // The separator include from slot 9 is held as savingsTagBinding.
        this.savingsTagBinding = (IntegerBinding) bindings[9];
        setContainedBinding(this.savingsTagBinding);
        this.footerRow = (LinearLayout) bindings[2];
        this.footerRow.setTag(null);
        this.titleText.setTag(null);
        this.redemptionText.setTag(null);
        this.cardView.setTag(null);
        // Initialize
        setRootTag(root);
        // Schedules the first full bind by setting bit 0x40.
        invalidateAll();
    }
}
