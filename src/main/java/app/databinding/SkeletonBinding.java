/*
 * Binds a shimmer skeleton view by id. bind treats the given view as the ShimmerFrameLayout root
 * and requires a skeleton_linear_layout child inside it. It returns a holder whose only accessor
 * is that root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

public final class SkeletonBinding {

    private final ShimmerFrameLayout root;

    private SkeletonBinding(ShimmerFrameLayout rootView, ShimmerFrameLayout shimmerLayout, LinearLayout skeletonLinearLayout) {
        this.root = rootView;
    }

    public ShimmerFrameLayout getRoot() {
        return root;
    }

    public static SkeletonBinding bind(View rootView) {
        // The cast throws ClassCastException if the view is not a ShimmerFrameLayout.
        ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;

        LinearLayout skeletonLinearLayout = ViewBindings.findChildViewById(rootView, R.id.skeleton_linear_layout);
        if (skeletonLinearLayout == null) {
            int missingId = R.id.skeleton_linear_layout;
            String missingIdStr = rootView.getResources().getResourceName(missingId);
            // The message carries the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(missingIdStr));
        }

        return new SkeletonBinding(root, root, skeletonLinearLayout);
    }
}
