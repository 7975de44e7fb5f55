/*
 * Supplies HomepageFragment's fields from one AppComponent, which the Builder must receive through
 * withModule before build. The constructor wraps two services in DoubleCheck providers. onResult
 * then sets every field, including a fresh ViewModelFactory whose creators are method references
 * to the four view-model methods, so a view model and its repositories are built only when a
 * creator is invoked. Fields taken straight from the component go through
 * checkNotNullFromComponent. HomePrefs and CoroutineDispatchers are new objects on each onResult.
 */
package app.di4;

import account2.AccountViewModel;
import androidx.lifecycle.ViewModel;
import app.account.auth.AuthGate;
import app.braze.BrazeAnalytics;
import app.braze.RepositoryFactory;
import app.core.CoroutineDispatchers;
import app.core2.ViewModelFactory;
import app.database.di.RecentlyViewedMerchantLocalDataSource;
import app.database.di.RecentlyViewedMerchantRepository;
import app.di.component.AppComponent;
import app.di.factories.RewardsBalanceViewModel;
import app.homepage2.HomepageRepository;
import app.rewards.RewardsRepository;
import app.search.categories.CategoriesViewModel;
import app.tracking.ThirdPartyTrackingClient;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.zenviren.fenrevio.home.ui.HomepageFragment;
import com.zenviren.fenrevio.preferences.HomePrefs;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import home.HomepageContextUseCase;
import home.HomepageViewModel;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import search.CategoryPreviewFetcher;

/**
 * Injects HomepageFragment (generated style): its view models (the home feed, the account, the
 * categories and the rewards balance) come from one ViewModelFactory, built with what the home
 * screen's AppComponent hands out.
 */
public final class HomeFragmentComponentFactory implements HomeFragmentComponent {
  private final AppComponent appComponent;

  /**
   * DoubleCheck builds the client on the first get and returns that same instance on every later
   * get; the home feed view model and the recommender factory both take it.
   */
  private final Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

  /**
   * Read by both the account and the rewards balance view models, so they share one GlobalPrefs.
   */
  private final Provider<GlobalPrefs> globalPrefsProvider;

  private HomeFragmentComponentFactory(AppComponent appComponent) {
    this.appComponent = appComponent;
    // One tracking client and one set of global prefs for everything this component builds.
    this.thirdPartyTrackingClientProvider = DoubleCheck.provider(
        () -> new ThirdPartyTrackingClient(appComponent.okHttpClient(), appComponent.advertisingIdTracker()));
    this.globalPrefsProvider = DoubleCheck.provider(() -> new GlobalPrefs(appComponent.application()));
  }

  public static HomeFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new HomepageRepository, a recently viewed merchant repository over the app
   * database and a context use case with the default radius and duration; only the tracking client
   * is reused.
   */
  private HomepageViewModel homepageViewModel() {
    HomepageRepository repository = new HomepageRepository(appComponent.elteTraApi(), appComponent.userController(),
        new RecentlyViewedMerchantRepository(new RecentlyViewedMerchantLocalDataSource(appComponent.rmnDatabase())));
    HomepageContextUseCase contextUseCase = new HomepageContextUseCase(LocationDefaults.getDefaultRadius(),
        LocationDefaults.getDefaultDuration(), appComponent.clock());
    return new HomepageViewModel(appComponent.application(), repository, contextUseCase, appComponent.amplitudeEventLogger(),
        appComponent.pageInfoProvider(), new BrazeAnalytics(appComponent.braze()), thirdPartyTrackingClientProvider.get(),
        appComponent.remoteConfig());
  }

  private AccountViewModel accountViewModel() {
    // userController and authController are passed as method references, so the view model reads
    // them from the component when it invokes them, not now.
    return new AccountViewModel(appComponent.accountManager(), appComponent::userController, appComponent::authController,
        appComponent.authGate(), RepositoryFactory.newInstance(appComponent.brazeContentCardsRepository(), appComponent.pushNotifier(),
            globalPrefsProvider.get(), new CoroutineDispatchers()),
        appComponent.pageInfoProvider(), appComponent.forterTracker(), appComponent.amplitudeEventLogger(), appComponent.remoteConfig());
  }

  private CategoriesViewModel categoriesViewModel() {
    return new CategoriesViewModel(new CategoryPreviewFetcher(appComponent.elteTraApi()), appComponent.pageInfoProvider(),
        appComponent.amplitudeEventLogger());
  }

  private RewardsBalanceViewModel rewardsBalanceViewModel() {
    // Gets the same controller references as the account view model and the same GlobalPrefs
    // instance.
    return new RewardsBalanceViewModel(appComponent::authController, appComponent.authGate(), appComponent.environment(),
        appComponent.forterTracker(), globalPrefsProvider.get(), new RewardsRepository(appComponent.elteTraApi()),
        appComponent.amplitudeEventLogger(), appComponent.pageInfoProvider(), appComponent::userController);
  }

  private ViewModelFactory viewModelFactory() {
    // Keyed by view-model class, with one creator per class; LinkedHashMap keeps the order of the
    // puts below.
    Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
    creators.put(HomepageViewModel.class, this::homepageViewModel);
    creators.put(AccountViewModel.class, this::accountViewModel);
    creators.put(CategoriesViewModel.class, this::categoriesViewModel);
    creators.put(RewardsBalanceViewModel.class, this::rewardsBalanceViewModel);
    return new ViewModelFactory(creators);
  }

  @Override
  public void onResult(HomepageFragment instance) {
    instance.viewModelFactory = viewModelFactory();
    // Written in full because the imported ViewModelFactory is a different class.
    instance.recommenderListViewModelFactory = new app.recommender.viewmodel.ViewModelFactory(appComponent.pageInfoProvider(),
        thirdPartyTrackingClientProvider.get(), appComponent.apptentiveTracker());
    // checkNotNullFromComponent throws when the component returns null, so a missing binding fails
    // during injection rather than later in the fragment.
    instance.authStatus = Preconditions.checkNotNullFromComponent(appComponent.authGate());
    instance.locationRepository = Preconditions.checkNotNullFromComponent(appComponent.locationRepository());
    instance.dispatchers = new CoroutineDispatchers();
    instance.connectivityMonitor = Preconditions.checkNotNullFromComponent(appComponent.connectivityMonitor());
    instance.urlLauncher = Preconditions.checkNotNullFromComponent(appComponent.urlLauncher());
    instance.remoteConfig = Preconditions.checkNotNullFromComponent(appComponent.remoteConfig());
    instance.authController = Preconditions.checkNotNullFromComponent(appComponent.authController());
    instance.apptentiveTracker = Preconditions.checkNotNullFromComponent(appComponent.apptentiveTracker());
    instance.homePrefs = new HomePrefs(appComponent.application());
  }

  private static final class Builder implements HomeFragmentComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder withModule(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public HomeFragmentComponent build() {
      // Fails when withModule was never called, before any component exists.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeFragmentComponentFactory(appComponent);
    }
  }
}
