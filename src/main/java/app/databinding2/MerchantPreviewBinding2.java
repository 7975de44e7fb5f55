/*
 * Binds a MerchantPreview and a RedemptionPillTextDecoration onto a merchant card. It fills the
 * title text, a circular logo loaded from a dynamic or plain logo URL with a matching placeholder,
 * and an included homepage_pill layout that receives the decoration. Each setter stores its value,
 * sets its own dirty bit under the lock and requests a rebind. executeBindings takes and clears
 * the bits, then updates the merchant views on 0x1 or 0x4 and the pill on 0x2 or 0x4. The pill is
 * a contained HomepagePillBinding whose pending work this binding both reports and executes.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrevio.core.views.CircleCardImageView;
import com.fenrevio.eltetra.model.MerchantPreview;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.AppColors;
import app.BindingIds;
import app.LayoutIds;
import decoration.RedemptionPillTextDecoration;
import androidx.appcompat.content.res.AppCompatResources;

public class MerchantPreviewBinding2 extends MerchantPreviewBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    static {
        // Five slots in total: the FrameLayout in slot 3 includes homepage_pill, whose binding
        // fills slot 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(3
            , new String[] {"homepage_pill"}
            , new int[] {4}
            , new int[] {LayoutIds.homepage_pill});
        
    }
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // No views are mapped by ID.
        viewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout contentLayout;
    @Nullable
    private final HomepagePillBinding includedLayout;

    public MerchantPreviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * Two ids are accepted: model takes a MerchantPreview and merchantDetails takes a
     * RedemptionPillTextDecoration. A value of another type makes the cast throw, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.model == variableId) {
            setMerchant((MerchantPreview) variable);
        }
        else if (BindingIds.merchantDetails == variableId) {
            setMerchantDetails((RedemptionPillTextDecoration) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMerchant(@Nullable MerchantPreview Merchant) {
        this.merchantPreview = Merchant;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.model);
        super.requestRebind();
    }
    @Override
    public void setMerchantDetails(@Nullable RedemptionPillTextDecoration MerchantDetails) {
        this.merchantDetails = MerchantDetails;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.merchantDetails);
        super.requestRebind();
    }

    /**
     * Example: setMerchantDetails alone leaves the flags at 0x2. Because 0x2 & 0x5 is 0, the title
     * and logo stay as they are; because 0x2 & 0x6 is nonzero, only the pill is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String merchantPreviewDynamicLogoUrl = null;
        java.lang.String merchantPreviewLogoUrl = null;
        RedemptionPillTextDecoration merchantDetails1 = merchantDetails;
        boolean dynamicLogoUrlNull = false;
        java.lang.String merchantPreviewTitle = null;
        Drawable placeholderDrawable = null;
        MerchantPreview merchantPreview1 = merchantPreview;

        // Mask 0x5 means the merchant changed or everything was invalidated; a details-only change
        // (0x2) skips the merchant reads.
        if ((dirtyFlags & 0x5L) != 0) {
            if(merchantPreview1 != null) {
                // read MerchantPreview.dynamicLogoUrl
                merchantPreviewDynamicLogoUrl = merchantPreview1.getDynamicLogoUrl();
                // read MerchantPreview.title
                merchantPreviewTitle = merchantPreview1.getTitle();
                // read MerchantPreview.logoUrl
                merchantPreviewLogoUrl = merchantPreview1.getLogoUrl();
            }


            dynamicLogoUrlNull = (merchantPreviewDynamicLogoUrl) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(dynamicLogoUrlNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                // The placeholder follows the dynamic URL: null picks logo_placeholder, otherwise
                // dynamic_logo_placeholder. With a null merchant the dynamic URL stays null, so
                // the plain placeholder is used.
                placeholderDrawable = AppCompatResources.getDrawable(circleImage.getContext(), (dynamicLogoUrlNull) ? (AppColors.logo_placeholder) : (AppColors.dynamic_logo_placeholder));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the decoration, possibly null, to the pill when the details changed or
            // everything was invalidated.
            this.includedLayout.setPromo(merchantDetails1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both URLs go to the loader, and the same drawable is passed for two of its
            // arguments.
            ImageLoadingAdapters.loadCircleImage(this.circleImage, merchantPreviewDynamicLogoUrl, merchantPreviewLogoUrl, placeholderDrawable, placeholderDrawable, null);
            TextViewBindingAdapter.setText(this.titleView, merchantPreviewTitle);
        }
        // Runs the pill's pending bindings on every pass, so its promo is applied in this pass.
        executeBindingsOn(this.includedLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Sets only 0x4, which passes both the 0x5 and 0x6 tests, and invalidates the pill as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    // 0x1: merchant changed, 0x2: merchantDetails changed, 0x4: everything invalidated
    private long dirtyFlags = -1;

    /**
     * Slots 3, 1 and 2 go to the base as the frame layout, circle image and title. Slot 0 is the
     * root ConstraintLayout, and slot 4 is the pill binding, which is registered with
     * setContainedBinding.
     */
    private MerchantPreviewBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (CircleCardImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
        );
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.includedLayout = (HomepagePillBinding) bindings[4];
        setContainedBinding(this.includedLayout);

        this.frameLayout.setTag(null);
        this.circleImage.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The pill is not tracked as a local field (the count is 0), so its changes never set a bit
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
