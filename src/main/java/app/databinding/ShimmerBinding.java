/*
 * Abstract base for a shimmer loading layout that exposes two shimmer containers, a divider view
 * and the content block; OffersLoadingBinding passes its views through the protected constructor,
 * which assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentBlock;

    @NonNull
    public final ShimmerFrameLayout shimmerBottom;

    @NonNull
    public final View divider;

    @NonNull
    public final ShimmerFrameLayout shimmerTop;


    /**
     * The two shimmer parameters share a type, so the top and bottom arguments must not be
     * swapped.
     */
    protected ShimmerBinding(Object bindingComponent, View root, int localFieldCount
        , ShimmerFrameLayout shimmerTop
        , View divider
        , LinearLayout contentBlock
        , ShimmerFrameLayout shimmerBottom) {
        super(bindingComponent, root, localFieldCount);
        this.shimmerTop = shimmerTop;
        this.divider = divider;
        this.contentBlock = contentBlock;
        this.shimmerBottom = shimmerBottom;
    }


}
