/*
 * Abstract binding for a card row that exposes its container, title text and icon as public
 * fields. It also holds two bound variables, an OfferAdUiModel item and a Boolean flag. The two
 * setters are left to subclasses, and getItem returns whatever the item field currently holds. The
 * MaterialCardView parameter is accepted but not kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.database.di.OfferAdUiModel;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding extends ViewDataBinding {

  public final AppCompatTextView titleView;

  public final ImageView iconView;

  public final LinearLayout container;

  protected OfferAdUiModel item;

  protected Boolean flag;

  protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            LinearLayout container, AppCompatTextView titleView,
                            MaterialCardView card, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.iconView = iconView;
  }

  public abstract void setItem(OfferAdUiModel item);

  public OfferAdUiModel getItem() {
    return item;
  }

  public abstract void setFlag(Boolean flag);
}
