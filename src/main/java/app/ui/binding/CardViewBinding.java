/*
 * View binding for a card layout. bind() checks that the card's image, text and icon children
 * exist and keeps only the root MaterialCardView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.ids.ResourceIds;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;

public final class CardViewBinding {
  public final MaterialCardView root;

  private CardViewBinding(MaterialCardView rootView, MaterialCardView root,
      ImageView image, TextView text, ImageView view) {
    this.root = root;
  }

  public static CardViewBinding bind(View rootView) {
    // The cast throws ClassCastException if the root is not a MaterialCardView.
    MaterialCardView root = (MaterialCardView) rootView;
    // id holds the lookup last attempted, so after a break it names the first missing child.
    int id;

    missingId:
    {
      id = ResourceIds.card_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        // Leaving the labeled block skips the return and reaches the exception. For example, a
        // missing card_text produces a message with that resource's name.
        break missingId;
      }

      id = ResourceIds.card_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.card_icon;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CardViewBinding((MaterialCardView) rootView, root, image, text, view);
    }

    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
