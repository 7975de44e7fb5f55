/*
 * Handles the dialog's save button by calling finishWithResult on the fragment's activity, which
 * sets the adapter's result before finishing.
 */
package com.zenviren.fenrevio.activities;

import android.content.DialogInterface;

class SaveChangesListener implements DialogInterface.OnClickListener {
    final SaveChangesDialogFragment dialog;

    SaveChangesListener( SaveChangesDialogFragment dialog ){
        this.dialog = dialog;
    }

    @Override
    public void onClick( DialogInterface dialog, int which) {
        this.dialog.activity.finishWithResult();
    }
}
