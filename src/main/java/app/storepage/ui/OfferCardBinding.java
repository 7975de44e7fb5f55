/*
 * Data binding for an offer card with one variable, cardState. setCardState stores the model and
 * marks bit 0x1. executeBindings later reads the header, sub-header and image resource IDs from it
 * into the inherited text and image views. Bit 0x2, set by invalidateAll, also pushes the
 * separator color into the included separator binding, which is flushed at the end of every pass.
 * The dirty mask is read and cleared under the object's lock, so a setter and a rebind pass on
 * different threads do not lose bits.
 */
package app.storepage.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BindingIds;
import app.ColorResources;
import app.LayoutIds;
import app.ViewIds;
import app.databinding2.IntegerBinding;

import app.bannerads.StoreViewModel.InstoreDealsNavModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class OfferCardBinding extends CouponCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout contentLayout;
    // variables
    @NonNull
    private final IntegerBinding separatorBinding;

    // ~ static initialization block ===================================================================================

    static {
        // Eight slots: 0 is the card root, 1 the content layout, and 2 to 4 two text views and an
        // image view. Slot 5 is the separator included inside slot 1, and slots 6 and 7 are the
        // views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"separator"}, new int[]{5}, new int[]{LayoutIds.separator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card_content, 6);
        sViewsWithIds.put(ViewIds.action_button, 7);
    }

    // ~ constructors/destructors ======================================================================================

    public OfferCardBinding(
            @NonNull final DataBindingComponent component,
            @NonNull final View root
    ) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    // ~ implementation ================================================================================================
    // bindings

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only cardState is known; any other id changes nothing and returns false.
        if (BindingIds.cardState == variableId) {
            setCardState((InstoreDealsNavModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCardState(@Nullable final InstoreDealsNavModel cardState) {
        this.cardState = cardState;
        synchronized (this) {
            // Marks the state as changed under the same lock that executeBindings uses to read and
            // clear the mask.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.cardState);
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

        int offerHeader = 0;
        int offerSubHeader = 0;
        int offerImage = 0;

        final InstoreDealsNavModel cardState = this.cardState;
        // Masks bits 0x1 and 0x2, so the views update after a setCardState call or a full
        // invalidation. With a null cardState the three resource IDs stay 0.
        final long state = dirtyFlags & 3;
        if (state != 0) {
            if (cardState != null) {
                offerSubHeader = cardState.getSubHeader();
                offerHeader = cardState.getHeader();
                offerImage = cardState.getImage();
            }
        }

        // If data changed/set, update view

        if (state != 0) {
            this.headerText.setText(offerHeader);
            this.imageView.setImageResource(offerImage);
            this.subHeaderText.setText(offerSubHeader);
        }

        // If requested, includes rebind

        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on full invalidation, because the color comes from a resource and no
            // variable feeds it.
            this.separatorBinding.setValue(ViewDataBinding.getColorFromResource(getRoot(), ColorResources.separator));
        }

        // Flushes the separator include so its pending bindings run in the same pass as this card.
        ViewDataBinding.executeBindingsOn(this.separatorBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this card's mask is non-zero or the separator include still has
        // work.
        return this.separatorBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x2, the full-rebind bit, and then also invalidates the
            // include.
            this.dirtyFlags = 0x2L;
        }
        this.separatorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private OfferCardBinding(
            final DataBindingComponent component,
            @NonNull final View root,
            final Object[] bindings
    ) {
        super(component, root, 0
                , (MaterialButton) bindings[7]
                , (MaterialCardView) bindings[0]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        // Initialize Fields
        this.cardView.setTag(null);
        this.headerText.setTag(null);
        this.imageView.setTag(null);
        this.subHeaderText.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the separator as a contained binding so its rebind requests go through this
        // card.
        this.separatorBinding = (IntegerBinding) bindings[5];
        setContainedBinding(this.separatorBinding);
        // Initialize
        setRootTag(root);
        invalidateAll();
    }
}
