/*
 * Row that opens the offer's store website in an in-app web screen. A tap on the button or its
 * holder records a visit and an outclick tied to a new session id and the ad unit id. It then
 * counts an outclick activity and posts a ShowFragmentEvent for a WebFragment. The constructors
 * post CouponWebsiteViewInit, which hides the holder when the store has no domain.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.WebFragment;
import com.zenviren.fenrevio.tracking.ActivityTracker;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;

import de.greenrobot.event.EventBus;

import java.util.UUID;

public class CouponWebsiteView extends LinearLayout implements View.OnClickListener {
    View visitWebsiteHolder;

    Offer offer;
    private String adUnitUuid;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qsr_visit_site_button:
            case R.id.visit_website_holder:
                AnalyticsTracker.trackVisitWebsite(offer);

                // The session id goes only to this outclick event; it is not added to the web URL.
                String sessionId = UUID.randomUUID().toString();
                AnalyticsTracker.trackWebsiteOutclick(offer, "access|view website", sessionId, adUnitUuid);
                ActivityTracker.track("Outclicks");

                WebFragment fragment = WebFragment.newInstance("http://" + offer.getStore().getDomain());
                EventBus.getDefault().post(new ShowFragmentEvent(fragment));
                break;
        }
    }

    public void setAdUnitUuid(String adUnitUuid) {
        this.adUnitUuid = adUnitUuid;
    }

    public CouponWebsiteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews();
    }

    public CouponWebsiteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public CouponWebsiteView(Context context) {
        super(context);
        bindViews();
    }

    public void bindViews() {
        post(new CouponWebsiteViewInit(this));
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }

}
