/*
 * Header that shows an offer's store logo and title. Tapping the logo logs, tracks a tap and posts
 * an event that opens the store detail screen. The constructors post CouponLogoHeaderViewInit,
 * which finds the children and calls updateTitle, so setOffer must come first. updateTitle starts
 * the logo load with a LogoLoadListener that later hides progressBar. It uses the offer's
 * placement JSON for the title when that JSON holds a non-empty titleOverride.
 */
package com.zenviren.fenrevio.views.offer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.StoreDetailFragment;
import com.zenviren.fenrevio.location.LocationTracker;
import com.zenviren.fenrevio.tracking.EventTracker;
import com.zenviren.fenrevio.util.Logger;
import com.zenviren.fenrevio.views.SquareStoreImageView;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class CouponLogoHeaderView extends RelativeLayout implements View.OnClickListener {
    SquareStoreImageView logoView;
    TextView titleView;

    private Offer offer;
    /**
     * Set by the init task and hidden by the logo load callbacks on both success and error.
     */
    View progressBar = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.store_logo:
                // An offer without a store ignores the tap entirely, including tracking.
                if (offer.getStore() != null) {
                    Logger.info("OnlineCouponHeaderView", "Store logo clicked: " + offer.getStore().getTitle());

                    EventTracker.getInstance().trackEvent("offer", "tap", offer.getStore().getTitle(), 0);
                    EventBus.getDefault().post(new ShowFragmentEvent(StoreDetailFragment.newInstance(offer.getStoreId(), LocationTracker.getLastLocation())));
                }
                break;
        }
    }

    public CouponLogoHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        bindViews();
    }

    public CouponLogoHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public CouponLogoHeaderView(Context context) {
        super(context);
        bindViews();
    }

    public void bindViews() {
        post(new CouponLogoHeaderViewInit(this));
    }

    final void updateTitle() {
        logoView.loadStoreLogo(offer.getStore(), new LogoLoadListener(this));

        String datasetPlacement = offer.getDatasetPlacement();
        boolean hasDatasetPlacement = !TextUtils.isEmpty(datasetPlacement);

        Map<String, Object> placementObject = null;
        String title = null;
        if (hasDatasetPlacement) {
            // Placement text that fails to parse is logged, and the offer is treated as having no
            // override.
            try {
                App.getInstance();
                placementObject = App.getObjectMapper().readValue(datasetPlacement, new PlacementTypeReference(this));
            } catch (Exception e) {
                Logger.error("OnlineCouponHeaderView", "Error deserializing placement data", e);
            }

            if (placementObject != null) {
                title = (String) placementObject.get("titleOverride");
            }
        }

        // Example: placement {"titleOverride":"Half off"} shows "Half off". An empty placement,
        // unparseable JSON, or a missing or empty override all fall back to offer.getTitle().
        if (!hasDatasetPlacement || TextUtils.isEmpty(title)) {
            title = offer.getTitle();
        }

        titleView.setText(title);
    }

    public void setOffer(Offer offer) {
        this.offer = offer;
    }
}
