/*
 * Abstract data-binding base that holds five card views: header, content layout, divider, icon and
 * badge. Each is assigned once in the constructor and exposed as a public final field.
 */
package app.storepage.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class OfferCardBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View headerView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View iconView;
    @NonNull
    public final View badgeView;

    // ~ constructors/destructors ======================================================================================

    protected OfferCardBaseBinding(
            final Object component,
            final View root,
            final int localFieldCount,
            final View headerView,
            final LinearLayout contentLayout,
            final View dividerView,
            final View iconView,
            final View badgeView
    ) {
        // Stores each passed view as it is. ShimmerOfferBinding, for example, supplies them from
        // its slots 2, 3, 1, 5 and 4.
        super(component, root, localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.iconView = iconView;
        this.badgeView = badgeView;
    }
}
