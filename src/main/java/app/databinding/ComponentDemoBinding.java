/*
 * Gives typed access to a layout whose root is a CoordinatorLayout with one required toolbar.
 * inflate inflates without attaching and adds the root to the parent when asked. bind then looks
 * up the toolbar and throws a NullPointerException naming its id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

/**
 * The binding for the component demo activity
 */
public final class ComponentDemoBinding {

    private final CoordinatorLayout rootView;

    
    public final Toolbar toolbar;

    private ComponentDemoBinding(CoordinatorLayout rootView, final Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    
    /**
     * Inflates with no parent, so the layout parameters declared on the root in XML are not turned
     * into real params, and the view is not attached.
     */
    public static ComponentDemoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    
    public static ComponentDemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // Passes false to the inflater and attaches manually, so every path returns through bind.
        View root = inflater.inflate(R.layout.activity_component_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public static ComponentDemoBinding bind( View rootView) {
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
          throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.toolbar));
        }

        // The cast throws ClassCastException if the root view is not a CoordinatorLayout.
        return new ComponentDemoBinding((CoordinatorLayout) rootView, toolbar);
    }
}
