/*
 * Binds an OfferPreview to a card. The title shows the anchor text, and the logo is hidden when
 * the merchant preview has no dynamic logo URL; in every case the logo is passed to
 * ImageLoadingAdapters.loadSizedImage with both URLs. setPreview stores the model, sets a dirty
 * bit and requests a rebind. executeBindings later snapshots and clears the bits and pushes the
 * values to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.OfferPreview;

import app.BindingIds;
import app.resources.ids.ResourceIds;

public class OfferPreviewBinding extends AbstractOfferPreviewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Registers cardView so that mapBindings puts that view in slot 3.
    sViewsWithIds.put(ResourceIds.cardView, 3);
  }

  public OfferPreviewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private OfferPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (MaterialCardView) bindings[3]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.titleText.setTag(null);
    this.logoImage.setTag(null);
    this.cardLayout.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit so the views get their first values even if setPreview is
    // never called. A null preview then yields null text and a hidden logo.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BindingIds.preview is accepted. Any other id returns false, so the caller learns this layout
    // has no such variable.
    if (BindingIds.preview == variableId) {
      setPreview((OfferPreview) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPreview(OfferPreview Preview) {
    this.mPreview = Preview;
    synchronized(this) {
      // Uses OR so a pending full-rebind bit is kept; either bit alone passes the 0x3 check in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.preview);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setPreview arriving during execution
    // sets a fresh bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String previewMerchantPreviewDynamicLogoUrl = null;
    java.lang.String anchorText = null;
    int logoImageDynamicLogoUrlNullVIEWGONEVISIBLE = 0;
    com.fenrevio.eltetra.model.MerchantPreview previewMerchantPreview = null;
    boolean logoImageDynamicLogoUrlNull = false;
    java.lang.String previewMerchantPreviewLogoUrl = null;
    com.fenrevio.eltetra.model.OfferPreview preview = mPreview;

    // Mask 0x3 covers both bits. For example, dirtyFlags is 0x1 after setPreview and 0x2 after
    // construction, and both enter this block.
    if ((dirtyFlags & 0x3L) != 0) {



                if (preview != null) {
                    // read preview.anchorText
                    anchorText = preview.getAnchorText();
                }
                if (preview != null) {
                    // read preview.merchantPreview
                    previewMerchantPreview = preview.getMerchantPreview();
                }


                if (previewMerchantPreview != null) {
                    // read preview.merchantPreview.dynamicLogoUrl
                    previewMerchantPreviewDynamicLogoUrl = previewMerchantPreview.getDynamicLogoUrl();
                    // read preview.merchantPreview.logoUrl
                    previewMerchantPreviewLogoUrl = previewMerchantPreview.getLogoUrl();
                }


                // read preview.merchantPreview.dynamicLogoUrl == null
                logoImageDynamicLogoUrlNull = (previewMerchantPreviewDynamicLogoUrl) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(logoImageDynamicLogoUrlNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read preview.merchantPreview.dynamicLogoUrl == null ? View.GONE : View.VISIBLE
                logoImageDynamicLogoUrlNullVIEWGONEVISIBLE = ((logoImageDynamicLogoUrlNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The three view updates always run together. Example: a null dynamicLogoUrl with a set
    // logoUrl gives GONE, so the logo is hidden while loadSizedImage still receives the logoUrl.
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, anchorText);
            this.logoImage.setVisibility(logoImageDynamicLogoUrlNullVIEWGONEVISIBLE);
            // The same drawable resource fills both drawable arguments and is looked up from the
            // logo view's context on each rebind.
            app.databinding2.ImageLoadingAdapters.loadSizedImage(this.logoImage, previewMerchantPreviewDynamicLogoUrl, previewMerchantPreviewLogoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), app.resources.ids.PairResourceIds.secondResourceId), null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoImage.getContext(), app.resources.ids.PairResourceIds.secondResourceId), 0f, null, null, null);
    }
  }

  // bit 0: preview changed, bit 1: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
