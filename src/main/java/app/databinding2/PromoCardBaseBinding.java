package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base of the what's new dialog: a promo image, a close button, a title and a call to action.
 */
public abstract class PromoCardBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView whatsNewIv;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final MaterialButton ctaButton;

    protected PromoCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView whatsNewIv, ImageView imageView, TextView titleView, MaterialButton ctaButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.whatsNewIv = whatsNewIv;
        this.imageView = imageView;
        this.titleView = titleView;
        this.ctaButton = ctaButton;
    }
}
