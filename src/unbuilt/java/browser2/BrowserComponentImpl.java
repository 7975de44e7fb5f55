package browser2;

import android.app.Application;

import app.CoreComponent;
import app.injection.browser.BrowserActivityInjector;
import app.injection.browser.SessionCookies;

import com.fenrevio.core.offer.browser.InternalOfferBrowserActivity;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.DefaultPrefsFactory;

import gi.g_2;
import gi.h_2;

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

  /**
   * The application provider must exist before the prefs factory is created, because the factory
   * takes it as input.
   */
  private void initialize(CoreComponent module) {
    applicationProvider = new ApplicationProvider(module);
    prefsProvider = h_2.a(DefaultPrefsFactory.create(applicationProvider));
  }

  /**
   * A new SessionCookies is built for every injected activity. It shares the prefs instance from
   * prefsProvider.
   */
  private SessionCookies createOfferBrowserHelper() {
    return new SessionCookies(g_2.d(module.tracker()),
        g_2.d(module.cookieStore()),
        prefsProvider.get(),
        g_2.d(module.externalServices()),
        g_2.d(module.cookieConfig()));
  }

  /**
   * Fills every injected field of the activity from the core component and returns the same
   * instance.
   */
  private InternalOfferBrowserActivity injectActivity(InternalOfferBrowserActivity instance) {
    BrowserActivityInjector.injectExternalServices(instance,
        g_2.d(module.externalServices()));
    BrowserActivityInjector.injectCouponService(instance,
        g_2.d(module.couponService()));
    BrowserActivityInjector.injectNavigator(instance,
        g_2.d(module.navigator()));
    BrowserActivityInjector.injectTracker(instance,
        g_2.d(module.tracker()));
    BrowserActivityInjector.injectLinkHandler(instance,
        createOfferBrowserHelper());
    BrowserActivityInjector.injectPreferences(instance, prefsProvider.get());
    BrowserActivityInjector.injectSessionService(instance,
        g_2.d(module.sessionService()));
    // These two fields are set through BrowserInjector, not BrowserActivityInjector.
    BrowserInjector.injectSession(instance,
        g_2.d(module.apptentiveTracker()));
    BrowserInjector.injectSettings(instance,
        g_2.d(module.pageInfoProvider()));
    return instance;
  }

  @Override
  public void inject(InternalOfferBrowserActivity activity) {
    injectActivity(activity);
  }

  private static final class BrowserComponentBuilder implements ComponentBuilder {
    private CoreComponent module;

    @Override
    public BrowserComponentBuilder withOptions(CoreComponent module) {
      this.module = g_2.b(module);
      return this;
    }

    @Override
    public OfferBrowserComponent build() {
      // Called with the module and CoreComponent.class before construction, so withOptions is
      // expected to run before build().
      g_2.a(module, CoreComponent.class);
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
      return g_2.d(module.application());
    }
  }
}
