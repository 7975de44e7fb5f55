/*
 * Forwards every activity lifecycle callback to the SignalTracker singleton, tagged with the
 * matching LifecycleEvent. As an Application.ActivityLifecycleCallbacks implementation, it passes
 * the Bundle only for the created and save-instance-state events, and null for the others. On
 * resume it also records an APP-category event through ClientFacade, named after the activity's
 * class. Each resume therefore produces one lifecycle signal followed by one tracked event.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.events.ClientFacade;
import app.events.LifecycleEvent;
import app.events.SignalTracker;

import app.eventtypes.EventCategory;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {

    SignalTracker.getInstance().onActivityEvent(LifecycleEvent.ON_CREATED, activity, bundle);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {

    SignalTracker.getInstance().onActivityEvent(LifecycleEvent.ON_DESTROYED, activity, null);
  }

  @Override
  public void onActivityPaused(Activity activity) {

    SignalTracker.getInstance().onActivityEvent(LifecycleEvent.ON_PAUSED, activity, null);
  }

  @Override
  public void onActivityResumed(Activity activity) {

    SignalTracker.getInstance().onActivityEvent(LifecycleEvent.ON_RESUMED, activity, null);

    // The label is the fully qualified class name, so two activities that share a simple name stay
    // distinct. The two null arguments and the fixed type string are the same on every resume.
    ClientFacade.getInstance().trackEvent(
        EventCategory.APP,
        activity.getClass().getName(),
        null,
        null,
        "GENERIC_LS_TRACK"
    );
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    SignalTracker.getInstance().onActivityEvent(LifecycleEvent.ON_SAVE_INSTANCE_STATE, activity, bundle);
  }

  @Override
  public void onActivityStarted(Activity activity) {

    SignalTracker.getInstance().onActivityEvent(LifecycleEvent.ON_STARTED, activity, null);
  }

  @Override
  public void onActivityStopped(Activity activity) {

    SignalTracker.getInstance().onActivityEvent(LifecycleEvent.ON_STOPPED, activity, null);
  }
}
