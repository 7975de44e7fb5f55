/*
 * Abstract data binding for an offer preview card. It holds the bound OfferPreview and public
 * references to a title text, a logo image and a card layout, which subclasses pass in through the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.fenrevio.eltetra.model.OfferPreview;

public abstract class AbstractOfferPreviewBinding extends ViewDataBinding {
    /**
     * Protected so the subclass setter can assign it; stays null until that setter runs.
     */
    protected OfferPreview mPreview;

    public final AppCompatTextView titleText;
    public final ImageView logoImage;
    public final ConstraintLayout cardLayout;

  protected AbstractOfferPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatTextView titleText, MaterialCardView cardView, ImageView logoImage, ConstraintLayout cardLayout
   ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.logoImage = logoImage;
    this.cardLayout = cardLayout;
  }
}
