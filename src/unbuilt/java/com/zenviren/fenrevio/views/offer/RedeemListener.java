/*
 * Handles the positive button of the redeem dialog built by CouponInfoView. It first records the
 * dialog action. With a partner app installed, it sends a redeem request to the server; otherwise
 * it opens the built outclick URL. Both paths copy a non-empty coupon code to the clipboard,
 * re-enable the view's action button and dismiss the dialog. It reads and writes CouponInfoView
 * state directly: pendingRequest, outclickPending and actionButton.
 */
package com.zenviren.fenrevio.views.offer;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.api.ApiExecutor;
import com.zenviren.fenrevio.api.RedeemRequest;
import com.zenviren.fenrevio.tracking.ActivityTracker;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.tracking.EventTracker;
import com.zenviren.fenrevio.tracking.TrackingKeys;
import com.zenviren.fenrevio.util.ClipboardHelper;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.OutclickUrlBuilder;

import java.util.Map;

class RedeemListener implements DialogInterface.OnClickListener {
    final CouponInfoView owner;
    /**
     * The dialog's formatted positive button label, reused as the tracked action name.
     */
    final String trackingAction;
    /**
     * The same map CouponInfoView tracked with the dialog and gave to CancelListener; adding the
     * tool name below changes that shared map.
     */
    final Map params;
    final String couponCode;
    final String sessionId;
    final Activity activity;

    RedeemListener(CouponInfoView owner, String trackingAction, Map params, String couponCode, String sessionId, Activity activity) {
        this.owner = owner;
        this.trackingAction = trackingAction;
        this.params = params;
        this.couponCode = couponCode;
        this.sessionId = sessionId;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Logger.info("CouponInfoView", "Coupon redeem clicked: " + owner.offer.getId() + "; navigating to " + owner.offerUrl);
        // Tracked before either branch, so every confirmation is recorded even if a later step
        // fails.
        AnalyticsTracker.trackDialogAction(trackingAction, owner.offer, owner.adUnitUuid, params);

        if (owner.appToAppInstalled) {
            if (!TextUtils.isEmpty(couponCode)) {
                // Copied before the request is sent, so the code is on the clipboard whatever the
                // request's outcome.
                ClipboardHelper.copy(App.getInstance(), "Coupon Code", couponCode);
            }

            // Reuses the session id created for the original tap and replaces any earlier pending
            // request on the view.
            owner.pendingRequest = new RedeemRequest(1, owner.offer.getId(), sessionId, owner.adUnitUuid, new RedeemResponseListener(owner, sessionId));

            ApiExecutor.execute(owner.pendingRequest);

            owner.actionButton.setEnabled(true);
            dialog.dismiss();
        } else {
            // Once outclickPending has been cleared, here or by a direct open in CouponInfoView,
            // later confirmations skip tracking but still copy the code and open the URL.
            if (owner.outclickPending) {
                EventTracker.getInstance().trackEvent("offer", "tap", String.valueOf(owner.offer.getId()), 0);
                if (owner.trackAsConquested) {
                    // The tool name is added only on the tracked path, so it reaches the outclick
                    // event and nothing else in this listener.
                    params.put(TrackingKeys.TOOL_NAME, "conquesting");
                }
                AnalyticsTracker.trackOutclick(owner.offer.getId(), owner.offerUrl, owner.offer, owner.offer.getStore().getTitle(), owner.offer.getPosition(), owner.trackAsFeatured, sessionId, owner.adUnitUuid, params);
                ActivityTracker.track("Outclicks");

                owner.outclickPending = false;
            }

            if (!TextUtils.isEmpty(couponCode)) {
                ClipboardHelper.copy(App.getInstance(), "Coupon Code", couponCode);
            }
            owner.actionButton.setEnabled(true);
            // The opened URL is built with the same session id and ad unit as the tracked
            // outclick, which ties the two together.
            OutclickUrlBuilder.open(activity, OutclickUrlBuilder.build(owner.offerUrl, sessionId, owner.adUnitUuid));
            dialog.dismiss();

        }

    }
}
