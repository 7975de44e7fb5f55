/*
 * Paints an ad placement model onto the spotlight card: the card background color, the merchant
 * name and the headline, with the placement's text color on both texts. setAdPreview stores the
 * model, sets bit 0x1 and requests a rebind. executeBindings takes the bits under the lock and
 * writes all five values together whenever either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ads.DalsaVioViewModel;

import com.google.android.material.card.MaterialCardView;

import app.BindingIds;
import app.ViewIds;

/**
 * Binds an ad placement to the spotlight card. Bits: 0x1 adPreview, 0x2 full refresh.
 */
public class AdPreviewBinding extends AdPreviewBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is located by its id. The card at slot 0 and the texts at slots 1 and 2 are the
        // views whose tags the constructor clears.
        sViewsWithIds.put(ViewIds.content_layout, 3);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the
     * full-refresh bit 0x2.
     */
    private long dirtyFlags = -1L;

    public AdPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.spotlightCard.setTag(null);
        this.merchantView.setTag(null);
        this.headlineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false without touching the model.
        if (BindingIds.adPreview == variableId) {
            setAdPreview((DalsaVioViewModel.AdPlacementUiModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdPreview(@Nullable DalsaVioViewModel.AdPlacementUiModel adPreview) {
        this.adPreview = adPreview;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.adPreview);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DalsaVioViewModel.AdPlacementUiModel adPreview = this.adPreview;
        // 0x3 means the model changed or a full refresh was requested. A null model skips every
        // write, so the card keeps what it last showed; for example, setAdPreview(null) after a
        // model leaves the old name and headline in place.
        if ((dirtyFlags & 0x3L) != 0 && adPreview != null) {
            this.spotlightCard.setCardBackgroundColor(adPreview.getCardBackgroundColor());
            TextViewBindingAdapter.setText(this.merchantView, adPreview.getAdPreview().getMerchantName());
            this.merchantView.setTextColor(adPreview.getTextColor());
            TextViewBindingAdapter.setText(this.headlineView, adPreview.getAdPreview().getHeadline());
            this.headlineView.setTextColor(adPreview.getTextColor());
        }
    }
}
