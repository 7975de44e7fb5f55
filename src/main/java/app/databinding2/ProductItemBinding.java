/*
 * Binds an offer card. setProduct and setPricing store their model, set a dirty bit and request a
 * rebind. executeBindings reads the offer once to set texts, visibilities and two image loads,
 * then forwards pricing to the included promo binding. The two included layouts, promo and
 * separatorValue, are registered as contained bindings. invalidateAll, hasPendingBindings and
 * every pass also reach into both, so they refresh together with the card. Whether the card shows
 * its primary or its secondary image depends only on whether the offer has a dynamic image URL.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import app.BindingIds;
import app.ViewIds;

public class ProductItemBinding extends ProductCardBinding
{
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  
  private static final android.util.SparseIntArray viewsWithIds;
  
  /**
   * Bit 0x1 marks a promo change, 0x2 a separator change, 0x4 the product, 0x8 pricing and 0x10 a
   * full refresh. executeBindings adds higher bits to its local copy, where 0x40 means the offer
   * has no dynamic image URL.
   */
  private long dirty = -1L;
  
  /**
   * Not exposed by the base class; it is shown only when the offer has no dynamic image URL, and
   * secondaryImage is its counterpart.
   */
  @androidx.annotation.NonNull
  private final android.widget.ImageView primaryImage;
  
  @androidx.annotation.NonNull
  private final android.widget.ImageView secondaryImage;
  
  public ProductItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = dirty;
      dirty = 0;
    }
    offers.OfferCardUiModel productValue = product;
    decoration.RedemptionPillTextDecoration pricingValue = pricing;
    boolean secondaryImageUrlNull = false;
    java.lang.String merchantName = null;
    java.lang.String productTitle = null;
    java.lang.String channelText = null;
    java.lang.String secondaryImageUrl = null;
    java.lang.String distanceString = null;
    int distanceVisibility = 0;
    int channelVisibility = 0;
    int primaryImageVisibility = 0;
    int secondaryImageVisibility = 0;

    // All product-driven views are recomputed together under bit 0x4 or a full refresh. A null
    // product leaves every derived value null, which hides the title and subtitle, shows the
    // primary image and makes the channel INVISIBLE.
    if ((dirtyFlags & 0x14L) != 0) {
        java.lang.Float distance = null;
        if (productValue != null) {
            merchantName = productValue.getMerchantTitle();
            productTitle = productValue.getTitle();
            distance = productValue.getDistanceMiles();
            channelText = productValue.getRedemptionChannel();
            secondaryImageUrl = productValue.getDynamicImageUrl();
        }
        // The distance is formatted even when it is null; only the visibility set below hides the
        // result.
        distanceString = this.subtitle.getResources().getString(app.AppStrings.distanceFormat, distance);
        boolean distanceNull = distance == null;
        secondaryImageUrlNull = secondaryImageUrl == null;
        if ((dirtyFlags & 0x14L) != 0) {
            if (distanceNull) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (secondaryImageUrlNull) {
                dirtyFlags |= 0x40L | 0x400L | 0x4000L;
            }
            else {
                dirtyFlags |= 0x20L | 0x200L | 0x2000L;
            }
        }
        boolean inStore = false;
        // The channel counts as in-store when its text contains IN-STORE anywhere,
        // case-sensitively. For example "IN-STORE, ONLINE" shows the channel view, while "ONLINE"
        // alone leaves it INVISIBLE so it keeps its space.
        if (channelText != null) {
            inStore = channelText.contains("IN-STORE");
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (inStore) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        distanceVisibility = distanceNull ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        // The two images are opposites. A dynamic URL of u shows the secondary image loading u and
        // hides the primary one; a null dynamic URL shows the primary image with the offer's plain
        // image URL.
        primaryImageVisibility = secondaryImageUrlNull ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        secondaryImageVisibility = secondaryImageUrlNull ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        channelVisibility = inStore ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
    }
    // The primary image URL is only read when no secondary image URL is present
    java.lang.String primaryImageUrlValue = ((dirtyFlags & 0x40L) != 0 && productValue != null) ? productValue.getImageUrl() : null;
    // When a dynamic URL exists, this stays null, so the hidden primary image is given no URL.
    java.lang.String primaryImageUrl = ((dirtyFlags & 0x14L) != 0) ? (secondaryImageUrlNull ? primaryImageUrlValue : null) : null;
    if ((dirtyFlags & 0x14L) != 0) {
        this.title.setVisibility(distanceVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, distanceString);
        this.subtitle.setVisibility(distanceVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channel, channelText);
        this.channel.setVisibility(channelVisibility);
        this.primaryImage.setVisibility(primaryImageVisibility);
        // The primary loader gets its URL as the third argument and the secondary loader as the
        // second; otherwise the calls match, each passing its own placeholder twice.
        ImageLoadingAdapters.loadSizedImage(this.primaryImage, null, primaryImageUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.primaryImage.getContext(), app.Drawables.primaryImagePlaceholder), null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.primaryImage.getContext(), app.Drawables.primaryImagePlaceholder), 0.0f, null, null, null);
        this.secondaryImage.setVisibility(secondaryImageVisibility);
        ImageLoadingAdapters.loadSizedImage(this.secondaryImage, secondaryImageUrl, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryImage.getContext(), app.Drawables.secondaryImagePlaceholder), null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryImage.getContext(), app.Drawables.secondaryImagePlaceholder), 0.0f, null, null, null);
        // The merchant name goes to distanceText and the product title to titleText. The distance
        // string fills subtitle, and the title view only follows the distance visibility.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, merchantName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTitle);
    }
    // Only pricing or a full refresh pushes a value into the promo binding; a product change
    // leaves it alone.
    if ((dirtyFlags & 0x18L) != 0) {
        this.promo.setPromo(pricingValue);
    }
    // The separator color is read from resources only on a full refresh, since no setter affects
    // it.
    if ((dirtyFlags & 0x10L) != 0) {
        this.separatorValue.setValue(getColorFromResource(getRoot(), app.ColorResources.separator));
    }
    // Runs the included bindings after their inputs were set above, so promo shows the new pricing
    // within this same pass.
    executeBindingsOn(promo);
    executeBindingsOn(separatorValue);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirty != 0) {
          return true;
      }
    }
    // The card counts as pending if either included binding is, so a caller waiting on the card
    // also waits on promo and separatorValue.
    if (promo.hasPendingBindings()) {
        return true;
    }
    if (separatorValue.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirty = 0x10l;
    }
    // Invalidating the nested bindings as well makes a full refresh redraw their own views, not
    // just the values pushed into them.
    promo.invalidateAll();
    separatorValue.invalidateAll();
    requestRebind();
  }
  
  private boolean onChangeHeader(HomepagePillBinding Header, int fieldId) {
      // Only a change to all properties of the nested binding is tracked. Bit 0x1 is in no mask of
      // executeBindings, so the resulting pass only reruns the nested bindings.
      if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirty |= 0x1L;
            }
            return true;
      }
      return false;
  }
  private boolean onChangeFooter(IntegerBinding Footer, int fieldId) {
      // Follows the same rule as the promo handler, with bit 0x2.
      if (fieldId == BindingIds._all) {
            synchronized(this) {
                dirty |= 0x2L;
            }
            return true;
      }
      return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is handled as a HomepagePillBinding and field 1 as an IntegerBinding. The
    // super call reserves exactly two fields.
    switch (localFieldId) {
      case 0 :
        return onChangeHeader((HomepagePillBinding) object, fieldId);
      case 1 :
        return onChangeFooter((IntegerBinding) object, fieldId);
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Unknown ids return false and leave product and pricing unchanged.
      if (BindingIds.product == variableId) {
            setProduct((offers.OfferCardUiModel) variable);
      }
      else     if (BindingIds.pricing == variableId) {
            setPricing((decoration.RedemptionPillTextDecoration) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }
  
  @Override
  public void setProduct(@Nullable offers.OfferCardUiModel Product) {
      this.product = Product;
    synchronized(this) {
        dirty |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.product);
      super.requestRebind();
  }
  
  @Override
  public void setPricing(@Nullable decoration.RedemptionPillTextDecoration Pricing) {
      this.pricing = Pricing;
    synchronized(this) {
        dirty |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.pricing);
      super.requestRebind();
  }
  private ProductItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
    // The two local fields passed here match the two cases of onFieldChange. Slots 9 and 10 hold
    // the included bindings created from the include table.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.FrameLayout) bindings[11]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (HomepagePillBinding) bindings[9]
        , (IntegerBinding) bindings[10]
        );
    this.title.setTag(null);
    this.card.setTag(null);
    this.container.setTag(null);
    this.subtitle.setTag(null);
    this.channel.setTag(null);
    this.primaryImage = (android.widget.ImageView) bindings[2];
    this.primaryImage.setTag(null);
    this.secondaryImage = (android.widget.ImageView) bindings[3];
    this.secondaryImage.setTag(null);
    this.distanceText.setTag(null);
    this.titleText.setTag(null);
    // Registers each included binding with this card as its container, so their rebinds are run
    // through this binding.
    setContainedBinding(this.promo);
    setContainedBinding(this.separatorValue);
    setRootTag(root);
    invalidateAll();
  }
  static {
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    // Both includes sit inside the view in slot 1, the container, and take slots 9 and 10,
    // matching the casts to HomepagePillBinding and IntegerBinding.
    includes.setIncludes(1, new String[] {"homepage_pill", "separator"}, new int[] {9, 10}, new int[] {app.LayoutIds.homepage_pill, app.LayoutIds.separator});
    viewsWithIds = new android.util.SparseIntArray();
    // The image frame is located by id into slot 11, the last of the 12 slots.
    viewsWithIds.put(ViewIds.imageFrame, 11);
  }
}
