/*
 * Dagger component that injects an OutclickFlowDemoActivity from a core component. The constructor
 * builds every provider once. The eight nested provider classes read from the core component on
 * each get, while the DefaultPrefs and OutclickUtils providers are wrapped in DoubleCheck and so
 * create one instance per injector. Each injection sets a custom tabs launcher and a URL launcher
 * taken straight from the core component, plus a DefaultOutclickRedeemer built fresh for that
 * call. The Builder must receive the core component before build, and inject casts its argument to
 * the activity type.
 */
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

public final class OutclickFlowDemoInjector implements OutclickDemoComponent {
  /**
   * Source of every binding this component does not build itself; it is read directly in the
   * injection methods and through the nested provider classes.
   */
  private final CoreComponent appComponent;
  /**
   * Each provider is named after the type it supplies: this one the UserController, the fields
   * below LocationRepository, GeofenceSource and so on.
   */
  private javax.inject.Provider<UserController> userControllerProvider;
  private javax.inject.Provider<LocationRepository> locationRepositoryProvider;
  private javax.inject.Provider<GeofenceSource> geofenceSourceProvider;
  private javax.inject.Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;
  private javax.inject.Provider<PageInfoProvider> pageInfoProviderProvider;
  private javax.inject.Provider<AdUnitInteractionDao> adUnitInteractionDaoProvider;
  private javax.inject.Provider<DefaultPrefs> defaultPrefsProvider;
  private javax.inject.Provider<OutclickUtils> outclickUtilsProvider;
  private javax.inject.Provider<PurchasePathFetcher> purchasePathFetcherProvider;
  private javax.inject.Provider<ClickApi> clickApiProvider;
  private javax.inject.Provider<Application> applicationProvider;

  private OutclickFlowDemoInjector(CoreComponent appComponent) {
    this.appComponent = appComponent;
    // Providers must exist before any injection, because newDefaultOutclickRedeemer and injectMembers read
    // them.
    initProviders(appComponent);
  }

  /**
   * Callers must pass the core component to module before build, or build fails its requirement
   * check.
   */
  public static OutclickDemoComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DefaultOutclickRedeemer on every injection. Only the outclickUtilsProvider value
   * comes from a provider held by this instance.
   */
  private DefaultOutclickRedeemer newDefaultOutclickRedeemer() {
    // DoubleCheck.lazy defers the fetcher until the redeemer first asks for it, then caches it
    // inside that Lazy. Each call makes a new Lazy, so the cached fetcher lives only as long as
    // this redeemer. The URL launcher and tracker are read now, and null is rejected.
    return new DefaultOutclickRedeemer(
        dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUrlLauncher()),
        outclickUtilsProvider.get(),
        dagger.internal.DoubleCheck.lazy(purchasePathFetcherProvider),
        dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker()));
  }

  /**
   * Order matters here. applicationProvider is assigned before defaultPrefsProvider is built from
   * it, and all seven inputs are assigned before outclickUtilsProvider. A provider passed while its
   * field is still null would be captured as null.
   */
  private void initProviders(CoreComponent appComponent) {
    this.userControllerProvider = new UserControllerProvider(appComponent);
    this.locationRepositoryProvider = new LocationRepositoryProvider(appComponent);
    this.geofenceSourceProvider = new GeofenceSourceProvider(appComponent);
    this.advertisingIdTrackerProvider = new AdvertisingIdTrackerProvider(appComponent);
    this.pageInfoProviderProvider = new PageInfoProviderProvider(appComponent);
    this.adUnitInteractionDaoProvider = new AdUnitInteractionDaoProvider(appComponent);
    this.applicationProvider = new ApplicationProvider(appComponent);
    // DoubleCheck makes this provider create DefaultPrefs once per injector and hand back that
    // same instance afterwards.
    this.defaultPrefsProvider = dagger.internal.DoubleCheck.provider(DefaultPrefsFactory.create(applicationProvider));
    // Also cached once per injector, so every redeemer this injector builds shares a single
    // OutclickUtils instance.
    this.outclickUtilsProvider = dagger.internal.DoubleCheck.provider(AdTrackerFactory.create(userControllerProvider, locationRepositoryProvider, geofenceSourceProvider, advertisingIdTrackerProvider, pageInfoProviderProvider, adUnitInteractionDaoProvider, defaultPrefsProvider));
    this.clickApiProvider = new ClickApiProvider(appComponent);
    // clickApiProvider must already be assigned here, for the same reason.
    this.purchasePathFetcherProvider = CacheProviderFactory.create(clickApiProvider);
  }

  /**
   * Sets the three activity dependencies in order: custom tabs launcher, a newly built redeemer,
   * then the URL launcher. A null from the core component throws before later fields are set.
   */
  private OutclickFlowDemoActivity injectMembers(OutclickFlowDemoActivity instance) {
    OutclickFlowDemoActivityInjector.injectCustomTabsConnectionBroker(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getCustomTabsLauncher()));
    // Built per call, so injecting the same activity twice gives it a second redeemer.
    OutclickFlowDemoActivityInjector.injectDefaultOutclickRedeemer(instance, newDefaultOutclickRedeemer());
    OutclickFlowDemoActivityInjector.injectUrlLauncher(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUrlLauncher()));
    return instance;
  }

  @Override
  public void inject(Object member) {
    // Any other type fails here with a ClassCastException before a field is set.
    injectActivity((OutclickFlowDemoActivity) member);
  }

  public void injectActivity(OutclickFlowDemoActivity activity) {
    injectMembers(activity);
  }

  /**
   * Holds the single required core component; a second call to module replaces the first value.
   */
  private static final class Builder implements OutclickDemoComponent.Builder {
    private CoreComponent appComponent;

    @Override
    public Builder module(CoreComponent module) {
      // A null module is rejected here, at the call, rather than later in build.
      this.appComponent = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public OutclickDemoComponent build() {
      // Throws if module was never called, so no injector exists without a core component.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new OutclickFlowDemoInjector(appComponent);
    }
  }

  /**
   * Reads the controller from the core component on every get instead of caching it, and rejects a
   * null result. The seven provider classes after it follow the same pattern.
   */
  private static final class UserControllerProvider implements javax.inject.Provider<UserController> {
    private final CoreComponent appComponent;

    UserControllerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getUserController());
    }
  }

  private static final class LocationRepositoryProvider implements javax.inject.Provider<LocationRepository> {
    private final CoreComponent appComponent;

    LocationRepositoryProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationRepository get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getLocationRepository());
    }
  }

  private static final class GeofenceSourceProvider implements javax.inject.Provider<GeofenceSource> {
    private final CoreComponent appComponent;

    GeofenceSourceProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeofenceSource get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getGeofenceSource());
    }
  }

  private static final class AdvertisingIdTrackerProvider implements javax.inject.Provider<AdvertisingIdTracker> {
    private final CoreComponent appComponent;

    AdvertisingIdTrackerProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdvertisingIdTracker get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAdvertisingIdTracker());
    }
  }

  private static final class PageInfoProviderProvider implements javax.inject.Provider<PageInfoProvider> {
    private final CoreComponent appComponent;

    PageInfoProviderProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getPageInfoProvider());
    }
  }

  /**
   * One of the seven inputs to AdTrackerFactory, next to five other per-call providers and the
   * cached DefaultPrefs provider.
   */
  private static final class AdUnitInteractionDaoProvider implements javax.inject.Provider<AdUnitInteractionDao> {
    private final CoreComponent appComponent;

    AdUnitInteractionDaoProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdUnitInteractionDao get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getAdUnitInteractionDao());
    }
  }

  /**
   * Within this component it feeds only the DefaultPrefs factory.
   */
  private static final class ApplicationProvider implements javax.inject.Provider<Application> {
    private final CoreComponent appComponent;

    ApplicationProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getApplication());
    }
  }

  /**
   * Used only through CacheProviderFactory to build the purchase path fetcher.
   */
  private static final class ClickApiProvider implements javax.inject.Provider<ClickApi> {
    private final CoreComponent appComponent;

    ClickApiProvider(CoreComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ClickApi get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getClickApi());
    }
  }
}
