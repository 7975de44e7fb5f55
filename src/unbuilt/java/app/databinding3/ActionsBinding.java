/*
 * Binds an inflated actions layout by looking up five required children by id, and exposes three
 * buttons along with the ConstraintLayout root. inflate inflates the layout without attaching it,
 * optionally adds it to parent, and passes the root to bind. bind throws a NullPointerException
 * naming the first id it cannot find.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.IdRes;
import app.ids.LayoutRes;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

public final class ActionsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton tertiaryButton;

    private ActionsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleView,
            @NonNull MaterialButton bodyView,
            @NonNull TextView actionsView,
            @NonNull MaterialButton secondaryButton,
            @NonNull MaterialButton tertiaryButton
    ) {
        this.rootView = rootView;
        this.primaryButton = bodyView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    /**
     * The five lookups are nested, so they run in a fixed order, and the first null ends the chain
     * with missingViewId still set to that view's id. Each cast assumes the id names a view of the
     * expected class.
     */
    public static ActionsBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the error names the missing one.
        int missingViewId = IdRes.actionsTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
        if (titleView != null) {
            missingViewId = IdRes.actionsPrimaryButton;
            MaterialButton bodyView = (MaterialButton) ViewBindings.findChildViewById(rootView, missingViewId);
            if (bodyView != null) {
                missingViewId = IdRes.actionsText;
                TextView actionsView = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                if (actionsView != null) {
                    missingViewId = IdRes.actionsSecondaryButton;
                    MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingViewId);
                    if (secondaryButton != null) {
                        missingViewId = IdRes.secondaryButton;
                        MaterialButton tertiaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, missingViewId);
                        if (tertiaryButton != null) {
                            return new ActionsBinding(
                                    (ConstraintLayout) rootView,
                                    titleView,
                                    bodyView,
                                    actionsView,
                                    secondaryButton,
                                    tertiaryButton
                            );
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the id into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflated with attachToRoot false so that inflate returns the layout root itself. When
        // attach is true the root is added to parent by hand, which requires parent to be
        // non-null.
        View root = inflater.inflate(LayoutRes.actions, parent, false);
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
