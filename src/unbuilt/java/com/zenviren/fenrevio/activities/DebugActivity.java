/*
 * Hosts the debug screens, starting with a DebugFragment and replacing it with fragments from
 * ShowFragmentEvents. It registers in onCreate and unregisters in onDestroy, so it takes events
 * for its whole lifetime. Back pops fragments until one remains, then finishes.
 */
package com.zenviren.fenrevio.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.fenrevio.android.commons.BaseFragment;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.fragments.DebugFragment;

import de.greenrobot.a.c_2;

public class DebugActivity extends FragmentActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_debug);
    c_2.a().a(this);
    // Adds the DebugFragment only when the back stack has no entries, so a second copy is not
    // stacked on top.
    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
      showFragment(DebugFragment.newInstance());
    }
  }

  @Override
  protected void onDestroy() {
    c_2.a().c(this);
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    // The first fragment is on the back stack too, so popping stops at one entry instead of
    // leaving an empty container.
    if (supportFragmentManager.getBackStackEntryCount() > 1) {
      supportFragmentManager.popBackStack();
    } else {
      finish();
    }
  }

  private void showFragment(BaseFragment fragment) {
    getSupportFragmentManager().beginTransaction()
        .b(R.id.container, fragment)
        .a(fragment.getFragmentTag())
        .a();
  }

  public void onEventMainThread(ShowFragmentEvent event) {
    // A null targetActivity means the event is meant for any activity, so this activity shows it.
    if ((event.targetActivity == null || event.targetActivity == DebugActivity.class) && event.fragment != null) {
      showFragment(event.fragment);
    }
  }
}
