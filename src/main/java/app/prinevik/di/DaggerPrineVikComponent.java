/*
 * Builds the object graph for PrineVikFragment on top of a parent AppComponent. The Builder takes
 * the parent, build() constructs the component, and the constructor runs initialize() once to wire
 * the provider fields. Each inject call then casts to PrineVikFragment and runs injectMembers.
 * That method creates a fresh view-model factory and presenter and sets them, plus five objects
 * fetched straight from the parent, through static injector methods. The nested Provider classes
 * each forward to one parent accessor with a null check and cache nothing. The only memoized
 * binding is the third-party tracking client, shared by every injection through one component.
 */
package app.prinevik.di;

import androidx.lifecycle.ViewModel;

import com.zenviren.fenrevio.prinevik.ui.PrineVikFragment;

import legacy.LegacyFragmentInjector;

import java.util.Collections;
import java.util.Map;

import app.dalsavio.AdPreviewFetcher;
import app.advertising.AdvertisingIdTracker;
import coroutines.CoroutineDispatchersFactory;
import app.core2.ViewModelFactory;
import app.di.component.AppComponent;
import app.di.services.Clock;
import app.home.injection.BaseFragmentInjector;
import app.prinevik.viewmodel.PrineVikViewModel;
import viewmodel.InstorePageViewModelFactory;
import app.location.LocationRepository;
import app.request.ElteTraApi;
import app.weltelix.CategoryOfferLoader;
import eltetra.CategoryOfferLoaderFactory;
import app.tracking.OverlordClientFactory;
import app.tracking.ThirdPartyTrackingClient;

import analytics.PageInfoProvider;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import amplitude.AmplitudeEventLogger;

/**
 * Injects PrineVikFragment. Every dependency comes from the parent AppComponent, and the
 * providers are built once per component in initialize().
 */
public final class DaggerPrineVikComponent implements RadiusComponent {
  /**
   * Parent graph. The Provider wrappers read it on each get(), and injectMembers and
   * createPresenter read it directly on every injection.
   */
  private final AppComponent appComponent;

  /**
   * Set in initialize and exposed only through viewModelMap, so ViewModelFactory can build
   * PrineVikViewModel on demand.
   */
  private Provider<PrineVikViewModel> prineVikViewModelProvider;

  private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  private Provider<ElteTraApi> elteTraApiProvider;

  private Provider<CategoryOfferLoader> categoryOfferLoaderProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<PageInfoProvider> pageInfoProvider;

  private Provider<OkHttpClient> httpClientProvider;

  private Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

  /**
   * SingleCheck-wrapped: the first get() builds the client from the HTTP client and advertising-id
   * tracker, and later calls return that same object.
   */
  private Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

  private Provider<Clock> clockProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected a missing
   * parent.
   */
  private DaggerPrineVikComponent(AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(appComponent);
  }

  /**
   * Builds a new AdPreviewFetcher on every injection. It throws if the parent returns a null
   * elteTraApi.
   */
  private AdPreviewFetcher createJsonMapper() {
    return new AdPreviewFetcher(Preconditions.checkNotNullFromComponent(appComponent.elteTraApi()));
  }

  public static RadiusComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. categoryOfferLoaderProvider needs elteTraApiProvider,
   * thirdPartyTrackingClientProvider needs httpClientProvider and advertisingIdTrackerProvider, and
   * prineVikViewModelProvider needs all of them. Each field must be assigned before it is passed
   * on, or a null provider is captured.
   */
  private void initialize(final AppComponent appComponent) {
    this.amplitudeEventLoggerProvider = new AmplitudeEventLoggerProvider(appComponent);
    this.elteTraApiProvider = new ElteTraApiProvider(appComponent);
    this.categoryOfferLoaderProvider = CategoryOfferLoaderFactory.create(elteTraApiProvider);
    this.locationRepositoryProvider = new LocationRepositoryProvider(appComponent);
    this.pageInfoProvider = new PageInfoProviderProvider(appComponent);
    this.httpClientProvider = new HttpClientProvider(appComponent);
    this.advertisingIdTrackerProvider = new AdvertisingIdTrackerProvider(appComponent);
    // Every get() on this wrapped provider returns one client per component, whether it is called
    // from the view model factory or from createPresenter.
    this.thirdPartyTrackingClientProvider = SingleCheck.provider(OverlordClientFactory.create(httpClientProvider, advertisingIdTrackerProvider));
    this.clockProvider = new ClockProvider(appComponent);
    // Arguments are positional and must match InstorePageViewModelFactory.create. The last two are
    // the process-wide singleton factories for LocationChangeFilter and TimeThrottle, not
    // per-component providers.
    this.prineVikViewModelProvider = InstorePageViewModelFactory.create(CoroutineDispatchersFactory.create(), amplitudeEventLoggerProvider, categoryOfferLoaderProvider, locationRepositoryProvider, pageInfoProvider, thirdPartyTrackingClientProvider, clockProvider, SchedulerFactory.getInstance(), ClockFactory.getInstance());
  }

  private PrineVikFragment injectMembers(PrineVikFragment instance) {
    // Each injection builds a new ViewModelFactory and a new presenter, so two fragments never
    // share them, though both see the same tracking client.
    BaseFragmentInjector.injectViewModelFactory(instance, createViewModelFactoryModule());
    BaseFragmentInjector.injectEvvaRiaViewModelFactory(instance, createPresenter());
    // These five come directly from the parent rather than through the provider fields. Each null
    // check throws NullPointerException if the parent returns null.
    BaseFragmentInjector.injectUrlLauncher(instance, Preconditions.checkNotNullFromComponent(appComponent.urlLauncher()));
    BaseFragmentInjector.injectLocationRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.locationRepository()));
    BaseFragmentInjector.injectConnectivityMonitor(instance, Preconditions.checkNotNullFromComponent(appComponent.connectivityMonitor()));
    LegacyFragmentInjector.injectLocationAccess(instance, Preconditions.checkNotNullFromComponent(appComponent.locationPermissions()));
    LegacyFragmentInjector.injectApptentiveTracker(instance, Preconditions.checkNotNullFromComponent(appComponent.apptentiveTracker()));
    // injectPrineVik ignores this return value; the fragment is changed in place.
    return instance;
  }

  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    // The double raw cast widens Provider<PrineVikViewModel> to Provider<ViewModel> unchecked.
    // The immutable map holds only the PrineVikViewModel entry.
    return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(PrineVikViewModel.class, ((Provider) (Provider) prineVikViewModelProvider));
  }

  /**
   * Calls thirdPartyTrackingClientProvider.get(), so the first injection creates the shared
   * ThirdPartyTrackingClient.
   */
  private app.bralario.ViewModelFactory createPresenter() {
    return new app.bralario.ViewModelFactory(Preconditions.checkNotNullFromComponent(appComponent.application()), Preconditions.checkNotNullFromComponent(appComponent.pageInfoProvider()), thirdPartyTrackingClientProvider.get(), createJsonMapper(), Preconditions.checkNotNullFromComponent(appComponent.locationRepository()), Preconditions.checkNotNullFromComponent(appComponent.amplitudeEventLogger()));
  }

  private ViewModelFactory createViewModelFactoryModule() {
    // A new map and factory on each call; the map still holds the one shared
    // prineVikViewModelProvider.
    return new ViewModelFactory(viewModelMap());
  }

  /**
   * Throws ClassCastException for anything other than an PrineVikFragment.
   */
  @Override
  public void inject(Object instance) {
    injectPrineVik((PrineVikFragment) instance);
  }

  /**
   * Typed entry point that skips the cast in inject.
   */
  public void injectPrineVik(PrineVikFragment instance) {
    injectMembers(instance);
  }

  /**
   * Each wrapper below reads its accessor on every get() and holds no instance, so any sharing
   * follows the parent's scoping. A null from the parent throws NullPointerException.
   */
  private static final class AmplitudeEventLoggerProvider implements Provider<AmplitudeEventLogger> {
    private final AppComponent appComponent;

    AmplitudeEventLoggerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AmplitudeEventLogger get() {
      return Preconditions.checkNotNullFromComponent(appComponent.amplitudeEventLogger());
    }
  }

  /**
   * Passed to CategoryOfferLoaderFactory in initialize. createJsonMapper reads the same accessor
   * directly instead of going through this wrapper.
   */
  private static final class ElteTraApiProvider implements Provider<ElteTraApi> {
    private final AppComponent appComponent;

    ElteTraApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ElteTraApi get() {
      return Preconditions.checkNotNullFromComponent(appComponent.elteTraApi());
    }
  }

  private static final class LocationRepositoryProvider implements Provider<LocationRepository> {
    private final AppComponent appComponent;

    LocationRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNullFromComponent(appComponent.locationRepository());
    }
  }

  private static final class PageInfoProviderProvider implements Provider<PageInfoProvider> {
    private final AppComponent appComponent;

    PageInfoProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PageInfoProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.pageInfoProvider());
    }
  }

  /**
   * Used only as input to OverlordClientFactory in initialize.
   */
  private static final class HttpClientProvider implements Provider<OkHttpClient> {
    private final AppComponent appComponent;

    HttpClientProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(appComponent.okHttpClient());
    }
  }

  /**
   * Likewise used only as input to the tracking client.
   */
  private static final class AdvertisingIdTrackerProvider implements Provider<AdvertisingIdTracker> {
    private final AppComponent appComponent;

    AdvertisingIdTrackerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AdvertisingIdTracker get() {
      return Preconditions.checkNotNullFromComponent(appComponent.advertisingIdTracker());
    }
  }

  /**
   * Supplies app.di.services.Clock from the parent, which is separate from the TimeThrottle that
   * ClockFactory provides.
   */
  private static final class ClockProvider implements Provider<Clock> {
    private final AppComponent appComponent;

    ClockProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Clock get() {
      return Preconditions.checkNotNullFromComponent(appComponent.clock());
    }
  }

  private static final class Builder implements RadiusComponent.Builder {
    /**
     * Stays null until homeComponent is called; build checks it.
     */
    private AppComponent appComponent;

    @Override
    public Builder homeComponent(AppComponent appComponent) {
      // Rejects null at once with NullPointerException; a second call replaces the earlier parent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public RadiusComponent build() {
      // Throws IllegalStateException if homeComponent was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Each build makes a separate component with its own providers, so the shared tracking
      // client is per component, not global.
      return new DaggerPrineVikComponent(appComponent);
    }
  }
}
