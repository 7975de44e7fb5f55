/*
 * Abstract base for merchant preview bindings. It keeps the frame layout, circular image and title
 * views passed to its constructor as public fields. It also declares setters for the merchant
 * model and its RedemptionPillTextDecoration details, which MerchantPreviewBinding2 stores in the
 * protected fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.fenrevio.core.views.CircleCardImageView;
import com.fenrevio.eltetra.model.MerchantPreview;

import decoration.RedemptionPillTextDecoration;

public abstract class MerchantPreviewBaseBinding extends ViewDataBinding  {
    /**
     * Read by the subclass's executeBindings; getMerchant returns this same field.
     */
    protected MerchantPreview merchantPreview;
    protected RedemptionPillTextDecoration merchantDetails;
    public final FrameLayout frameLayout;
    public final CircleCardImageView circleImage;
    public final AppCompatTextView titleView;

    protected MerchantPreviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
, FrameLayout frameLayout, CircleCardImageView circleImage, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.frameLayout = frameLayout;
        this.circleImage = circleImage;
        this.titleView = titleView;
    }

    public abstract void setMerchant(@Nullable MerchantPreview Merchant);
    public abstract void setMerchantDetails(@Nullable RedemptionPillTextDecoration MerchantDetails);

    /** The bound variable, as the generated binding gives it. */
    public MerchantPreview getMerchant() {
        return merchantPreview;
    }
}
