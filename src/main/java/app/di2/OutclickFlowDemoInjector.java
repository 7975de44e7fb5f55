package app.di2;

import android.app.Application;

import app.CoreComponent;
import app.debug.OutclickFlowDemoActivityInjector;
import app.di.providers.CacheProviderFactory;
import app.di.providers.DefaultOutclickRedeemer;
import app.di.providers.PurchasePathFetcher;
import app.advertising.AdvertisingIdTracker;
import app.geofence.GeofenceSource;
import app.location.LocationRepository;
import app.storage.AdTrackerFactory;
import app.storage.OutclickUtils;
import user.UserController;
import app.viewmodel.ClickApi;
import analytics.PageInfoProvider;
import com.fenrevio.core.database.dao.AdUnitInteractionDao;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.DefaultPrefsFactory;
import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity;

/**
 * Builds the providers for OutclickFlowDemoActivity from one CoreComponent and fills that
 * activity's fields. Instances are created only through builder().
 */
public final class OutclickFlowDemoInjector implements OutclickDemoComponent {
  private final CoreComponent appComponent;
  /**
   * Field names do not match their types. This one supplies the UserController, and the fields
   * below supply LocationRepository, GeofenceSource and so on.
   */
  private oi.a_2<UserController> prefsProvider;
  private oi.a_2<LocationRepository> sessionProvider;
  private oi.a_2<GeofenceSource> userProvider;
  private oi.a_2<AdvertisingIdTracker> configServiceProvider;
  private oi.a_2<PageInfoProvider> configProvider;
  private oi.a_2<AdUnitInteractionDao> adUnitInteractionDaoProvider;
  private oi.a_2<DefaultPrefs> defaultPrefsProvider;
  private oi.a_2<OutclickUtils> flowHelperProvider;
  private oi.a_2<PurchasePathFetcher> flowProvider;
  private oi.a_2<ClickApi> lcProvider;
  private oi.a_2<Application> applicationProvider;

  private OutclickFlowDemoInjector(CoreComponent appComponent) {
    this.appComponent = appComponent;
    // Providers must exist before any injection, because newFlowHelper and injectMembers read
    // them.
    initProviders(appComponent);
  }

  public static OutclickDemoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DefaultOutclickRedeemer on every injection. Only the flowHelperProvider value
   * comes from a provider held by this instance.
   */
  private DefaultOutclickRedeemer newFlowHelper() {
    return new DefaultOutclickRedeemer(
        gi.g_2.d(appComponent.getUrlLauncher()),
        flowHelperProvider.get(),
        gi.c_2.a(flowProvider),
        gi.g_2.d(appComponent.getApptentiveTracker()));
  }

  /**
   * Order matters here. applicationProvider is assigned before defaultPrefsProvider is built from
   * it, and all seven inputs are assigned before flowHelperProvider. A provider passed while its
   * field is still null would be captured as null.
   */
  private void initProviders(CoreComponent appComponent) {
    this.prefsProvider = new PrefsProvider(appComponent);
    this.sessionProvider = new SessionProvider(appComponent);
    this.userProvider = new UserProvider(appComponent);
    this.configServiceProvider = new ConfigServiceProvider(appComponent);
    this.configProvider = new ConfigProvider(appComponent);
    this.adUnitInteractionDaoProvider = new AdUnitInteractionDaoProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    this.defaultPrefsProvider = gi.h_2.a(DefaultPrefsFactory.create(applicationProvider));
    this.flowHelperProvider = gi.h_2.a(AdTrackerFactory.create(prefsProvider, sessionProvider, userProvider, configServiceProvider, configProvider, adUnitInteractionDaoProvider, defaultPrefsProvider));
    this.lcProvider = new LcProvider(appComponent);
    // lcProvider must already be assigned here, for the same reason.
    this.flowProvider = CacheProviderFactory.create(lcProvider);
  }

  /**
   * Sets the three fields directly on the given activity and returns that same instance.
   */
  private OutclickFlowDemoActivity injectMembers(OutclickFlowDemoActivity instance) {
    OutclickFlowDemoActivityInjector.injectPrefs(instance, gi.g_2.d(appComponent.getPrefs()));
    OutclickFlowDemoActivityInjector.injectRepository(instance, newFlowHelper());
    OutclickFlowDemoActivityInjector.injectSearchHelper(instance, gi.g_2.d(appComponent.getUrlLauncher()));
    return instance;
  }

  @Override
  public void inject(Object member) {
    // Any member that is not an OutclickFlowDemoActivity fails here with ClassCastException.
    injectActivity((OutclickFlowDemoActivity) member);
  }

  public void injectActivity(OutclickFlowDemoActivity activity) {
    injectMembers(activity);
  }

  /**
   * module must be called before build, and build uses the last value passed to module.
   */
  private static final class Builder implements OutclickDemoComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent module) {
      this.appComponent = gi.g_2.b(module);
      return this;
    }

    @Override
    public OutclickDemoComponent build() {
      gi.g_2.a(appComponent, CoreComponent.class);
      return new OutclickFlowDemoInjector(appComponent);
    }
  }

  /**
   * Reads the component on every get call instead of keeping the result. The other provider
   * classes below work the same way.
   */
  private static final class PrefsProvider implements oi.a_2<UserController> {
    private final CoreComponent appComponent;

    PrefsProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return gi.g_2.d(appComponent.getUserController());
    }
  }

  private static final class SessionProvider implements oi.a_2<LocationRepository> {
    private final CoreComponent appComponent;

    SessionProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationRepository get() {
      return gi.g_2.d(appComponent.getLocationRepository());
    }
  }

  private static final class UserProvider implements oi.a_2<GeofenceSource> {
    private final CoreComponent appComponent;

    UserProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeofenceSource get() {
      return gi.g_2.d(appComponent.getGeofenceSource());
    }
  }

  private static final class ConfigServiceProvider implements oi.a_2<AdvertisingIdTracker> {
    private final CoreComponent appComponent;

    ConfigServiceProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdvertisingIdTracker get() {
      return gi.g_2.d(appComponent.getAdvertisingIdTracker());
    }
  }

  private static final class ConfigProvider implements oi.a_2<PageInfoProvider> {
    private final CoreComponent appComponent;

    ConfigProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return gi.g_2.d(appComponent.getPageInfoProvider());
    }
  }

  private static final class AdUnitInteractionDaoProvider implements oi.a_2<AdUnitInteractionDao> {
    private final CoreComponent appComponent;

    AdUnitInteractionDaoProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdUnitInteractionDao get() {
      return gi.g_2.d(appComponent.getAdUnitInteractionDao());
    }
  }

  private static final class ApplicationProvider implements oi.a_2<Application> {
    private final CoreComponent appComponent;

    ApplicationProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return gi.g_2.d(appComponent.getApplication());
    }
  }

  private static final class LcProvider implements oi.a_2<ClickApi> {
    private final CoreComponent appComponent;

    LcProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ClickApi get() {
      return gi.g_2.d(appComponent.getClickApi());
    }
  }
}
