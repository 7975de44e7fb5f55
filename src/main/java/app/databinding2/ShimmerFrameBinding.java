/*
 * Abstract binding over a layout whose one exposed view is a ShimmerFrameLayout. The constructor
 * stores that view after forwarding the binding arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerFrameBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    protected ShimmerFrameBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , ShimmerFrameLayout shimmerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerView = shimmerView;
    }
}
