/*
 * Abstract data-binding base that holds a single ShimmerFrameLayout, set once in the constructor,
 * for placeholder layouts such as ShimmerListBinding.
 */
package app.storepage.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    // ~ constructors/destructors ======================================================================================

    protected ShimmerBaseBinding(
            final Object component,
            final View root,
            final int localFieldCount,
            final ShimmerFrameLayout shimmerLayout
    ) {
        super(component, root, localFieldCount);
        // ShimmerListBinding passes its root view from slot 0 of its bindings array.
        this.shimmerLayout = shimmerLayout;
    }
}
