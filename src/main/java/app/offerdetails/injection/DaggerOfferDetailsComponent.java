/*
 * Assembles the dependencies for OfferDetailsFragment from an AppComponent and writes them into
 * the fragment's fields. The private constructor runs initialize once, and initialize wires a
 * graph of Provider objects. Thin adapter classes read one service from AppComponent on each get,
 * factory providers combine them, and SingleCheck or DoubleCheck wrappers cache a result for the
 * life of this component. inject then calls the OfferDetailsFragmentMembers setters. It passes a
 * fresh ViewModelFactory backed by a map of nine ViewModel classes to their providers, plus
 * services read straight from AppComponent. Instances come only through builder(), whose build
 * requires an AppComponent.
 */
package app.offerdetails.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.advertising.AdvertisingIdTracker;
import amplitude.AmplitudeEventLogger;
import analytics.PageInfoProvider;
import coroutines.CoroutineDispatchersFactory;
import app.core2.ViewModelFactory;
import app.database.di.DaoFactory;
import app.database.di.RecentlyViewedMerchantLocalDataSource;
import app.database.di.RecentlyViewedMerchantRepository;
import app.database.di.RepositoryFactory;
import app.di.component.AppComponent;
import app.di.clients.ApptentiveTracker;
import app.di.providers.DefaultOutclickRedeemer;
import app.di.providers.PurchasePathFetcher;
import app.di.providers.CacheProviderFactory;
import app.di.providers.SessionProviderFactory;
import app.geofence.GeofenceSource;
import com.zenviren.fenrevio.preferences.HomePrefs;
import app.injection.viewmodels.ActivateAndShopViewModel;
import app.injection.viewmodels.ActivityStateFactory;
import app.injection.viewmodels.ConfigStoreFactory;
import app.injection.viewmodels.CouponFactory;
import app.injection.viewmodels.FindNearbyStoresViewModel;
import app.injection.viewmodels.GetCodeViewModel;
import app.injection.viewmodels.GetInstoreCodeViewModel;
import app.injection.viewmodels.LinkResolverFactory;
import app.injection.viewmodels.NotificationFactory;
import app.injection.viewmodels.OfferDetailsViewModelFactory;
import app.injection.viewmodels.ProductCatalogFactory;
import app.injection.viewmodels.ProfileFactory;
import app.injection.viewmodels.ShopSaleViewModel;
import app.injection.viewmodels.ShowInstoreCouponViewModel;
import app.injection.viewmodels.UseInStoreViewModel;
import app.injection.viewmodels.UseOnlineViewModel;
import app.injection.viewmodels.WalletFactory;
import app.location.LocationRepository;
import app.offerdetails.OfferDetailsFragmentMembers;
import app.request.ElteTraApi;
import app.storage.AdTrackerFactory;
import app.storage.OutclickController;
import app.storage.OutclickUtils;
import app.storage.PageCacheFactory;
import app.storage.UrlLauncher;
import user.UserController;
import app.viewmodel.ClickApi;
import app.offers.OffersModule;
import offers.OffersRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.database.RmnDatabase;
import com.fenrevio.core.database.dao.AdUnitInteractionDao;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.DefaultPrefsFactory;
import com.zenviren.fenrevio.offerdetails.ui.OfferDetailsFragment;
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerOfferDetailsComponent implements OfferDetailsComponent {
  /**
   * The provider fields are not final because initialize assigns them, not the constructor body.
   * Each is written once and then only read by the factories and the ViewModel map.
   */
  private Provider<ElteTraApi> elteTraApiProvider;

  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<OffersRepository> offersRepositoryProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<GeofenceSource> geofenceSourceProvider;

  private Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

  /**
   * Ten of the providers built in initialize take this shared PageInfoProvider source.
   */
  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<AdUnitInteractionDao> adUnitInteractionDaoProvider;

  private Provider<Application> applicationProvider;

  private Provider<DefaultPrefs> defaultPrefsProvider;

  /**
   * SingleCheck-wrapped in initialize, so the outclick controller and every redeemer built by this
   * component share one OutclickUtils.
   */
  private Provider<OutclickUtils> outclickUtilsProvider;

  private Provider<OutclickController> outclickControllerProvider;

  private Provider<ApptentiveTracker> apptentiveTrackerProvider;

  private Provider<RmnDatabase> rmnDatabaseProvider;

  private Provider<RecentlyViewedMerchantLocalDataSource> recentlyViewedDataSourceProvider;

  private Provider<RecentlyViewedMerchantRepository> recentlyViewedRepositoryProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private Provider<OfferDetailsViewModel> offerDetailsViewModelProvider;

  private Provider<ActivateAndShopViewModel> activateAndShopViewModelProvider;

  private Provider<UrlLauncher> urlLauncherProvider;

  private Provider<ClickApi> clickApiProvider;

  private Provider<PurchasePathFetcher> purchasePathFetcherProvider;

  /**
   * This provider has no caching wrapper, so each get builds a new redeemer around the shared
   * OutclickUtils.
   */
  private Provider<DefaultOutclickRedeemer> outclickRedeemerProvider;

  private Provider<ShopSaleViewModel> shopSaleViewModelProvider;

  /**
   * DoubleCheck-wrapped, so every fragment injected through this component receives the same
   * GetCodeViewModel instance from the map.
   */
  private Provider<GetCodeViewModel> getCodeViewModelProvider;

  private Provider<ShowInstoreCouponViewModel> showInstoreCouponViewModelProvider;

  private Provider<FindNearbyStoresViewModel> findNearbyStoresViewModelProvider;

  private Provider<GetInstoreCodeViewModel> getInstoreCodeViewModelProvider;

  private Provider<UseInStoreViewModel> useInStoreViewModelProvider;

  private Provider<UseOnlineViewModel> useOnlineViewModelProvider;

  /**
   * Kept so that injectFragment and createRouter can read services at injection time without going
   * through a provider.
   */
  private final AppComponent appComponent;

  private DaggerOfferDetailsComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Every provider field stays null until this call, so initialize has to run before the builder
    // hands the component out.
    initialize(appComponentParam);
  }

  public static OfferDetailsComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Despite its name, this builds a new HomePrefs around the Application on every call. It throws
   * NullPointerException if AppComponent returns no Application.
   */
  private HomePrefs createRouter() {
    return new HomePrefs(Preconditions.checkNotNullFromComponent(appComponent.getApplication()));
  }

  /**
   * Each provider must be assigned before any later line passes it to a factory. The factories
   * capture the reference at create time, so a field that is still null would be captured as null
   * and fail on first get.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.elteTraApiProvider = new StoreProvider(appComponentParam);
    this.amplitudeEventLoggerProvider = new NavigatorProvider(appComponentParam);
    // OffersRepository is built from the ElteTraApi and AmplitudeEventLogger providers, so both are
    // set on the lines above.
    this.offersRepositoryProvider = OffersModule.provideOffersRepository(elteTraApiProvider, amplitudeEventLoggerProvider);
    this.okHttpClientProvider = new OkHttpClientProvider(appComponentParam);
    // The adapter class names do not match what they supply. Here TrackerProvider yields
    // UserController, PreferencesProvider LocationRepository, ImageLoaderProvider GeofenceSource,
    // UserProvider AdvertisingIdTracker and SessionProvider PageInfoProvider.
    this.userControllerProvider = new TrackerProvider(appComponentParam);
    this.locationRepositoryProvider = new PreferencesProvider(appComponentParam);
    this.geofenceSourceProvider = new ImageLoaderProvider(appComponentParam);
    this.advertisingIdTrackerProvider = new UserProvider(appComponentParam);
    this.pageInfoProvider = new SessionProvider(appComponentParam);
    this.adUnitInteractionDaoProvider = new AdUnitInteractionDaoProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // SingleCheck builds DefaultPrefs on the first get and reuses it for the life of this
    // component.
    this.defaultPrefsProvider = SingleCheck.provider(DefaultPrefsFactory.create(applicationProvider));
    // Needs the seven providers from the lines above. The result is cached, so the controller and
    // redeemers share one OutclickUtils.
    this.outclickUtilsProvider = SingleCheck.provider(AdTrackerFactory.create(userControllerProvider, locationRepositoryProvider, geofenceSourceProvider, advertisingIdTrackerProvider, pageInfoProvider, adUnitInteractionDaoProvider, defaultPrefsProvider));
    // The controller combines the OkHttpClient with the cached OutclickUtils, and it is cached
    // too, so three view-model providers share one instance.
    this.outclickControllerProvider = SingleCheck.provider(PageCacheFactory.create(okHttpClientProvider, outclickUtilsProvider));
    this.apptentiveTrackerProvider = new AnalyticsProvider(appComponentParam);
    this.rmnDatabaseProvider = new DatabaseProvider(appComponentParam);
    // These lines chain the database into a data source and then a repository. Neither step is
    // cached, so each view model gets a new repository over the same database.
    this.recentlyViewedDataSourceProvider = DaoFactory.create(rmnDatabaseProvider);
    this.recentlyViewedRepositoryProvider = RepositoryFactory.create(recentlyViewedDataSourceProvider);
    this.remoteConfigProvider = new RemoteConfigProvider(appComponentParam);
    // The dispatchers factory is created inline because nothing else uses it. The arguments are
    // positional and must follow the factory's parameter order.
    this.offerDetailsViewModelProvider = OfferDetailsViewModelFactory.create(offersRepositoryProvider, outclickControllerProvider, pageInfoProvider, apptentiveTrackerProvider, CoroutineDispatchersFactory.create(), recentlyViewedRepositoryProvider, remoteConfigProvider, amplitudeEventLoggerProvider);
    this.activateAndShopViewModelProvider = ActivityStateFactory.create(pageInfoProvider, userControllerProvider);
    this.urlLauncherProvider = new ServiceProvider(appComponentParam);
    this.clickApiProvider = new OfferRepositoryProvider(appComponentParam);
    // Wraps the ClickApi adapter. Unscoped, so each redeemer built below gets its own fetcher.
    this.purchasePathFetcherProvider = CacheProviderFactory.create(clickApiProvider);
    // Must follow the URL launcher, OutclickUtils, fetcher and tracker assignments, since all four
    // are captured here.
    this.outclickRedeemerProvider = SessionProviderFactory.create(urlLauncherProvider, outclickUtilsProvider, purchasePathFetcherProvider, apptentiveTrackerProvider);
    this.shopSaleViewModelProvider = CouponFactory.create(outclickRedeemerProvider, pageInfoProvider);
    this.getCodeViewModelProvider = DoubleCheck.provider(LinkResolverFactory.create(pageInfoProvider, outclickRedeemerProvider));
    // This and the other unwrapped view-model providers build a new ViewModel on every get, unlike
    // the DoubleCheck one above.
    this.showInstoreCouponViewModelProvider = WalletFactory.create(outclickControllerProvider, pageInfoProvider);
    this.findNearbyStoresViewModelProvider = ProductCatalogFactory.create(outclickControllerProvider, pageInfoProvider);
    this.getInstoreCodeViewModelProvider = ConfigStoreFactory.create(outclickRedeemerProvider, pageInfoProvider);
    this.useInStoreViewModelProvider = NotificationFactory.create(pageInfoProvider, urlLauncherProvider);
    this.useOnlineViewModelProvider = ProfileFactory.create(pageInfoProvider, urlLauncherProvider);
  }

  /**
   * Every call creates a new ViewModelFactory and HomePrefs. If AppComponent returns null for a
   * service, checkNotNullFromComponent throws and the fields set before that point stay set.
   */
  private OfferDetailsFragment injectFragment(OfferDetailsFragment instance) {
    OfferDetailsFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
    OfferDetailsFragmentMembers.injectHomePrefs(instance, createRouter());
    // The tracker, URL launcher, ConnectivityMonitor and remote config are read from AppComponent
    // at injection time. The ConnectivityMonitor comes from getConnectivityMonitor().
    OfferDetailsFragmentMembers.injectApptentiveTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker()));
    OfferDetailsFragmentMembers.injectUrlLauncher(instance, Preconditions.checkNotNullFromComponent(appComponent.getUrlLauncher()));
    OfferDetailsFragmentMembers.injectConnectivityMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.getConnectivityMonitor()));
    OfferDetailsFragmentMembers.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig()));
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactoryMap(
      ) {
    // The map is sized for nine entries, and nine puts follow. Each key is a ViewModel class and
    // each value its provider. The raw Provider casts let typed providers be stored as
    // Provider<ViewModel>.
    return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(9).put(OfferDetailsViewModel.class, (Provider) offerDetailsViewModelProvider).put(ActivateAndShopViewModel.class, (Provider) activateAndShopViewModelProvider).put(ShopSaleViewModel.class, (Provider) shopSaleViewModelProvider).put(GetCodeViewModel.class, (Provider) getCodeViewModelProvider).put(ShowInstoreCouponViewModel.class, (Provider) showInstoreCouponViewModelProvider).put(FindNearbyStoresViewModel.class, (Provider) findNearbyStoresViewModelProvider).put(GetInstoreCodeViewModel.class, (Provider) getInstoreCodeViewModelProvider).put(UseInStoreViewModel.class, (Provider) useInStoreViewModelProvider).put(UseOnlineViewModel.class, (Provider) useOnlineViewModelProvider).build();
  }

  private ViewModelFactory viewModelFactory() {
    // A new map and factory are built on each call. Only the providers inside them are shared
    // across injections.
    return new ViewModelFactory(viewModelFactoryMap());
  }

  @Override
  public void inject(Object anActivity) {
    // The cast throws ClassCastException for anything other than OfferDetailsFragment.
    inject((OfferDetailsFragment) anActivity);
  }

  public void inject(OfferDetailsFragment anActivity) {
    injectFragment(anActivity);
  }

  private static final class Builder implements OfferDetailsComponent.Builder {
    private AppComponent appComponent;

    @Override
    public OfferDetailsComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOfferDetailsComponent(appComponent);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here with NullPointerException, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Override
    @Deprecated
    public Builder offerDetailsModule(OfferDetailsModule offerDetailsModule) {
      // The module is ignored, yet a null argument still throws NullPointerException.
      Preconditions.checkNotNull(offerDetailsModule);
      return this;
    }
  }

  /**
   * Each adapter below keeps the AppComponent and calls it on every get without caching. It throws
   * NullPointerException when AppComponent returns null, so any caching comes only from the
   * SingleCheck or DoubleCheck wrappers in initialize.
   */
  private static final class AdUnitInteractionDaoProvider implements Provider<AdUnitInteractionDao> {
    private final AppComponent appComponent;

    AdUnitInteractionDaoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdUnitInteractionDao get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAdUnitInteractionDao());
    }
  }

  private static final class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
    }
  }

  /**
   * In this component AnalyticsProvider supplies the ApptentiveTracker, which feeds the redeemer
   * and OfferDetailsViewModel.
   */
  private static final class AnalyticsProvider implements Provider<ApptentiveTracker> {
    private final AppComponent appComponent;

    AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApptentiveTracker get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker());
    }
  }

  private static final class ImageLoaderProvider implements Provider<GeofenceSource> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public GeofenceSource get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getGeofenceSource());
    }
  }

  private static final class PreferencesProvider implements Provider<LocationRepository> {
    private final AppComponent appComponent;

    PreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLocationRepository());
    }
  }

  /**
   * Supplies the AmplitudeEventLogger that both OffersRepository and OfferDetailsViewModel
   * receive.
   */
  private static final class NavigatorProvider implements Provider<AmplitudeEventLogger> {
    private final AppComponent appComponent;

    NavigatorProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAmplitudeEventLogger());
    }
  }

  private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    OkHttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getOkHttpClient());
    }
  }

  /**
   * Only OfferDetailsViewModel reads remote config through this provider. injectFragment fetches
   * it from AppComponent separately.
   */
  private static final class RemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
    private final AppComponent appComponent;

    RemoteConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseRemoteConfig get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig());
    }
  }

  private static final class SessionProvider implements Provider<PageInfoProvider> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPageInfoProvider());
    }
  }

  /**
   * The database reaches the recently-viewed repository through DaoFactory and RepositoryFactory.
   */
  private static final class DatabaseProvider implements Provider<RmnDatabase> {
    private final AppComponent appComponent;

    DatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RmnDatabase get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRmnDatabase());
    }
  }

  /**
   * Supplies the ElteTraApi behind OffersRepository.
   */
  private static final class StoreProvider implements Provider<ElteTraApi> {
    private final AppComponent appComponent;

    StoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ElteTraApi get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getElteTraApi());
    }
  }

  /**
   * Feeds CacheProviderFactory, which builds the purchase path fetcher used by the redeemer.
   */
  private static final class OfferRepositoryProvider implements Provider<ClickApi> {
    private final AppComponent appComponent;

    OfferRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ClickApi get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getClickApi());
    }
  }

  private static final class UserProvider implements Provider<AdvertisingIdTracker> {
    private final AppComponent appComponent;

    UserProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdvertisingIdTracker get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAdvertisingIdTracker());
    }
  }

  private static final class TrackerProvider implements Provider<UserController> {
    private final AppComponent appComponent;

    TrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserController get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserController());
    }
  }

  /**
   * Supplies the UrlLauncher used by the redeemer and by two view-model factories. injectFragment
   * reads its own UrlLauncher from AppComponent instead.
   */
  private static final class ServiceProvider implements Provider<UrlLauncher> {
    private final AppComponent appComponent;

    ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UrlLauncher get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUrlLauncher());
    }
  }
}
