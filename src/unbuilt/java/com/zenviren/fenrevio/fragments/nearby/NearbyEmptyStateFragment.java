/*
 * Fragment for the nearby screen when location is unavailable. It fills the base fragment's icon,
 * title, subtitle, button and privacy-button resources with location-prompt content. The primary
 * button opens system location settings when the location service reports location enabled, and
 * otherwise asks for location permission. The secondary button shows a privacy policy dialog. A
 * LocationStateEvent that reports location enabled, while LocationHelper does not report it
 * unavailable, also opens settings.
 */
package com.zenviren.fenrevio.fragments.nearby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.fenrevio.android.events.EventBusRegistry;
import com.fenrevio.android.events.location.LocationStateEvent;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.activities.MainActivity;
import com.zenviren.fenrevio.fragments.BaseNearbyFragment;
import com.zenviren.fenrevio.fragments.PrivacyPolicyDialogFragment;
import com.zenviren.fenrevio.geo.LocationHelper;
import com.zenviren.fenrevio.location.LocationService;
import com.zenviren.fenrevio.settings.Preferences;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.utils.LocationPermissionUtils;

public class NearbyEmptyStateFragment extends BaseNearbyFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration lets onEventMainThread receive LocationStateEvent. It is undone in
		// onDestroy.
		EventBusRegistry.register(this);
		iconRes = R.drawable.enable_loc;
		titleRes = R.string.nearby_default_no_location_title;
		subtitleRes = R.string.nearby_default_no_location_subtitle;
		// The label comes from getDefaultButtonText, so a subclass overriding that method changes
		// the button text set here.
		buttonTextRes = getDefaultButtonText();
		privacyButtonRes = R.string.nearby_no_location_privacy_button;
	}

	@Override
	protected View.OnClickListener getPrimaryClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The click is tracked before the branch, so both the settings path and the
				// permission path record it.
				AnalyticsTracker.trackButtonClick("enable location", "location");
				if (LocationService.instance().isLocationEnabled()) {
					openLocationSettings();
				} else {
					showLocationPermissionPrompt();
				}
			}
		};
	}

	@Override
	protected View.OnClickListener getSecondaryClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnalyticsTracker.trackPrivacyPolicyOpened();
				PrivacyPolicyDialogFragment.newInstance().show(getChildFragmentManager(), "PrivacyPolicyDialogFragment");
			}
		};
	}

	public void openLocationSettings() {
		AnalyticsTracker.trackLocationSettingsOpened();
		startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
	}

	protected void showLocationPermissionPrompt() {
		Activity activity = MainActivity.getActivityInstance();

		// The prompt appears only when the current permission state is not the granted state and a
		// MainActivity instance exists. Otherwise the click only records analytics.
		if (LocationPermissionUtils.currentPermissionState() != LocationPermissionUtils.grantedPermissionState() && activity != null) {
			LocationService.requestPermission(activity, getView());
			// This records when a request was last shown, and runs only after a request was
			// actually made.
			Preferences.trackLocationPermissionRequestLastShown();
		}
	}

	public void onEventMainThread(LocationStateEvent event) {
		// Other events, including disabled ones, are ignored by this handler.
		if (event.enabled && !LocationHelper.isLocationUnavailable()) {
			openLocationSettings();
		}
	}

	@Override
	protected int getDefaultButtonText() {
		return R.string.nearby_default_no_location_enable;
	}

	@Override
	protected boolean showsPrivacyButton() {
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The parent is cast to FrameLayout, so this view must sit directly in a FrameLayout. The
		// visibility check keeps screen-view analytics from firing while the container is hidden.
		if ((getView() != null) && ((FrameLayout) (getView().getParent())).getVisibility() == View.VISIBLE) {
			AnalyticsTracker.trackNearbyViewed();
			AnalyticsTracker.trackScreen("DROID Device Level Settings");
			AnalyticsTracker.trackPermissionEvent("location");
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Location updates stop when the view is torn down.
		LocationService.instance().stopUpdates();
	}

	@Override
	public void onDestroy() {
		// Unregistering comes before super.onDestroy, so no bus event reaches the fragment while
		// it is being destroyed.
		EventBusRegistry.unregister(this);
		super.onDestroy();
	}
}
