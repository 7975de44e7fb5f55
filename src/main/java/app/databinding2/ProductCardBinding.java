/*
 * Abstract base for a product card binding. It holds two bindable inputs, an offer model and a
 * pricing decoration, plus final references to the card's views and to two included layout
 * bindings, promo and separatorValue. A subclass maps the layout, passes the views to the
 * constructor and implements setProduct and setPricing. The getters read the protected fields
 * directly, so they return whatever the last setter stored, or null before any call.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ProductCardBinding extends androidx.databinding.ViewDataBinding
{
  /**
   * ProductItemBinding reads every product-driven view from this field; a null value is accepted
   * and leaves all derived values null there.
   */
  @Bindable
  protected offers.OfferCardUiModel product;
  
  @Bindable
  protected decoration.RedemptionPillTextDecoration pricing;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView title;
  
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView card;
  
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView subtitle;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView channel;
  
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout imageFrame;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView distanceText;
  
  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;
  
  /**
   * A nested binding for an included layout; ProductItemBinding pushes pricing into it and runs
   * its bindings during its own pass.
   */
  @androidx.annotation.NonNull
  public final HomepagePillBinding promo;
  
  @androidx.annotation.NonNull
  public final IntegerBinding separatorValue;
  
  public abstract void setProduct(@Nullable offers.OfferCardUiModel product);
  public abstract void setPricing(@Nullable decoration.RedemptionPillTextDecoration pricing);
  /**
   * The parameter order puts imageFrame before channel, unlike the field order, so a subclass must
   * pass views in this parameter order.
   */
  protected ProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, com.google.android.material.card.MaterialCardView card, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.TextView subtitle, android.widget.FrameLayout imageFrame, android.widget.TextView channel, android.widget.TextView distanceText, android.widget.TextView titleText, HomepagePillBinding promo, IntegerBinding separatorValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.card = card;
    this.container = container;
    this.subtitle = subtitle;
    this.imageFrame = imageFrame;
    this.channel = channel;
    this.distanceText = distanceText;
    this.titleText = titleText;
    this.promo = promo;
    this.separatorValue = separatorValue;
  }

    /** The bound variable, as the generated binding gives it. */
    public offers.OfferCardUiModel getProduct() {
        return product;
    }

    /** The bound variable, as the generated binding gives it. */
    public decoration.RedemptionPillTextDecoration getPricing() {
        return pricing;
    }
}
