/*
 * Hosts a NotificationSettingsFragment built from the launching intent's action and reports a page
 * path chosen from that same action. The mall-notifications action selects the mall path, and any
 * other action, or no action, selects the store path. onResume and onPause make matching
 * lifecycle, analytics and GeoManager calls.
 */
package com.zenviren.fenrevio.activities;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.zenviren.fenrevio.ActivityLifecycleTracker;
import com.zenviren.fenrevio.AnalyticsTracker;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.analytics.Analytics;

public class SettingsActivityNotifications extends BaseActivity
{
	/**
	 * Per instance, so each screen reports the path decided when it was created.
	 */
	private String pagePath;
	
	@Override
	protected void onCreate(Bundle bundle)
	{
		setTheme(R.style.Theme_Rmn_Light);
		super.onCreate(bundle);
		setRequestedOrientation(getResources().getBoolean(R.bool.config_allow_landscape) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
							: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		String action = getIntent().getAction();
		if("com.zenviren.fenrevio.settings.MALL_NOTIFICATIONS".equals(action))
			pagePath = "/settings/notifications/mall";
		else
			pagePath = "/settings/notifications/store";
		// The fragment receives the same action that chose pagePath and fills the activity's root
		// content view.
		getSupportFragmentManager().beginTransaction()
				.replace(android.R.id.content, NotificationSettingsFragment.newInstance(action)).commit();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleTracker.activityResumed();
    	Analytics.trackPageView(pagePath, "/settings/");
    	AnalyticsTracker.getInstance().trackPage(pagePath);
		GeoManager.getInstance().register(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		ActivityLifecycleTracker.activityPaused();
		AnalyticsTracker.getInstance().stopPage(this);
		GeoManager.getInstance().unregister(this);
	}
}
