/*
 * Shows a banner for the mall geofence the user is currently in and logs shown, click and dismiss
 * analytics. shouldShowBanner decides visibility from LocationTracker state, a store count above
 * five, GeofenceChecker availability and stored dismissals. Both refresh and incoming
 * GeofenceStateEvents feed showBanner, which caches currentGeofence for the click handler.
 * startListening refreshes and registers on the default EventBus, and stopListening unregisters,
 * so the two are called in pairs.
 */
package com.zenviren.fenrevio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.GeofenceStateEvent;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.legacy.mall.MallIdResolver;
import com.zenviren.fenrevio.location.GeofenceChecker;
import com.zenviren.fenrevio.location.LocationTracker;
import com.zenviren.fenrevio.location.MallGeofence;
import com.zenviren.fenrevio.storage.GeofenceDismissals;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;

import de.greenrobot.event.EventBus;

public class MallGeofenceBannerView extends FrameLayout implements View.OnClickListener {

	private MallGeofence currentGeofence;
	private View bannerView;
	private View closeButton;
	private TextView bannerText;

	public MallGeofenceBannerView(Context context) {
		super(context);
		init(context);
	}
	
	public MallGeofenceBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MallGeofenceBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		inflate(context, R.layout.notification_geofence, this);
		
		bannerView = findViewById(R.id.geofence_banner);
		closeButton = findViewById(R.id.geofence_banner_x);
		bannerText = (TextView)findViewById(R.id.geofence_banner_text);
		
		bannerView.setOnClickListener(this);
		closeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// currentGeofence is the one cached by the last showBanner(true), so taps rely on the
		// banner having been shown. A banner tap opens the resolved mall with transition 1 and
		// hides only the inner banner, not this frame.
		if (view.getId() == R.id.geofence_banner) {
			EventBus.getDefault().post(new ShowFragmentEvent(MallIdResolver.resolve(currentGeofence.getId())).setTransition(1));
			bannerView.setVisibility(GONE);
			
			if (currentGeofence.getId() != null) {
				AnalyticsTracker.trackGeofenceBannerClick(currentGeofence.getId());
			}
			
		} else if (view.getId() == R.id.geofence_banner_x) {
			bannerView.setVisibility(GONE);	
			
			// Remember the dismissal so this geofence's banner is not shown again
			GeofenceDismissals.dismiss(currentGeofence);
			
			if (currentGeofence.getId() != null) {
				AnalyticsTracker.trackGeofenceBannerDismiss(currentGeofence.getId());
			}
		}
	}
	
	public void refresh() {
		boolean showBanner = shouldShowBanner();
		showBanner(showBanner);
	}
	
	public void showBanner(boolean showBanner) {
		// Visibility is set at two levels: the inner banner and this frame. The shown event is
		// logged even when a missing name keeps the frame GONE.
		if (showBanner) {
			currentGeofence = LocationTracker.getInstance().getCurrentGeofence();
			
			if (currentGeofence.getName() != null) {
				bannerText.setText(getResources().getString(R.string.geofence_banner_text, currentGeofence.getStoreCount(), currentGeofence.getName()));
				bannerView.setVisibility(VISIBLE);
				setVisibility(VISIBLE);
			} else {
				setVisibility(GONE);
			}
			
			AnalyticsTracker.trackGeofenceBannerShown(currentGeofence.getId());
		} else {
			setVisibility(GONE);
		}
	}
	
	public void onEventMainThread(GeofenceStateEvent event) {
		// Leaving the geofence hides the banner regardless of the other checks. greenrobot
		// EventBus calls onEventMainThread on the main thread.
		boolean showBanner = event.inGeofence && shouldShowBanner();
		showBanner(showBanner);
	}

	private boolean shouldShowBanner() {
		// The && chain short-circuits, so the current geofence is read only once isInGeofence is
		// true. The store count must exceed five: 5 hides the banner, 6 passes.
		return LocationTracker.getInstance().isInGeofence() 
				&& LocationTracker.getInstance().getCurrentGeofence().getStoreCount() > 5 
				&& GeofenceChecker.isAvailable()
				&& !GeofenceDismissals.isDismissed(LocationTracker.getInstance().getCurrentGeofence());
	}
	
	public void stopListening() {
		EventBus.getDefault().unregister(this);
	}
	
	public void startListening() {
		// Refreshing before registering shows the current state at once instead of waiting for the
		// next GeofenceStateEvent.
		refresh();
		EventBus.getDefault().register(this);
	}

}
