/*
 * Data binding for a merchant interstitial layout. It shows a merchant logo, either a code
 * container or a button, an optional title line, and an included layout held as cardListInclude.
 * Two variables feed it: setInterstitial with id 5 sets bit 0x2, and setTitle with id 28 sets bit
 * 0x4; both request a rebind. executeBindings recomputes only the groups whose bits are set,
 * writes those views, and then flushes the included binding. invalidateAll and hasPendingBindings
 * also forward to the included binding so the two stay in step.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.fenrevio.core.views.CircleCardImageView;
import com.fenrevio.eltetra.model.MerchantPreview;
import com.zenviren.fenrevio.R;

import app.databinding2.CardListBinding;
import app.databinding2.ImageLoadingAdapters;
import app.offerdetails.OutclickInterstitialFragmentArgs;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class MerchantCodeBinding extends OutclickInterstitialBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seventeen slots in total. The view at slot 3 contains an include of code_copied_tooltip,
        // whose binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            3,
                new String[] {"code_copied_tooltip"},
                new int[] {7},
                new int[] {R.layout.code_copied_tooltip});
        // Maps the views that carry only an id, with no expressions, to slots 8 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.taking_you_to_merchant_copy, 10);
        sViewsWithIds.put(R.id.cbo_stacking_text, 11);
        sViewsWithIds.put(R.id.code_layout, 12);
        sViewsWithIds.put(R.id.frame, 13);
        sViewsWithIds.put(R.id.exclusions_copy, 14);
        sViewsWithIds.put(R.id.loading_dots, 15);
        sViewsWithIds.put(R.id.continue_btn, 16);
    }

    /**
     * Bit 0x1 means the included binding changed, 0x2 the interstitial, 0x4 the title, and 0x8
     * invalidate all. Bits 0x10 to 0x2000 are set only in executeBindings' local copy to record
     * conditional branches.
     */
    private long mDirtyFlags = -1L;

    public MerchantCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MerchantCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: slot 0 watches the included CardListBinding, which is handled
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[8]
            , (TextView) bindings[11]
            , (CircleCardImageView) bindings[1]
            , (RelativeLayout) bindings[3]
            , (CardListBinding) bindings[7]
            , (MaterialButton) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (MaterialButton) bindings[16]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[15]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (Toolbar) bindings[9]
            );
        this.logoImage.setTag(null);
        this.container.setTag(null);
        // Registers the include as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.cardListInclude);
        this.extraFrame.setTag(null);
        this.logoText.setTag(null);
        this.footerLayout.setTag(null);
        this.ctaButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside both masks used in executeBindings, 0xa and 0xc, so a full
            // invalidate recomputes every group; the include is invalidated as well.
            mDirtyFlags = 0x8L;
        }
        cardListInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (cardListInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 28 select the two variables, and any other id returns false. A value of the
        // wrong type throws ClassCastException.
        if (5 == variableId) {
            setInterstitial((OutclickInterstitialFragmentArgs) variable);
        }
        else if (28 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInterstitial(OutclickInterstitialFragmentArgs Interstitial) {
        // Sets only bit 0x2, so the next pass recomputes just the views derived from the
        // interstitial.
        this.mInterstitial = Interstitial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        // Sets only bit 0x4, so the next pass recomputes just the title line and its visibility.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((CardListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported with field id 0 sets bit 0x1 and returns true, which makes ViewDataBinding
     * request a rebind; other field ids are ignored.
     */
    private boolean onChangeViewModel(CardListBinding ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables into locals once, so the whole pass works from one snapshot.
        OutclickInterstitialFragmentArgs interstitial = this.mInterstitial;
        String title = this.mTitle;
        String codeText = null;
        int exclusionsCopyVisibility = 0;
        String interstitialDisplayTitle;
        String interstitialCode;
        boolean interstitialCodeNull;
        String interstitialMerchantPreviewLogoUrl;
        String interstitialMerchantPreviewDynamicLogoUrl;
        Drawable imageLogoImageAndroidDrawableIcStoreLogoImageLogoImageContextGetDrawableR;
        int codeVisibility;
        int noCodeVisibility;

        // 0xa matches the interstitial bit 0x2 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            MerchantPreview interstitialMerchantPreview;
            // A null interstitial leaves code, display title and preview null, which leads to the
            // no-code branch below.
            if (interstitial != null) {
                interstitialDisplayTitle = interstitial.getDisplayTitle();
                interstitialCode = interstitial.getCode();
                interstitialMerchantPreview = interstitial.getMerchantPreview();
            }
            else {
                interstitialMerchantPreview = null;
                interstitialDisplayTitle = null;
                interstitialCode = null;
            }

            interstitialCodeNull = interstitialCode == null;
            boolean interstitialCodeNotNull = interstitialCode != null;
            // mark which side of each conditional expression is in use
            if((dirtyFlags & 0xaL) != 0) {
                if(interstitialCodeNull) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(interstitialCodeNotNull) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // A null preview leaves both URLs null, so the fallback drawable chosen below is
            // ic_store.
            if (interstitialMerchantPreview != null) {
                interstitialMerchantPreviewDynamicLogoUrl = interstitialMerchantPreview.getDynamicLogoUrl();
                interstitialMerchantPreviewLogoUrl = interstitialMerchantPreview.getLogoUrl();
            }
            else {
                interstitialMerchantPreviewLogoUrl = null;
                interstitialMerchantPreviewDynamicLogoUrl = null;
            }

            // Exactly one of the two is VISIBLE. With code "ABC", the code container shows and the
            // button is GONE; with a null code, the button shows and the container is GONE.
            noCodeVisibility = interstitialCodeNull ? View.VISIBLE : View.GONE;
            codeVisibility = interstitialCodeNotNull ? View.VISIBLE : View.GONE;
            boolean interstitialMerchantPreviewHasLogoNull = interstitialMerchantPreviewDynamicLogoUrl == null;
            if((dirtyFlags & 0xaL) != 0) {
                if(interstitialMerchantPreviewHasLogoNull) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // The fallback drawable depends only on the dynamic logo URL: null picks ic_store and
            // non-null picks ic_store_scaled.
            imageLogoImageAndroidDrawableIcStoreLogoImageLogoImageContextGetDrawableR = AppCompatResources.getDrawable(logoImage.getContext(), (interstitialMerchantPreviewHasLogoNull) ? (R.drawable.ic_store) : (R.drawable.ic_store_scaled));
        }
        else {
            // These defaults are never written to views, since every write below is behind the
            // same 0xa mask.
            interstitialDisplayTitle = null;
            interstitialCode = null;
            interstitialMerchantPreviewDynamicLogoUrl = null;
            interstitialMerchantPreviewLogoUrl = null;
            imageLogoImageAndroidDrawableIcStoreLogoImageLogoImageContextGetDrawableR = null;
            codeVisibility = 0;
            noCodeVisibility = 0;
            interstitialCodeNull = false;
        }
        // 0xc matches the title bit 0x4 or the full-invalidate bit 0x8; the title line is visible
        // only when the title is non-null.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean titleNotNull = title != null;
            if((dirtyFlags & 0xcL) != 0) {
                if(titleNotNull) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            exclusionsCopyVisibility = titleNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null code is shown as an empty string.
            codeText = (interstitialCodeNull) ? ("") : (interstitialCode);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Passes the dynamic URL, then the static URL, then the chosen fallback drawable; the
            // last two parameters are null.
            ImageLoadingAdapters.loadCircleImage(this.logoImage, interstitialMerchantPreviewDynamicLogoUrl, interstitialMerchantPreviewLogoUrl, imageLogoImageAndroidDrawableIcStoreLogoImageLogoImageContextGetDrawableR, null, null);
            this.container.setVisibility(codeVisibility);
            // The code text goes into the view held as extraFrame, and the display title into
            // titleText.
            TextViewBindingAdapter.setText(this.extraFrame, codeText);
            this.ctaButton.setVisibility(noCodeVisibility);
            TextViewBindingAdapter.setText(this.titleText, interstitialDisplayTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The title string goes into logoText, which is GONE when the title is null.
            TextViewBindingAdapter.setText(this.logoText, title);
            this.logoText.setVisibility(exclusionsCopyVisibility);
        }
        // Flushes the included binding's pending work as part of this pass.
        ViewDataBinding.executeBindingsOn(cardListInclude);
    }
}
