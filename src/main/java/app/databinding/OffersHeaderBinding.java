/*
 * Abstract binding for a header row built from five included layouts (two labels, two buttons and
 * a spacer), each exposed as its own child binding and assigned once by the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OffersHeaderBinding extends ViewDataBinding {


    @NonNull
    public final ShimmerBaseBinding spacerBlock;

    @NonNull
    public final ShimmerBindingBase2 headerLabel;

    @NonNull
    public final PlainBinding leftButton;

    @NonNull
    public final PlainBinding rightButton;

    @NonNull
    public final ShimmerBindingBase2 footerLabel;


    /**
     * The label parameters share a type, as do the button parameters, so callers must keep this
     * order to avoid swapping left with right or header with footer.
     */
    protected OffersHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , ShimmerBindingBase2 headerLabel
        , PlainBinding leftButton
        , PlainBinding rightButton
        , ShimmerBaseBinding spacerBlock
        , ShimmerBindingBase2 footerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.headerLabel = headerLabel;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.spacerBlock = spacerBlock;
        this.footerLabel = footerLabel;
    }


}
