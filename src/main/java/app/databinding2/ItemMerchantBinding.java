/*
 * Plain view binding for the merchant item layout, with no data variables. inflate builds the
 * layout, and bind looks up the logo image, title and thumbnail by ID under the ConstraintLayout
 * root. The lookups run in a fixed nested order, and the first missing view stops the chain, so
 * its ID is the one named in the exception.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.LayoutIds;
import app.ViewIds;
import com.fenrevio.core.views.CircleCardImageView;
import androidx.viewbinding.ViewBindings;

public final class ItemMerchantBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CircleCardImageView logoImage;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final CircleCardImageView thumbnailImage;

    private ItemMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull CircleCardImageView logoImage,
            @NonNull AppCompatTextView titleView, @NonNull CircleCardImageView thumbnailImage) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleView = titleView;
        this.thumbnailImage = thumbnailImage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static ItemMerchantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always receives the layout's own root. When
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(LayoutIds.item_merchant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchantBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failed lookup it still holds the ID that
        // was not found. For example, a missing title leaves id at merchant_title, and the message
        // names that resource.
        int id;
        id = ViewIds.merchant_logo;
        CircleCardImageView logoImage = (CircleCardImageView) ViewBindings.findChildViewById(rootView, id);
        if (logoImage != null) {
            id = ViewIds.merchant_title;
            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.merchant_thumbnail;
                CircleCardImageView thumbnailImage = (CircleCardImageView) ViewBindings.findChildViewById(rootView, id);
                if (thumbnailImage != null) {
                    // rootView must be a ConstraintLayout, or this cast throws.
                    return new ItemMerchantBinding((ConstraintLayout) rootView, logoImage, titleView,
                            thumbnailImage);
                }
            }
        }

        // reached only when one of the required views is missing
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
