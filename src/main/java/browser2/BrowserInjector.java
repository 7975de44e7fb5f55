/*
 * Static helpers that set InternalOfferBrowserActivity's dependency fields directly.
 * injectRmnAnalytics stores the PageInfoProvider in the rmnAnalytics field.
 */
package browser2;

import app.di.clients.ApptentiveTracker;

import analytics.PageInfoProvider;

import com.fenrevio.core.offer.browser.InternalOfferBrowserActivity;

public final class BrowserInjector {

  public static void injectApptentiveTracker(InternalOfferBrowserActivity instance,
      ApptentiveTracker apptentiveTracker) {
    instance.apptentiveTracker = apptentiveTracker;
  }

  public static void injectRmnAnalytics(InternalOfferBrowserActivity instance,
      PageInfoProvider pageInfoProvider) {
    instance.rmnAnalytics = pageInfoProvider;
  }
}
