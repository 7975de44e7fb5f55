/*
 * Plain view binding for the debug preferences screen: inflate builds the layout and bind finds
 * its two RecyclerViews and the delete-all button by ID, failing at once if any of them is absent.
 * Callers use getRoot for the CoordinatorLayout and the public fields for the children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

public final class DebugPreferencesBinding {

    public final RecyclerView datastorePreferencesList;
    public final MaterialButton deleteAllButton;
    public final RecyclerView sharedPreferencesList;
    private final CoordinatorLayout root;

    private DebugPreferencesBinding(CoordinatorLayout root, RecyclerView datastorePreferencesList,
                                    MaterialButton deleteAllButton, RecyclerView sharedPreferencesList) {

        this.root = root;
        this.datastorePreferencesList = datastorePreferencesList;
        this.deleteAllButton = deleteAllButton;
        this.sharedPreferencesList = sharedPreferencesList;
    }


    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static DebugPreferencesBinding inflate(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            boolean attachToParent) {

        // The layout is always inflated unattached and then added by hand, so viewGroup must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        View result = layoutInflater.inflate(R.layout.fragment_debug_preferences, viewGroup, false);

        if (attachToParent) {
            viewGroup.addView(result);
        }

        return bind(result);
    }

    public static DebugPreferencesBinding bind(View view) {
        // id always holds the ID being searched for, so the exception names the first missing
        // view; for example, if delete_all is absent, id is R.id.delete_all when the throw is
        // reached.
        int id;

        id = R.id.datastore_preferences;
        RecyclerView datastorePreferences = (RecyclerView) ViewBindings.findChildViewById(view, R.id.datastore_preferences);

        if (datastorePreferences != null) {
            id = R.id.delete_all;
            MaterialButton deleteAll = (MaterialButton) ViewBindings.findChildViewById(view, R.id.delete_all);

            if (deleteAll != null) {
                id = R.id.shared_preferences;
                RecyclerView sharedPreferences = (RecyclerView) ViewBindings.findChildViewById(view, id);

                if (sharedPreferences != null) {
                    // The root cast assumes the layout's top view is a CoordinatorLayout; any
                    // other root throws ClassCastException.
                    return new DebugPreferencesBinding((CoordinatorLayout) view, datastorePreferences,
                            deleteAll, sharedPreferences);

                }
            }
        }

        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));

    }
}
