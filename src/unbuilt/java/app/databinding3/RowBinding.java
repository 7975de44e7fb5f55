/*
 * Turns the row layout into typed view references. bind looks each required child up by id and
 * wraps them, and inflate builds the layout and passes its root to bind. The lookups form a fixed
 * chain where each step runs only after the previous view was found. One int tracks the id being
 * tried, so a failure reports that exact view. Every reference is final and set once in the
 * private constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ids.IdRes;
import app.ids.LayoutRes;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the row layout. bind needs all nine views present, although only seven are kept
 * in fields.
 */
public final class RowBinding {
    /**
     * Root of the row, reached through getRoot rather than a public field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView labelView;

    public final AppCompatEditText inputField;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerText;

    /**
     * Parameter names do not match the fields. Assignment goes by position in bind's argument
     * order, and the fifth and sixth arguments are not stored.
     */
    private RowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleView,
            @NonNull AppCompatEditText bodyView,
            @NonNull LinearLayout detailsView,
            @NonNull TextView actionsView,
            @NonNull TextView acceptButton,
            @NonNull TextView declineButton,
            @NonNull Button linkText,
            @NonNull LinearLayout secondaryButton,
            @NonNull TextView rootLayout
    ) {
        this.rootView = rootView;
        this.labelView = titleView;
        this.inputField = bodyView;
        this.detailsLayout = detailsView;
        this.subtitleView = actionsView;
        // Takes the eighth argument, which bind fills with the Button found under
        // IdRes.actionButton; the rowText and titleView arguments just before it go into unstored
        // parameters.
        this.actionButton = linkText;
        this.footerLayout = secondaryButton;
        this.footerText = rootLayout;
    }

    /**
     * Looks up nine views in a fixed order and throws on the first one not found. The root must be
     * a ConstraintLayout or the cast fails.
     */
    public static RowBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so the error names the missing one.
        int missingViewId = IdRes.label;
        // findChildViewById returns null when no descendant has the id, which skips every later
        // lookup and falls through to the throw.
        TextView labelView = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
        if (labelView != null) {
            missingViewId = IdRes.nameInput;
            AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, missingViewId);
            if (inputField != null) {
                missingViewId = IdRes.details;
                LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingViewId);
                if (detailsLayout != null) {
                    missingViewId = IdRes.subtitle;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                    if (subtitleView != null) {
                        missingViewId = IdRes.rowText;
                        // rowText and titleView must exist for bind to succeed, but they reach
                        // only constructor parameters that are dropped.
                        TextView rowText = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                        if (rowText != null) {
                            missingViewId = IdRes.title;
                            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                            if (titleView != null) {
                                missingViewId = IdRes.actionButton;
                                Button actionButton = (Button) ViewBindings.findChildViewById(rootView, missingViewId);
                                if (actionButton != null) {
                                    missingViewId = IdRes.footerLayout;
                                    LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, missingViewId);
                                    if (footerLayout != null) {
                                        missingViewId = IdRes.footerText;
                                        TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, missingViewId);
                                        if (footerText != null) {
                                            // The order here must line up with the constructor's
                                            // parameter positions, because views are matched by
                                            // position, not by name.
                                            return new RowBinding(
                                                    (ConstraintLayout) rootView,
                                                    labelView,
                                                    inputField,
                                                    detailsLayout,
                                                    subtitleView,
                                                    rowText,
                                                    titleView,
                                                    actionButton,
                                                    footerLayout,
                                                    footerText
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // missingViewId still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(missingViewId);
        // For example, if the subtitle view is absent, the first three lookups succeed,
        // missingViewId holds IdRes.subtitle, and the message ends with that id's full resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach
    ) {
        // Inflates without attaching, so bind receives the row's own root; attaching is then done
        // by hand.
        View root = inflater.inflate(LayoutRes.row, parent, false);
        // When attach is true, parent must not be null; when false, inflate uses parent only for
        // the root's layout params.
        if (attach) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
