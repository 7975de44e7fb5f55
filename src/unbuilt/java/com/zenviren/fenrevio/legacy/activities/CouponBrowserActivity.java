/*
 * Hosts a coupon browser fragment for one offer, loaded from the database by the intent's offerId.
 * launch packs five extras and posts the start through TaskRunner, and both onCreate and
 * onNewIntent go through loadOffer, which keeps a single tagged fragment. Activity results arrive
 * as bus events and are stored as one-shot flags that the next onResume acts on. Back presses go
 * first to a BackPressedEvent handler when one is present.
 */
package com.zenviren.fenrevio.legacy.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Window;

import com.fenrevio.android.commons.TaskRunner;
import com.zenviren.fenrevio.App;
import com.zenviren.fenrevio.R;
import com.zenviren.fenrevio.database.generated.Offer;
import com.zenviren.fenrevio.events.ShowFragmentEvent;
import com.zenviren.fenrevio.legacy.events.ActivityResultEvent;
import com.zenviren.fenrevio.legacy.events.BackPressedEvent;
import com.zenviren.fenrevio.location.LocationTracker;
import com.zenviren.fenrevio.services.GimbalService;
import com.zenviren.fenrevio.tracking.EventTracker;
import com.zenviren.fenrevio.utils.Logger;

import de.greenrobot.event.EventBus;

public class CouponBrowserActivity extends FragmentActivity {
  private Offer offer;
  /**
   * Set by an ActivityResultEvent and cleared by onResume after it acts once.
   */
  private boolean popOnResume;
  private boolean restartGimbalOnResume;

  public static void launch(final Context context, final String offerId, final String geofenceId, final String purchaseId, final String campaign, final String adUnitUuid) {
    final Intent intent = new Intent(context, CouponBrowserActivity.class);
    // All five extras reach the fragment through newInstance; only offerId is read by the activity
    // itself.
    intent.putExtra("offerId", offerId);
    intent.putExtra("geofenceId", geofenceId);
    intent.putExtra("purchaseId", purchaseId);
    intent.putExtra("campaign", campaign);
    intent.putExtra("adUnitUuid", adUnitUuid);

    TaskRunner.post(new Runnable() {
      @Override
      public void run() {
        context.startActivity(intent);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before content is added, so this runs ahead of
    // super.onCreate.
    requestWindowFeature(Window.FEATURE_PROGRESS);

    super.onCreate(savedInstanceState);

    final ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowCustomEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
      actionBar.setIcon(getResources().getDrawable(R.drawable.logo_rmn));
    }

    loadOffer(getIntent());

    EventBus.getDefault().a(this);
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    loadOffer(intent);
  }

  /**
   * The intent must carry extras with "offerId". offer is null when no row matches, and onResume
   * then skips the offer-specific setup. An existing tagged fragment is kept as is and is not given the new intent's
   * extras.
   */
  private void loadOffer(final Intent intent) {
    EventTracker.getInstance().reset();

    String offerId = intent.getExtras().getString("offerId");
    offer = App.getDaoSession().getOfferDao().load(offerId);
    setTitle("");

    CouponBrowserFragment fragment = (CouponBrowserFragment) getSupportFragmentManager().findFragmentByTag("CouponBrowserFragment");
    if (fragment == null) {
      fragment = CouponBrowserFragment.newInstance(intent.getExtras());
      getSupportFragmentManager().a()
          .a(android.R.id.content, fragment, "CouponBrowserFragment")
          .a();
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // An offer with a printable URL unlocks the orientation, so the system may rotate the screen.
    if (offer != null && !TextUtils.isEmpty(offer.getPrintableUrl())) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    if (offer != null) {
      // Example path for type T and id 42: /offer/T/42/outclick.
      String ident = "/offer/" + offer.getType() + "/" + offer.getId() + "/outclick";
      EventTracker.getInstance().setPath(ident);
    }
    LocationTracker.requestUpdate();
    GimbalService.refresh(App.getInstance());
    // Each flag acts once and is then cleared, so a later resume does not repeat it.
    if (popOnResume) {
      getSupportFragmentManager().d();
      popOnResume = false;
    }

    if (restartGimbalOnResume) {
      GimbalService.enableService2(App.getContext());
      restartGimbalOnResume = false;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    EventTracker.getInstance().onActivityPaused(this);
  }

  @Override
  public void onBackPressed() {
    // A missing event, a null or false result, or an exception from the handler all leave handled
    // false.
    boolean handled = false;
    BackPressedEvent event = EventBus.getDefault().a(BackPressedEvent.class);
    if (event != null) {
      try {
        Boolean result = event.handler.call();
        if (result != null && result) {
          handled = true;
        }
      } catch (Exception e) {
        Logger.error(TAG, "Exception occured in back pressed handler", e);
      }
    }
    // if the back was not handled by the back pressed event, defer to the superclass behavior
    if (!handled) {
      super.onBackPressed();
    }
  }

  public void onEventMainThread(final ShowFragmentEvent event) {
    // A null targetClass means the event is for any host; an event aimed at another class is
    // ignored.
    if (event.targetClass == null || event.targetClass == getClass()) {
      String tag = event.fragment.getFragmentTag();
      // The fragment goes into the content container under its own tag, and the transaction is
      // added to the back stack under that tag so back can return from it.
      getSupportFragmentManager().a()
          .b(android.R.id.content, event.fragment, tag)
          .addToBackStack(tag)
          .a();
    }
  }

  public void onEventMainThread(final ActivityResultEvent event) {
    // make sure this isn't targeting a specific fragment registered with
    // EventBus, then handle it:
    if (event.targetClass == null || event.targetClass == getClass()) {
      // Result codes other than cancelled and OK set neither flag.
      if (event.resultCode == Activity.RESULT_CANCELED) {
        popOnResume = true;
      } else if (event.resultCode == Activity.RESULT_OK) {
        restartGimbalOnResume = true;
      }
    }
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().c(this);

    super.onDestroy();
  }

  /**
   * Log tag used when the back-press handler throws.
   */
  private static final String TAG = CouponBrowserActivity.class.getSimpleName();
}
