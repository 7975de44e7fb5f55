/*
 * Abstract data-binding base for a layout with a single shimmer container, exposed as
 * shimmerLayout. The constructor stores the view a subclass passes and forwards the rest to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerBinding4 extends ViewDataBinding {

    @Nullable
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

    protected ShimmerBinding4(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
    }

}
