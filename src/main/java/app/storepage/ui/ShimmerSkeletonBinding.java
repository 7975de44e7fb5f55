/*
 * Binds a skeleton layout without data binding. bind requires a skeleton_content child and casts
 * the given root to ShimmerFrameLayout, and getRoot returns that root.
 */
package app.storepage.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.ViewIds;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerSkeletonBinding {

    @NonNull
    private final ShimmerFrameLayout shimmer;
    @NonNull
    public final LinearLayout contentLayout;

    private ShimmerSkeletonBinding(
            @NonNull final ShimmerFrameLayout shimmer,
            @NonNull final LinearLayout contentLayout
    ) {
        this.shimmer = shimmer;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static ShimmerSkeletonBinding bind(@NonNull View view) {

        int id;
        // The block is left only when the lookup fails, with id still holding skeleton_content for
        // the error message.
        missingId:
        {
            id = ViewIds.skeleton_content;
            final LinearLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {

                return new ShimmerSkeletonBinding((ShimmerFrameLayout) view, contentLayout);
            }
        }
        // Throws a NullPointerException that carries the resource name of the missing ID.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public ShimmerFrameLayout getRoot() {
        return this.shimmer;
    }
}
