/*
 * Row that sends the user to the offer's store page; the button and its surrounding holder share
 * one click case. A tap logs, records a tap event, and posts a ShowFragmentEvent for the store
 * detail screen with the last known location. For trackable offers only, it also records a
 * more-offers analytics event. The constructors post CouponMoreOffersViewInit to bind the children
 * and set the label, so setOffer must be called before that task runs.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.StoreDetailFragment;
import com.zenviren.fenrevio.location.LocationTracker;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.tracking.EventTracker;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.util.OfferTracker;

import de.greenrobot.event.EventBus;

public class CouponMoreOffersView extends RelativeLayout implements View.OnClickListener {
    Button moreOffersButton;
    View moreOffersHolder;
    TextView moreOffersText;

    /**
     * Package-private so the init task can read the store title; it must be set before that task
     * runs.
     */
    Offer offer;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more_offers_button:
            case R.id.more_offers_holder:
                // Without a store the tap does nothing, not even tracking.
                if (offer.getStore() != null) {
                    Logger.info("CouponMoreOffersView", "More offers clicked: " + offer.getStore().getTitle());

                    EventTracker.getInstance().trackEvent("offer", "tap", offer.getStore().getTitle(), 0);
                    EventBus.getDefault().post(new ShowFragmentEvent(StoreDetailFragment.newInstance(offer.getStoreId(), LocationTracker.getLastLocation())));

                    // The analytics event is conditional, but the tap event above is recorded for
                    // every offer that has a store.
                    if (OfferTracker.isTrackable(offer)) {
                        AnalyticsTracker.trackMoreOffers(offer);
                    }
                }
                break;
        }
    }

    public CouponMoreOffersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews();
    }

    public CouponMoreOffersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public CouponMoreOffersView(Context context) {
        super(context);
        bindViews();
    }

    public void bindViews() {
        post(new CouponMoreOffersViewInit(this));
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }
}
