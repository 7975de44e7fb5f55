package com.zenviren.fenrevio.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shown on back press when there are unsaved edits. Save finishes with the adapter's result;
 * Discard finishes without setting one. Keeps the activity passed to its constructor, or the
 * host activity when restored by the framework.
 */
public class SaveChangesDialogFragment extends DialogFragment {
    EditFavoriteStoresActivity activity; 
    
    public SaveChangesDialogFragment(){
        super();
    }
    
    SaveChangesDialogFragment( EditFavoriteStoresActivity activity ){
        super();
        this.activity = activity;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if( activity == null ){
            activity = (EditFavoriteStoresActivity) getActivity();
        }
        return new AlertDialog.Builder( getActivity() )
                .setTitle("Save Changes")
                .setMessage("You have made changes. Would you like to save?")
                .setPositiveButton("Save", new SaveChangesListener(this) )
                .setNegativeButton("Discard", new DiscardChangesListener(this) )
                .create();
    }
}
