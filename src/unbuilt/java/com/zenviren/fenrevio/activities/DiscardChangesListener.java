/*
 * Handles the dialog's discard button by finishing the fragment's activity directly, skipping
 * finishWithResult, so no result is set.
 */
package com.zenviren.fenrevio.activities;

import android.content.DialogInterface;

class DiscardChangesListener implements DialogInterface.OnClickListener {
    final SaveChangesDialogFragment dialog;

    DiscardChangesListener( SaveChangesDialogFragment dialog ){
        this.dialog = dialog;
    }

    @Override
    public void onClick( DialogInterface dialog, int which) {
        this.dialog.activity.finish();
    }
}
