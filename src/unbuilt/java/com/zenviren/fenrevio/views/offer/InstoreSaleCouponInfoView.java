/*
 * A CouponInfoView variant whose action button records an outclick for the offer rather than
 * claiming it in place, while the save button keeps the base behaviour. Each tap builds a tracked
 * outclick URI, logs it to analytics and reports it through ClaimEventReporter.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.net.ClaimEventReporter;
import com.zenviren.fenrevio.analytics.ActivityTracker;
import com.zenviren.fenrevio.analytics.AnalyticsTracker;
import com.zenviren.fenrevio.util.OfferTracker;
import com.zenviren.fenrevio.util.OutclickUrlBuilder;

import java.util.UUID;

public class InstoreSaleCouponInfoView extends CouponInfoView implements View.OnClickListener{

    public InstoreSaleCouponInfoView(Context context) {
        super(context);
        initViews();
    }

    public InstoreSaleCouponInfoView(Context context, AttributeSet attrs){
        super(context, attrs);
        initViews();
    }

    public InstoreSaleCouponInfoView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        initViews();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.action_button:
            OfferTracker.trackClaim(offer, getAnalyticsChannel());
            // A fresh id for each tap ties the outclick URI and the analytics event to the same
            // claim.
            String claimRequestId = UUID.randomUUID().toString();

            final Uri outUri = OutclickUrlBuilder.build(OfferTracker.getTrackingKey(offer), claimRequestId, getAdUnitUuid());
            AnalyticsTracker.trackOutclick(offer.getId(), OfferTracker.getTrackingKey(offer), offer, offer.getStore().getTitle(), offer.getPosition(), trackAsFeatured, claimRequestId, getAdUnitUuid());

            ClaimEventReporter.report(outUri.toString());
            ActivityTracker.logEvent("Outclicks");

            break;
        case R.id.save_button:
            // Saving stays with the CouponInfoView handler.
            super.onClick(v);
            break;
        default:
            break;
        }
    }

    @Override
    protected void updateViews() {
        // Runs the base update first, then replaces the action label with the find-nearby text.
        super.updateViews();
        actionButton.setText(R.string.coupon_action_find_nearby);
    }
}
