/*
 * Concrete offer details binding: each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind, and executeBindings later reads and clears those bits to pick which views to
 * refresh. Bit 3 comes from invalidateAll and makes every group rebind.
 */
package com.zenviren.fenrevio.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.zenviren.fenrevio.BR;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel;

import decoration.TextViewDecoration;

public class FragmentOfferDetailsBindingImpl extends FragmentOfferDetailsBinding {
    private final TextView displayTitle;
    private final TextView details;
    private final TextView expiration;
    private final TextView exclusions;
    private final TextView badge;

    /**
     * Looks up five views that only this class writes; invalidateAll at the end makes the first
     * pass fill every view from the variables set by then.
     */
    public FragmentOfferDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.displayTitle = root.findViewById(R.id.display_title);
        this.details = root.findViewById(R.id.details);
        this.expiration = root.findViewById(R.id.expiration);
        this.exclusions = root.findViewById(R.id.exclusions);
        this.badge = root.findViewById(R.id.expiry_badge);
        // Clears the root's tag before setRootTag stores this binding on it, which is how
        // DataBindingUtil.getBinding later finds the binding from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for a variable id this layout does not declare; the casts throw
        // ClassCastException if a declared id gets a value of the wrong type.
        boolean variableSet = true;
        if (BR.uiModel == variableId) {
            setUiModel((OfferDetailsViewModel.OfferDetailsUiModel) variable);
        } else if (BR.couponModel == variableId) {
            setCouponModel((TextViewDecoration) variable);
        } else if (BR.imageLoadListener == variableId) {
            setImageLoadListener((RequestListener<Drawable>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUiModel(@Nullable OfferDetailsViewModel.OfferDetailsUiModel uiModel) {
        this.mUiModel = uiModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.uiModel);
        super.requestRebind();
    }

    @Override
    public void setCouponModel(@Nullable TextViewDecoration couponModel) {
        this.mCouponModel = couponModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.couponModel);
        super.requestRebind();
    }

    @Override
    public void setImageLoadListener(@Nullable RequestListener<Drawable> imageLoadListener) {
        this.mImageLoadListener = imageLoadListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.imageLoadListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough: bit 3 (0x8) is part of every mask in
            // executeBindings (0x9, 0xa, 0xd), so it forces every group to rebind.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The model's texts go to their views; the store's logo is loaded once the model and the
     * listener are both set, so the listener hears when the header image is ready.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during the
            // pass sets bits for the next pass instead of having them cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OfferDetailsViewModel.OfferDetailsUiModel uiModel = mUiModel;
        // 0x9 is uiModel (0x1) plus invalidate-all (0x8); with a null ui model nothing is written,
        // so the texts keep their earlier values.
        if ((dirtyFlags & 0x9L) != 0 && uiModel != null) {
            anchorText.setText(uiModel.getAnchorText());
            displayTitle.setText(uiModel.getDisplayTitle());
            details.setText(uiModel.getDetails());
            expiration.setText(uiModel.getExpiration());
            exclusions.setText(uiModel.getExclusions());
            exclusions.setVisibility(uiModel.getExclusions() == null ? View.GONE : View.VISIBLE);
            bottomBlock.root.setVisibility(uiModel.getRestrictionsLink() == null ? View.GONE : View.VISIBLE);
        }
        // 0xa is couponModel (0x2) plus invalidate-all: a null coupon model clears the badge's
        // text and hides the badge.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewDecoration couponModel = mCouponModel;
            badge.setText(couponModel == null ? null : couponModel.getText());
            badge.setVisibility(couponModel == null ? View.GONE : View.VISIBLE);
        }
        // 0xd is uiModel, imageLoadListener and invalidate-all (0x1 | 0x4 | 0x8): setting only the
        // coupon model (0x2) never reloads the logo, and the load starts only once both model and
        // listener are non-null.
        if ((dirtyFlags & 0xdL) != 0 && uiModel != null && mImageLoadListener != null) {
            Glide.with(storeLogo).load(uiModel.getMerchantPreview().getLogoUrl())
                    .listener(mImageLoadListener).into(storeLogo);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): couponModel
        flag 2 (0x4L): imageLoadListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
