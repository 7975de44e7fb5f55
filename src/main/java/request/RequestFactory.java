/*
 * Component for the in-app browser screen. A Builder takes the app's CoreComponent, and then
 * onResult or start fills an InternalBrowserActivity's fields through BrowserActivityInjector.
 * Each dependency is read from the core component at call time and checked to be non-null. A new
 * DefaultPrefs and SessionCookies are built on every start call.
 */
package request;

import app.CoreComponent;
import app.injection.browser.BrowserActivityInjector;
import app.injection.browser.SessionCookies;
import com.fenrevio.core.browser.InternalBrowserActivity;
import com.fenrevio.core.preferences.DefaultPrefs;
import dagger.internal.Preconditions;

/** The in-app browser's component (Request2): fills an InternalBrowserActivity from the core component. */
public final class RequestFactory implements Request2 {
  private final CoreComponent coreComponent;

  private RequestFactory(CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void onResult(InternalBrowserActivity activity) {
    start(activity);
  }

  public void start(InternalBrowserActivity activity) {
    // One DefaultPrefs over the application is made per call and passed both to the activity's own
    // field and to the SessionCookies below, so both use the same object.
    DefaultPrefs defaultPrefs = new DefaultPrefs(Preconditions.checkNotNullFromComponent(coreComponent.getApplication()));
    BrowserActivityInjector.injectEnvironment(activity, Preconditions.checkNotNullFromComponent(coreComponent.getApiEnvironment()));
    BrowserActivityInjector.injectAmplitudeEventLogger(activity, Preconditions.checkNotNullFromComponent(coreComponent.getAmplitudeEventLogger()));
    BrowserActivityInjector.injectConnectivityMonitor(activity, Preconditions.checkNotNullFromComponent(coreComponent.getConnectivityMonitor()));
    BrowserActivityInjector.injectDefaultPrefs(activity, defaultPrefs);
    BrowserActivityInjector.injectGeofenceProvider(activity, Preconditions.checkNotNullFromComponent(coreComponent.getGeofenceSource()));
    // SessionCookies is built from the user and auth controllers, the shared DefaultPrefs, the API
    // environment and remote config, and each is checked non-null before use.
    BrowserActivityInjector.injectRmnCookieManager(activity, new SessionCookies(
        Preconditions.checkNotNullFromComponent(coreComponent.getUserController()),
        Preconditions.checkNotNullFromComponent(coreComponent.getAuthController()),
        defaultPrefs,
        Preconditions.checkNotNullFromComponent(coreComponent.getApiEnvironment()),
        Preconditions.checkNotNullFromComponent(coreComponent.getFirebaseRemoteConfig())));
    BrowserActivityInjector.injectUserController(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserController()));
  }

  public static final class Builder implements Request2.Builder {
    private CoreComponent coreComponent;

    @Override
    public Builder withParams(CoreComponent coreComponent) {
      // A null core component throws here, at once, instead of later at build time.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public RequestFactory build() {
      // Throws if withParams was never called, because coreComponent would still be null.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new RequestFactory(coreComponent);
    }
  }
}
