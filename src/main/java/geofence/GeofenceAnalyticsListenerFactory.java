/*
 * Supplies a new GeofenceAnalyticsListener on each get(), with the debug preferences resolved at
 * once and the page info and Braze analytics handed over as Lazy values.
 */
package geofence;

import analytics.PageInfoProvider;
import app.braze.BrazeAnalytics;
import app.geofence.GeofenceAnalyticsListener;
import com.fenrevio.core.preferences.DebugPrefs;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeofenceAnalyticsListenerFactory implements Factory<GeofenceAnalyticsListener> {
  private final Provider<DebugPrefs> prefsProvider;

  private final Provider<PageInfoProvider> pageInfoProvider;

  private final Provider<BrazeAnalytics> brazeAnalyticsProvider;

  public GeofenceAnalyticsListenerFactory(Provider<DebugPrefs> prefsProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<BrazeAnalytics> brazeAnalyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.pageInfoProvider = pageInfoProvider;
    this.brazeAnalyticsProvider = brazeAnalyticsProvider;
  }

  @Override
  public GeofenceAnalyticsListener get() {
    // DoubleCheck.lazy fetches from its provider only on the listener's first get() and keeps that
    // object afterwards, so neither analytics dependency is created for a listener that never
    // reads it; each call makes fresh Lazy wrappers.
    return provide(prefsProvider.get(), DoubleCheck.lazy(pageInfoProvider), DoubleCheck.lazy(brazeAnalyticsProvider));
  }

  public static GeofenceAnalyticsListenerFactory create(Provider<DebugPrefs> prefsProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<BrazeAnalytics> brazeAnalyticsProvider) {
    return new GeofenceAnalyticsListenerFactory(prefsProvider, pageInfoProvider, brazeAnalyticsProvider);
  }

  public static GeofenceAnalyticsListener provide(DebugPrefs prefs, Lazy<PageInfoProvider> analytics, Lazy<BrazeAnalytics> brazeAnalytics) {
    return new GeofenceAnalyticsListener(prefs, analytics, brazeAnalytics);
  }
}
