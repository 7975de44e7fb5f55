/*
 * Wraps an inflated toolbar layout and exposes its button and toolbar views as final fields. Both
 * inflate paths inflate the layout without attaching it, optionally add it to the parent, and pass
 * the root to bind. bind looks up three required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root view must be a
 * ConstraintLayout, because bind casts it to one.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.IdRes;
import app.ids.LayoutRes;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final Toolbar toolbar;

    private ToolbarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull MaterialButton button,
            @NonNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.button = button;
        this.toolbar = toolbar;
    }

    /**
     * Each lookup runs only if the previous one succeeded. So when the app bar is present but the
     * button is not, missingViewId still holds the button's id when control falls through to the
     * throw.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the error names the missing one.
        int missingViewId = IdRes.appBarLayout;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, missingViewId);
        if (appBar != null) {
            missingViewId = IdRes.toolbarButton;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, missingViewId);
            if (button != null) {
                missingViewId = IdRes.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, missingViewId);
                if (toolbar != null) {
                    return new ToolbarBinding(
                            (ConstraintLayout) rootView,
                            appBar,
                            button,
                            toolbar
                    );
                }
            }
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static ToolbarBinding inflateAttach(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and bind needs that root; attaching is then done by hand. When attach is true, parent
        // must be non-null.
        View root = inflater.inflate(LayoutRes.toolbar, parent, false);
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
