/*
 * Static setters that write a notifier and a push-tap tracker straight into a receiver's fields;
 * the private constructor keeps the class from being instantiated.
 */
package receivers;

import app.push.PushTapTracker;
import com.fenrevio.core.messaging.receivers.BrazePushAnalyticsReceiver;
import push.PushNotifier;

/** Fills the injected fields of a BrazePushAnalyticsReceiver. */
public final class BrazePushInjector {
  private BrazePushInjector() {
  }

  public static void injectNotifier(BrazePushAnalyticsReceiver instance, PushNotifier notifier) {
    instance.mNotifications = notifier;
  }

  public static void injectReceiverStore(BrazePushAnalyticsReceiver instance, PushTapTracker tracker) {
    instance.mPushNotificationTracker = tracker;
  }
}
