/*
 * Runs when the redeem confirmation dialog is dismissed without confirming. It re-enables the
 * action button that the offer view's click handler disabled, and records a "Back" dialog action
 * with the dialog's tracking params.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.DialogInterface;

import com.zenviren.fenrevio.tracking.AnalyticsTracker;

import java.util.Map;

class CancelListener implements DialogInterface.OnCancelListener {
    final CouponInfoView owner;
    final Map params;

    CancelListener(CouponInfoView owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.actionButton.setEnabled(true);
        AnalyticsTracker.trackDialogAction("Back", owner.offer, owner.adUnitUuid, params);
    }
}
