/*
 * Builds the store page's object graph from the app's core component and injects it into the store
 * fragment and its offer-list fragments. The constructor wires two view-model providers from
 * lambdas that call into core, viewModelFactory maps each view-model class to its provider, and
 * the two inject methods hand that factory, plus core services, to the fragments. A component is
 * made only through the builder, which requires the core component first.
 */
package app.screen;

import androidx.lifecycle.ViewModel;

import ads2.BannerAdLoader;
import ads2.QlRepository;

import app.CoreComponent;
import app.bannerads.BannerAdsViewModel;
import app.bannerads.ConfigFactory;
import app.bannerads.RemoteConfigFactory;
import app.bannerads.StoreViewModel;
import app.core.CoroutineDispatchers;
import app.core2.ViewModelFactory;
import app.database.di.RecentlyViewedMerchantLocalDataSource;
import app.database.di.RecentlyViewedMerchantRepository;
import app.session.providers.MerchantPreviewRepository;
import app.tracking.ThirdPartyTrackingClient;

import com.fenrevio.store.data.StorePrefs;
import com.fenrevio.store.ui.StoreFragment;
import com.fenrevio.store.ui.StoreFragmentMembersInjector;
import com.fenrevio.store.ui.StoreOfferListFragment;
import com.fenrevio.store.ui.StoreSubMembersInjector;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import standins.BannerAdServer;

/**
 * The store page's component over the app's core component. Each view model is built anew on each
 * get(); the store page's view models come from the view model factory by class.
 */
public final class DaggerStoreComponent implements StoreComponent {
  private final CoreComponent core;

  private final Provider<StoreViewModel> storeViewModelProvider;

  private final Provider<BannerAdsViewModel> bannerAdsViewModelProvider;

  private DaggerStoreComponent(final CoreComponent core) {
    this.core = core;
    // Each get() makes a fresh CoroutineDispatchers; both view-model providers share this one
    // provider.
    final Provider<CoroutineDispatchers> dispatchersProvider = CoroutineDispatchers::new;
    // The dependencies are passed as lambdas, so core is queried, and objects such as QlRepository
    // are built, only when a provider is called, not here; checkNotNullFromComponent throws if
    // core returns null for one of them.
    this.storeViewModelProvider = RemoteConfigFactory.create(
        () -> new QlRepository(core.getElteTraApi()),
        dispatchersProvider,
        () -> Preconditions.checkNotNullFromComponent(core.getAuthGate()),
        core::getUserController,
        core::getPageInfoProvider,
        core::getApptentiveTracker,
        () -> new ThirdPartyTrackingClient(core.getOkHttpClient(), core.getAdvertisingIdTracker()),
        () -> Preconditions.checkNotNullFromComponent(core.getLocationRepository()),
        core::getConnectivityMonitor,
        () -> new RecentlyViewedMerchantRepository(new RecentlyViewedMerchantLocalDataSource(
            Preconditions.checkNotNullFromComponent(core.getRmnDatabase()))),
        () -> new MerchantPreviewRepository(core.getElteTraApi()),
        () -> Preconditions.checkNotNullFromComponent(core.getAmplitudeEventLogger()),
        core::getFirebaseRemoteConfig,
        () -> Preconditions.checkNotNullFromComponent(core.getAbTestClient()),
        core::getRemoteConfigProvider);
    this.bannerAdsViewModelProvider = ConfigFactory.create(dispatchersProvider,
        () -> new BannerAdLoader(new BannerAdServer()));
  }

  public static Builder builder() {
    return new ComponentBuilder();
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private ViewModelFactory viewModelFactory() {
    // Raw casts let the typed providers fit the map's Provider<ViewModel> values; a new map and
    // factory are made on each call.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators =
        MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
            .put(StoreViewModel.class, (Provider) storeViewModelProvider)
            .put(BannerAdsViewModel.class, (Provider) bannerAdsViewModelProvider)
            .build();
    return new ViewModelFactory(creators);
  }

  @Override
  public void injectMembers(StoreFragment fragment) {
    StoreFragmentMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
    StoreFragmentMembersInjector.injectConnectivityMonitor(fragment, core.getConnectivityMonitor());
    // StorePrefs is built fresh over the application for each injection rather than kept by the
    // component.
    StoreFragmentMembersInjector.injectStorePrefs(fragment, new StorePrefs(core.getApplication()));
    StoreFragmentMembersInjector.injectRemoteConfig(fragment, core.getFirebaseRemoteConfig());
    StoreFragmentMembersInjector.injectApptentiveTracker(fragment, core.getApptentiveTracker());
  }

  @Override
  public void injectInto(StoreOfferListFragment fragment) {
    // The offer-list fragments get only the view model factory, not the store fragment's other
    // services.
    StoreSubMembersInjector.injectViewModelFactory(fragment, viewModelFactory());
  }

  private static final class ComponentBuilder implements Builder {
    private CoreComponent core;

    @Override
    public Builder withArgs(CoreComponent coreComponent) {
      // A null core component fails here at once rather than at build().
      this.core = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public StoreComponent build() {
      // Throws IllegalStateException when withArgs was never called, since the graph cannot be
      // built without core.
      Preconditions.checkBuilderRequirement(core, CoreComponent.class);
      return new DaggerStoreComponent(core);
    }
  }
}
