/*
 * Dagger component that injects InternalOfferBrowserActivity with dependencies read from a
 * CoreComponent. The builder requires a CoreComponent, and the constructor runs initialize()
 * before any injection so that the application and prefs providers exist. onResult() passes the
 * activity to injectActivity(), which sets each field through the static helpers of
 * BrowserActivityInjector and BrowserInjector. Most dependencies come straight from CoreComponent
 * getters, each null-checked. DefaultPrefs is the exception: it is built once per component and
 * shared. SessionCookies is built anew for each injection.
 */
package browser2;

import android.app.Application;

import app.CoreComponent;
import app.injection.browser.BrowserActivityInjector;
import app.injection.browser.SessionCookies;

import com.fenrevio.core.offer.browser.InternalOfferBrowserActivity;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.DefaultPrefsFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserComponentImpl implements OfferBrowserComponent {

  private final CoreComponent module;

  private Provider<DefaultPrefs> prefsProvider;

  private Provider<Application> applicationProvider;

  private BrowserComponentImpl(CoreComponent module) {

    this.module = module;
    initialize(module);
  }

  public static ComponentBuilder builder() {
    return new BrowserComponentBuilder();
  }

  private void initialize(CoreComponent module) {
    // Resolves the Application lazily, on each get().
    applicationProvider = new ApplicationProvider(module);
    // DoubleCheck caches the first DefaultPrefs, so the SessionCookies and the activity field
    // receive the same instance.
    prefsProvider = DoubleCheck.provider(DefaultPrefsFactory.create(applicationProvider));
  }

  private SessionCookies createOfferBrowserHelper() {
    // checkNotNullFromComponent throws NullPointerException if the core component returns null for
    // any of these.
    return new SessionCookies(Preconditions.checkNotNullFromComponent(module.getUserController()),
        Preconditions.checkNotNullFromComponent(module.getAuthController()),
        prefsProvider.get(),
        Preconditions.checkNotNullFromComponent(module.getApiEnvironment()),
        Preconditions.checkNotNullFromComponent(module.getFirebaseRemoteConfig()));
  }

  private InternalOfferBrowserActivity injectActivity(InternalOfferBrowserActivity instance) {
    BrowserActivityInjector.injectEnvironment(instance,
        Preconditions.checkNotNullFromComponent(module.getApiEnvironment()));
    BrowserActivityInjector.injectConnectivityMonitor(instance,
        Preconditions.checkNotNullFromComponent(module.getConnectivityMonitor()));
    BrowserActivityInjector.injectGeofenceProvider(instance,
        Preconditions.checkNotNullFromComponent(module.getGeofenceSource()));
    BrowserActivityInjector.injectUserController(instance,
        Preconditions.checkNotNullFromComponent(module.getUserController()));
    BrowserActivityInjector.injectRmnCookieManager(instance,
        createOfferBrowserHelper());
    BrowserActivityInjector.injectDefaultPrefs(instance, prefsProvider.get());
    BrowserActivityInjector.injectAmplitudeEventLogger(instance,
        Preconditions.checkNotNullFromComponent(module.getAmplitudeEventLogger()));
    BrowserInjector.injectApptentiveTracker(instance,
        Preconditions.checkNotNullFromComponent(module.getApptentiveTracker()));
    BrowserInjector.injectRmnAnalytics(instance,
        Preconditions.checkNotNullFromComponent(module.getPageInfoProvider()));
    return instance;
  }

  @Override
  public void onResult(InternalOfferBrowserActivity activity) {
    injectActivity(activity);
  }

  private static final class BrowserComponentBuilder implements ComponentBuilder {
    private CoreComponent module;

    @Override
    public BrowserComponentBuilder withOptions(CoreComponent module) {
      // Rejects null immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public OfferBrowserComponent build() {
      // Throws IllegalStateException if withOptions() was never called.
      Preconditions.checkBuilderRequirement(module, CoreComponent.class);
      return new BrowserComponentImpl(module);
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final CoreComponent module;

    ApplicationProvider(CoreComponent module) {
      this.module = module;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(module.getApplication());
    }
  }
}
