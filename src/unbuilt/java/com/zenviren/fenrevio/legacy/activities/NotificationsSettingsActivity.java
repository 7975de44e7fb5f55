/*
 * Notification preferences screen that records which preference keys change while it is resumed
 * and applies their side effects when it pauses. onSharedPreferenceChanged logs analytics for each
 * toggle and collects the keys, with the master switch adding all four dependent keys.
 * applyChangedSettings then updates the mall services, schedules saved-coupon alarms or runs one
 * settings sync, and empties the set. The listener is registered in onResume and removed in
 * onPause before the changes are applied.
 */
package com.zenviren.fenrevio.legacy.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.geofence.GeofenceDismissals;
import com.zenviren.fenrevio.mall.MallNotifications;
import com.zenviren.fenrevio.services.GimbalService;
import com.zenviren.fenrevio.services.SavedCouponNotificationService;
import com.zenviren.fenrevio.sync.SettingsSync;
import com.zenviren.fenrevio.tracking.ActivityTracker;
import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.tracking.EventTracker;
import com.zenviren.fenrevio.utils.Logger;

import java.util.HashSet;
import java.util.Set;

public class NotificationsSettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

  private static final String TAG = "NotificationSettingsActivity";

  /**
   * Keys changed since the last pause; because this is a set, repeated toggles of one key are
   * applied once.
   */
  private Set<String> changedKeys = new HashSet<>();

  /**
   * Starts the screen with a plain intent that carries no extras.
   */
  public static void launch(final Context context) {
    context.startActivity(new Intent(context, NotificationsSettingsActivity.class));
  }


  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    addPreferencesFromResource(R.xml.notification_settings);

    setTitle(R.string.title_notifications);

    getListView().setBackgroundColor(getResources().getColor(R.color.very_light_gray));
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();
    boolean result = true;
    // Up from the action bar finishes the activity and reports the item as handled.
    if (itemId == android.R.id.home) {
      // app icon in action bar clicked; close this screen
      finish();
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  protected void onResume() {
    super.onResume();
    ActivityTracker.onActivityResumed(this);
    AnalyticsTracker.trackPage(getSettingsPath(), "/settings/", "settings");

    EventTracker.getInstance().setPath(getSettingsPath());
    // Changes are only collected between this registration and its removal in onPause.
    PreferenceManager.getDefaultSharedPreferences(App.getContext()).registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    EventTracker.getInstance().onActivityPaused(this);
    ActivityTracker.onActivityPaused(this);
    PreferenceManager.getDefaultSharedPreferences(App.getContext()).unregisterOnSharedPreferenceChangeListener(this);

    // Runs on every pause; with no recorded keys it does nothing.
    applyChangedSettings();
  }

  private String getSettingsPath() {
    return "/settings/notifications";
  }


  /**
   * Featured-coupon and special-sales changes share one flag, so SettingsSync.sync runs at most
   * once per call even when both changed.
   */
  private void applyChangedSettings() {
    boolean dispatchEvent = false;
    for (String key : changedKeys) {
      if (key.equals(getString(R.string.settingskey_mall_notifications))) {
        updateGimbalService();
        updateMallNotifications();
      } else if (key.equals(getString(R.string.settingskey_featured_coupons_notifications))) {
        dispatchEvent = true;
      } else if (key.equals(getString(R.string.settingskey_special_sales_notifications))) {
        dispatchEvent = true;
      } else if (key.equals(getString(R.string.settingskey_saved_coupons_notifications))) {
        // Alarms are rescheduled, with this activity as context, whenever the saved-coupon key was
        // recorded, whatever its new value.
        SavedCouponNotificationService.scheduleAlarms(this);
      }
    }

    if (dispatchEvent) {
      SettingsSync.sync();
    }

    // Cleared at the end so the next pause starts from an empty set.
    changedKeys.clear();
  }

  /**
   * This method and updateGimbalService both decide from
   * GeofenceDismissals.isMallNotificationsEnabled, not from the preference value passed to the
   * listener.
   */
  private void updateMallNotifications() {
    if (GeofenceDismissals.isMallNotificationsEnabled()) {
      MallNotifications.enable();
    } else {
      MallNotifications.disable();
    }
  }

  private void updateGimbalService() {
    if (GeofenceDismissals.isMallNotificationsEnabled()) {
      GimbalService.enableService2(App.getContext());
    } else {
      GimbalService.disableService2(App.getContext());
    }
  }

  @Override
  public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
    changedKeys.add(key);

    // Every toggle is tracked under the general section with an empty label, and a missing value
    // is read as true.
    String simpleSection = "general";
    String analyticsLabel = "";

    if (key.equals(getString(R.string.settingskey_all_notifications))) {
      Logger.debug(TAG, "All notifications settings toggled");
      AnalyticsTracker.trackToggle(sharedPreferences.getBoolean(key, true), simpleSection, "all notifications", analyticsLabel);


      // turning all notifications on and off should affect all of the other settings.
      for (String otherKey : new String[]{
          getString(R.string.settingskey_mall_notifications),
          getString(R.string.settingskey_featured_coupons_notifications),
          getString(R.string.settingskey_special_sales_notifications),
          getString(R.string.settingskey_saved_coupons_notifications)
      }) {
        // The dependent keys are recorded even though only the master switch changed, so
        // applyChangedSettings runs the side effects for each of them on pause.
        changedKeys.add(otherKey);
      }

    } else if (key.equals(getString(R.string.settingskey_mall_notifications))) {
      // Mall changes take effect right away and, because the key was also recorded, run again on
      // pause.
      updateGimbalService();
      updateMallNotifications();

      Logger.debug(TAG, "Mall notifications settings toggled");
      AnalyticsTracker.trackToggle(sharedPreferences.getBoolean(key, true), simpleSection, "all mall", analyticsLabel);

    } else if (key.equals(getString(R.string.settingskey_featured_coupons_notifications))) {
      Logger.debug(TAG, "Featured coupon notifications settings toggled");
      AnalyticsTracker.trackToggle(sharedPreferences.getBoolean(key, true), simpleSection, "featured coupons", analyticsLabel);
    } else if (key.equals(getString(R.string.settingskey_special_sales_notifications))) {
      Logger.debug(TAG, "Special sales notifications settings toggled");
      AnalyticsTracker.trackToggle(sharedPreferences.getBoolean(key, true), simpleSection, "special sales", analyticsLabel);
    } else if (key.equals(getString(R.string.settingskey_saved_coupons_notifications))) {
      Logger.debug(TAG, "Saved coupon notifications settings toggled");
      AnalyticsTracker.trackToggle(sharedPreferences.getBoolean(key, true), simpleSection, "saved coupons", analyticsLabel);
    }
  }

}
