/*
 * Gives typed access to the views of an inflated layout whose root is a ScrollView: two buttons
 * and a list, held as final fields. inflate inflates without attaching, adds the root to the
 * parent when asked, and hands it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find.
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
 * The binding used by the remote config debug screen
 */
public final class RemoteConfigDebugBinding {

    /**
     * Kept private and returned through getRoot, so callers get the ScrollView type without a
     * cast.
     */
    private final ScrollView rootView;

    
    public final MaterialButton applyChangesButton;

    
    public final RecyclerView recyclerView;

    
    public final MaterialButton resetButton;

    private RemoteConfigDebugBinding(ScrollView rootView, 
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
    public static RemoteConfigDebugBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_remoteconfig_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    /**
     * Views are looked up in the order apply_changes, remote_config_recycler, reset_to_default. At
     * the first null the labelled block is left with id still holding that view's id, so no
     * partial binding is built. Casting rootView to ScrollView throws ClassCastException if the
     * root is any other type.
     */
    public static RemoteConfigDebugBinding bind( View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported
        int id;
        missingId: {
            id = R.id.apply_changes;
            MaterialButton applyChangesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (applyChangesButton == null) {
                break missingId;
            }

            id = R.id.remote_config_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reset_to_default;
            MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetButton == null) {
                break missingId;
            }

            return new RemoteConfigDebugBinding((ScrollView) rootView, applyChangesButton,
                    recyclerView, resetButton);
        }
        // getResourceName turns the int id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
