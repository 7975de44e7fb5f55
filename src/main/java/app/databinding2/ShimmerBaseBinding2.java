/*
 * Abstract base for bindings whose layout holds a ShimmerFrameLayout, which it keeps as a public
 * final field; it declares no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding2 extends ViewDataBinding  {
    public final ShimmerFrameLayout shimmerLayout;

    protected ShimmerBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
, ShimmerFrameLayout shimmerLayout) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.shimmerLayout = shimmerLayout;
    }

}
