/*
 * Builds the search screen's graph. The constructor wires every provider once, and inject() then
 * draws from them to fill a SearchFragment. The Builder must receive a CoreComponent before
 * build(). Core dependencies are read through the core component each time a provider runs, not
 * when the component is built.
 */
package search.injection;

import androidx.lifecycle.ViewModel;

import app.CoreComponent;
import app.core.CoroutineDispatchers;
import app.core2.ViewModelFactory;
import app.di.remote.RecentSearchViewModel;
import app.di.remote.RemoteConfigFactory;
import app.di.remote.SearchViewModel;
import app.di.remote.ServiceFactory;

import com.fenrevio.search.ui.SearchFragment;

import java.util.Collections;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import search.LocalRecentSearchDataSource;
import search.MerchantDetailFetcher;
import search.RecentSearchRepository;

/**
 * The search screen's component, built on the app's core component: the search view model is
 * injected into the fragment, the recent searches view model comes from its view model factory,
 * and both share one recent searches repository over the app database.
 */
public final class DaggerSearchComponent {
  private final CoreComponent coreComponent;

  /**
   * Wrapped in DoubleCheck, so the repository and its data source are created on first use and
   * then reused for as long as this component lives.
   */
  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  private final Provider<SearchViewModel> searchViewModelProvider;

  private final Provider<RecentSearchViewModel> recentSearchViewModelProvider;

  private DaggerSearchComponent(final CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
    // A bare constructor reference: each get() makes a new CoroutineDispatchers.
    final Provider<CoroutineDispatchers> dispatchersProvider = CoroutineDispatchers::new;
    this.recentSearchRepositoryProvider = DoubleCheck.provider(() -> new RecentSearchRepository(
        new LocalRecentSearchDataSource(Preconditions.checkNotNullFromComponent(coreComponent.getRmnDatabase()))));
    // Arguments follow RemoteConfigFactory.create's order; the MerchantDetailFetcher lambda builds
    // a new fetcher over the ElteTra API each time it runs.
    this.searchViewModelProvider = RemoteConfigFactory.create(dispatchersProvider,
        () -> Preconditions.checkNotNullFromComponent(coreComponent.getForterTracker()),
        recentSearchRepositoryProvider,
        coreComponent::getFirebaseRemoteConfig,
        coreComponent::getPageInfoProvider,
        () -> new MerchantDetailFetcher(coreComponent.getElteTraApi()),
        () -> Preconditions.checkNotNullFromComponent(coreComponent.getAmplitudeEventLogger()));
    // This view model receives the same scoped repository as the search view model, so both use
    // one recent searches store.
    this.recentSearchViewModelProvider = ServiceFactory.create(recentSearchRepositoryProvider,
        coreComponent::getPageInfoProvider, dispatchersProvider);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider cast lets the typed provider sit in a map of Provider<ViewModel>, which is
   * why the unchecked warning is suppressed.
   */
  @SuppressWarnings("unchecked")
  private ViewModelFactory viewModelFactory() {
    // A new factory on every call, whose map has a single entry: RecentSearchViewModel.
    return new ViewModelFactory(Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(
        RecentSearchViewModel.class, (Provider) recentSearchViewModelProvider));
  }

  /**
   * Sets the fragment's four fields; each call also hands over a freshly made view model factory.
   */
  public void inject(SearchFragment fragment) {
    SearchFragmentInjector.injectConnectivityMonitor(fragment, coreComponent.getConnectivityMonitor());
    SearchFragmentInjector.injectSearchViewModel(fragment, searchViewModelProvider.get());
    SearchFragmentInjector.injectUrlLauncher(fragment, coreComponent.getUrlLauncher());
    SearchFragmentInjector.injectViewModelFactory(fragment, viewModelFactory());
  }

  public static final class Builder {
    private CoreComponent coreComponent;

    private Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public DaggerSearchComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSearchComponent(coreComponent);
    }
  }
}
