/*
 * Binds a header layout without data binding. bind looks up four required children of the given
 * root by ID. On success it wraps them, together with the root cast to ConstraintLayout, in an
 * immutable holder. A missing child stops binding with a NullPointerException that names the first
 * absent ID. Only the divider and title views are kept as public fields, and getRoot returns the
 * root.
 */
package app.storepage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ViewIds;

public final class ItemHeaderBinding {

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView titleText;

    // ~ constructors/destructors ======================================================================================

    private ItemHeaderBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final View dividerView,
            @NonNull final ImageView iconView,
            @NonNull final TextView subtitleText,
            @NonNull final TextView titleText
    ) {
        // The icon and subtitle views must exist for bind to succeed, but they are not stored.
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    // ~ implementation ================================================================================================

    @NonNull
    public static ItemHeaderBinding bind(@NonNull View view) {

        // id holds the ID being looked up, so after a failed lookup it names the missing view. For
        // example, if the divider is found but the icon is not, id is header_icon when the
        // exception is built.
        int id;
        missingId:
        {
            id = ViewIds.header_divider;
            final View dividerView = ViewBindings.findChildViewById(view, id);
            if (dividerView != null) {

                id = ViewIds.header_icon;
                final ImageView iconView = ViewBindings.findChildViewById(view, id);
                if (iconView != null) {

                    id = ViewIds.header_subtitle;
                    final TextView subtitleText = ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {

                        id = ViewIds.header_title;
                        final TextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {

                            // The cast throws ClassCastException if the bound root is not a
                            // ConstraintLayout.
                            return new ItemHeaderBinding((ConstraintLayout) view, dividerView, iconView, subtitleText, titleText);
                        }
                    }
                }
            }
        }
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
