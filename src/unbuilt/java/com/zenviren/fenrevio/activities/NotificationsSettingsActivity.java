/*
 * Shows notification preferences from an XML resource and defers applying their effects until the
 * screen pauses. While resumed, it listens to the default SharedPreferences and records each
 * changed key in a set. onPause stops listening and then passes the collected keys to
 * applyChangedSettings, which updates only the services tied to those keys and then empties the
 * set. Each toggle is also logged and sent to Analytics as it happens.
 */
package com.zenviren.fenrevio.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockPreferenceActivity;
import com.actionbarsherlock.view.MenuItem;
import com.zenviren.fenrevio.ActivityLifecycleTracker;
import com.zenviren.fenrevio.AnalyticsTracker;
import com.zenviren.fenrevio.GeoManager;
import com.zenviren.fenrevio.Logger;
import com.zenviren.fenrevio.NotificationScheduler;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.analytics.Analytics;
import com.zenviren.fenrevio.services.GeofenceNotifyService;
import com.zenviren.fenrevio.services.SavedCouponNotificationService;

import java.util.HashSet;
import java.util.Set;

public class NotificationsSettingsActivity extends SherlockPreferenceActivity
	implements OnSharedPreferenceChangeListener
{
	/**
	 * Holds the keys changed since the last resume. Because it is a set, a key toggled several
	 * times is applied once: switching mall notifications off and on again triggers a single
	 * GeofenceNotifyService update.
	 */
	private Set<String> pendingKeys = new HashSet<String>();
	
	public static void start(Context context)
	{
		Intent intent = new Intent(context, NotificationsSettingsActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle bundle)
	{
		// The light theme is applied before super.onCreate so the preference screen and action bar
		// are built with it.
		setTheme(R.style.Theme_Rmn_Light);
		super.onCreate(bundle);
		addPreferencesFromResource(R.xml.notification_settings);
		setRequestedOrientation(getResources().getBoolean(R.bool.config_allow_landscape) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
							: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		configureActionBar();
	}
	
	/**
	 * Setup up Action Bar using ActionBarSherlock
	 */
	protected void configureActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumed;
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				consumed = true;
				break;
			default:
				consumed = super.onOptionsItemSelected(item);
				break;
		}
		return consumed;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		ActivityLifecycleTracker.activityResumed();
		GeoManager.getInstance().register(this);
    	Analytics.trackPageView(getAnalyticsPath(), "/settings/");
    	AnalyticsTracker.getInstance().trackPage(getAnalyticsPath());
		// Listening starts only in onResume, so preference changes made while this screen is in
		// the background are not collected.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		ActivityLifecycleTracker.activityPaused();
		GeoManager.getInstance().unregister(this);
		AnalyticsTracker.getInstance().stopPage(this);
		// The listener is removed before applyChangedSettings runs, so this activity's listener
		// adds no keys to pendingKeys while the set is iterated and cleared.
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
		applyChangedSettings();
	}
	
	private String getAnalyticsPath()
	{
		return "/settings/notifications";
	}
	
	/**
	 * Applies the settings changed since the last pause to the services
	 * that depend on them.
	 */
	private void applyChangedSettings()
	{
		boolean changedNotifications = false;
		// Each key is matched against the five keys below. Any other key, including the master
		// all-notifications key itself, has no direct effect here, because its individual keys
		// were already added when it changed.
		for (String key : pendingKeys) {
			if (key.equals(getString(R.string.settingskey_mall_notifications))) {
				GeofenceNotifyService.update(this);
			}
			else if (key.equals(getString(R.string.settingskey_location_tracking))) {
				GeoManager.getInstance().refresh(this, true);
			}
			else if (key.equals(getString(R.string.settingskey_featured_coupons_notifications))) {
				// Featured and special sales changes only set a flag, so a change to either or
				// both leads to one NotificationScheduler.reschedule after the loop.
				changedNotifications = true;
			}
			else if (key.equals(getString(R.string.settingskey_special_sales_notifications))) {
				changedNotifications = true;
			}
			else if (key.equals(getString(R.string.settingskey_saved_coupons_notifications))) {
				SavedCouponNotificationService.update(this);
			}
		}

		if (changedNotifications)
			NotificationScheduler.reschedule();
		
		// Clearing the set means a later pause reapplies nothing unless new changes arrive.
		pendingKeys.clear();
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Every key is recorded, including keys that none of the branches below match.
		pendingKeys.add(key); // collect changed keys, applied in onPause
		// Toggling the master key marks all four individual notification keys as changed. On pause
		// this refreshes the mall service, the saved coupon service and the scheduled
		// notifications.
		if (key.equals(getString(R.string.settingskey_all_notifications))) {
			Logger.debug("NotificationSettingsActivity", "All notifications settings toggled");
			// The current value is read with a default of true, so a missing preference is
			// reported as on.
			Analytics.trackSettingToggled(sharedPreferences.getBoolean(key, true), "general", "all notifications", -1L);
			// the master switch affects every individual notification setting
			String[] keys = {
				getString(R.string.settingskey_mall_notifications),
				getString(R.string.settingskey_featured_coupons_notifications),
				getString(R.string.settingskey_special_sales_notifications),
				getString(R.string.settingskey_saved_coupons_notifications),
			};
			for (String k : keys) {
				pendingKeys.add(k);
			}
		}
		else if (key.equals(getString(R.string.settingskey_mall_notifications))) {
			Logger.debug("NotificationSettingsActivity", "Mall notifications settings toggled");
			Analytics.trackSettingToggled(sharedPreferences.getBoolean(key, true), "general", "all mall", -1L);
		}
		else if (key.equals(getString(R.string.settingskey_featured_coupons_notifications))) {
			Logger.debug("NotificationSettingsActivity", "Featured coupon notifications settings toggled");
			Analytics.trackSettingToggled(sharedPreferences.getBoolean(key, true), "general", "featured coupons", -1L);
		}
		else if (key.equals(getString(R.string.settingskey_special_sales_notifications))) {
			Logger.debug("NotificationSettingsActivity", "Special sales notifications settings toggled");
			Analytics.trackSettingToggled(sharedPreferences.getBoolean(key, true), "general", "special sales", -1L);
		}
		else if (key.equals(getString(R.string.settingskey_saved_coupons_notifications))) {
			Logger.debug("NotificationSettingsActivity", "Saved coupon notifications settings toggled");
			Analytics.trackSettingToggled(sharedPreferences.getBoolean(key, true), "general", "saved coupons", -1L);
		}
	}
}
