/*
 * Shows mall notification settings in a fragment built from the intent's action, with up
 * navigation and page tracking on resume.
 */
package com.zenviren.fenrevio.legacy.activities;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;

import com.zenviren.fenrevio.tracking.AnalyticsTracker;
import com.zenviren.fenrevio.tracking.EventTracker;

public class MallNotificationsActivity extends FragmentActivity {
  /**
   * Static; set in onCreate and read in onResume for analytics and the event tracker path.
   */
  private static String settingsPath;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The intent's action string, possibly null, is what the fragment receives.
    final String data = getIntent().getAction();
    settingsPath = "/settings/notifications/mall";

    getSupportFragmentManager().a().b(android.R.id.content, MallNotificationsFragment.newInstance(data)).a();

    setupActionBar();
  }

  protected void setupActionBar() {
    final ActionBar actionBar = getActionBar();
    // Requires the window to have an action bar.
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setHomeButtonEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int itemId = item.getItemId();
    boolean result = true;
    // Up from the action bar closes the screen and reports the item as handled.
    if (itemId == android.R.id.home) {
      finish();
    } else {
      result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  protected void onResume() {
    super.onResume();

    AnalyticsTracker.trackPage(settingsPath, "/settings/", "settings");

    EventTracker.getInstance().setPath(settingsPath);

  }

  @Override
  protected void onPause() {
    super.onPause();
    EventTracker.getInstance().onActivityPaused(this);

  }


}
