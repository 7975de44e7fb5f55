/*
 * Gives typed access to the views of an inflated layout whose root is a ScrollView: two buttons
 * and a list, held as final fields. inflate never lets the inflater attach the view. It adds the
 * root to the parent itself when asked, then passes it to bind. bind looks up each required child
 * by id and fails with a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenviren.fenrevio.R;

import androidx.viewbinding.ViewBindings;

/**
 * The binding used by the ab-test debug screen
 */
public final class AbtestDebugBinding {

    /**
     * Kept private and returned through getRoot, so callers get the ScrollView type without a
     * cast.
     */
    private final ScrollView rootView;

    
    public final MaterialButton applyChangesButton;

    
    public final RecyclerView recyclerView;

    
    public final MaterialButton resetButton;

    private AbtestDebugBinding(ScrollView rootView, 
                               final MaterialButton applyChangesButton, 
                               final RecyclerView recyclerView, 
                               final MaterialButton resetButton) {
        this.rootView = rootView;
        this.applyChangesButton = applyChangesButton;
        this.recyclerView = recyclerView;
        this.resetButton = resetButton;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    
    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. Inflating unattached and adding afterwards means every path ends in the same bind
     * call.
     */
    public static AbtestDebugBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_abtest_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Views are looked up in the order apply_changes, recycler_view, reset. Breaking out of the
     * labelled block at the first null skips the constructor, so no half-built binding is
     * returned. Casting rootView to ScrollView throws ClassCastException if the root is any other
     * type.
     */
    public static AbtestDebugBinding bind( View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported
        int id;
        missingId: {
            id = R.id.apply_changes;
            MaterialButton applyChangesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (applyChangesButton == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reset;
            MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            return new AbtestDebugBinding((ScrollView) rootView, applyChangesButton,
                    recyclerView, resetButton);
        }
        // getResourceName turns the int id left in id into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
