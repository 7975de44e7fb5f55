/*
 * Assembles the dependencies for OutclickInterstitialFragment from an AppComponent and writes them
 * into the fragment's fields. initialize, run once from the constructor, wires adapters that read
 * services from AppComponent. It adds a SingleCheck-cached DefaultPrefs and OutclickUtils, a
 * purchase path fetcher and a connectivity view-model provider. Each inject builds a new outclick
 * redeemer and a new CashbackActivationViewModel. It also passes a ViewModelFactory whose map
 * holds only the connectivity view model. Instances come only through builder(), which requires an
 * AppComponent.
 */
package app.offerdetails.injection;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.advertising.AdvertisingIdTracker;
import analytics.PageInfoProvider;
import app.core2.ViewModelFactory;
import app.di.component.AppComponent;
import app.di.providers.CashbackActivationViewModel;
import app.di.providers.DefaultOutclickRedeemer;
import app.di.providers.PurchasePathFetcher;
import app.di.providers.CacheProviderFactory;
import app.geofence.GeofenceSource;
import app.injection.viewmodels.ConnectivityViewModel;
import app.injection.viewmodels.ConnectivityFactory;
import app.location.LocationRepository;
import app.di.ConnectivityMonitor;
import app.offerdetails.OutclickInterstitialFragmentMembers;
import app.storage.AdTrackerFactory;
import app.storage.OutclickUtils;
import app.viewmodel.ClickApi;
import user.UserController;

import com.fenrevio.core.database.dao.AdUnitInteractionDao;
import com.fenrevio.core.preferences.DefaultPrefs;
import com.fenrevio.core.preferences.DefaultPrefsFactory;
import com.zenviren.fenrevio.offerdetails.ui.OutclickInterstitialFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerOutclickInterstitialComponent implements OutclickInterstitialComponent {
  /**
   * Written once by initialize and then read by the factories, the redeemer builder and the
   * ViewModel map.
   */
  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<ConnectivityViewModel> connectivityViewModelProvider;

  private Provider<UserController> userControllerProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<GeofenceSource> geofenceSourceProvider;

  private Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

  private Provider<AdUnitInteractionDao> adUnitInteractionDaoProvider;

  private Provider<Application> applicationProvider;

  private Provider<DefaultPrefs> defaultPrefsProvider;

  /**
   * SingleCheck-cached, so every redeemer this component builds shares one OutclickUtils.
   */
  private Provider<OutclickUtils> outclickUtilsProvider;

  private Provider<ClickApi> clickApiProvider;

  private Provider<PurchasePathFetcher> purchasePathFetcherProvider;

  /**
   * Read at injection time for the URL launcher, tracker, remote config and the inputs of the
   * cashback view model.
   */
  private final AppComponent appComponent;

  private DaggerOutclickInterstitialComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Every provider field is null until this call, so it must complete before any inject.
    initialize(appComponentParam);
  }

  public static OutclickInterstitialComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Built directly on each call, outside the ViewModel map. It throws NullPointerException if
   * AppComponent returns null for the ElteTraApi or the event logger.
   */
  private CashbackActivationViewModel createCashbackActivationViewModel() {
    return new CashbackActivationViewModel(Preconditions.checkNotNullFromComponent(appComponent.getElteTraApi()), Preconditions.checkNotNullFromComponent(appComponent.getAmplitudeEventLogger()));
  }

  private DefaultOutclickRedeemer createOutclickRedeemer() {
    // The fetcher is wrapped in DoubleCheck.lazy, so it is built on the redeemer's first use of it
    // and then reused by that redeemer only. OutclickUtils is resolved now.
    return new DefaultOutclickRedeemer(Preconditions.checkNotNullFromComponent(appComponent.getUrlLauncher()), outclickUtilsProvider.get(), DoubleCheck.lazy(purchasePathFetcherProvider), Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker()));
  }

  /**
   * Assignment order matters, because factories capture provider references at create time. The
   * PageInfoProvider and ConnectivityMonitor sources must exist before ConnectivityFactory, and
   * the seven inputs before AdTrackerFactory.
   */
  private void initialize(final AppComponent appComponentParam) {
    this.pageInfoProvider = new SessionProvider(appComponentParam);
    this.connectivityMonitorProvider = new AnalyticsProvider(appComponentParam);
    // Unscoped, so each get produces a new ConnectivityViewModel from the shared page-info and
    // connectivity sources.
    this.connectivityViewModelProvider = ConnectivityFactory.create(pageInfoProvider, connectivityMonitorProvider);
    this.userControllerProvider = new TrackerProvider(appComponentParam);
    this.locationRepositoryProvider = new PreferencesProvider(appComponentParam);
    this.geofenceSourceProvider = new ImageLoaderProvider(appComponentParam);
    this.advertisingIdTrackerProvider = new UserProvider(appComponentParam);
    this.adUnitInteractionDaoProvider = new AdUnitInteractionDaoProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DefaultPrefs is built on the first get from the Application and kept afterwards.
    this.defaultPrefsProvider = SingleCheck.provider(DefaultPrefsFactory.create(applicationProvider));
    // Needs the six adapters and the DefaultPrefs provider above. The result is cached for the
    // component's life.
    this.outclickUtilsProvider = SingleCheck.provider(AdTrackerFactory.create(userControllerProvider, locationRepositoryProvider, geofenceSourceProvider, advertisingIdTrackerProvider, pageInfoProvider, adUnitInteractionDaoProvider, defaultPrefsProvider));
    this.clickApiProvider = new OfferRepositoryProvider(appComponentParam);
    // Used only through the lazy wrapper in createOutclickRedeemer.
    this.purchasePathFetcherProvider = CacheProviderFactory.create(clickApiProvider);
  }

  /**
   * Each call builds a new ViewModelFactory, redeemer and cashback view model. If a setter's
   * argument fails its null check, the setters already run stay applied.
   */
  private OutclickInterstitialFragment injectFragment(OutclickInterstitialFragment instance) {
    OutclickInterstitialFragmentMembers.injectViewModelFactory(instance, viewModelFactory());
    OutclickInterstitialFragmentMembers.injectOutclickRedeemer(instance, createOutclickRedeemer());
    OutclickInterstitialFragmentMembers.injectRemoteConfig(instance, Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig()));
    OutclickInterstitialFragmentMembers.injectApptentiveTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.getApptentiveTracker()));
    OutclickInterstitialFragmentMembers.injectCashbackActivationViewModel(instance, createCashbackActivationViewModel());
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactoryMap(
      ) {
    // The map has one entry, so the factory built from it can supply only ConnectivityViewModel.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ConnectivityViewModel.class, (Provider) connectivityViewModelProvider);
  }

  private ViewModelFactory viewModelFactory() {
    return new ViewModelFactory(viewModelFactoryMap());
  }

  @Override
  public void inject(Object anActivity) {
    // The cast throws ClassCastException for any other type.
    inject((OutclickInterstitialFragment) anActivity);
  }

  public void inject(OutclickInterstitialFragment anActivity) {
    injectFragment(anActivity);
  }

  private static final class Builder implements OutclickInterstitialComponent.Builder {
    private AppComponent appComponent;

    @Override
    public OutclickInterstitialComponent build() {
      // Throws IllegalStateException when no AppComponent was supplied.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOutclickInterstitialComponent(appComponent);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here with NullPointerException.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each adapter calls AppComponent on every get, with no caching, and throws NullPointerException
   * on a null result.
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
   * Supplies the ConnectivityMonitor, which it obtains from AppComponent.getConnectivityMonitor().
   */
  private static final class AnalyticsProvider implements Provider<ConnectivityMonitor> {
    private final AppComponent appComponent;

    AnalyticsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConnectivityMonitor get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getConnectivityMonitor());
    }
  }

  /**
   * Despite its name, it supplies the GeofenceSource used by AdTrackerFactory.
   */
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
   * Despite its name, it supplies the UserController passed to AdTrackerFactory.
   */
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
   * Despite its name, it supplies the AdvertisingIdTracker passed to AdTrackerFactory.
   */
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

  /**
   * Supplies the ClickApi that feeds CacheProviderFactory.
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
}
