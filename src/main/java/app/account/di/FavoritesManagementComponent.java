/*
 * Builds the dependency graph that a FavoritesManagementFragment needs and injects it into the
 * fragment, in the style of a Dagger-generated component. The nested Builder takes an
 * AppComponent, and the private constructor keeps it and runs initialize once. initialize only
 * wires Provider objects together: thin adapters that ask AppComponent for a dependency on each
 * get(), a few DoubleCheck-cached providers, and factories that combine them into four view model
 * providers. injectFragment later hands the fragment a ViewModelFactory backed by a map from view
 * model class to provider, plus a connectivity monitor read straight from AppComponent.
 */
package app.account.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import account2.AccountViewModel;
import account2.BootstrapDependencyFactory;
import account2.FavoritesManagementViewModel;
import account2.TrackingDependencyFactory;

import analytics.PageInfoProvider;

import app.account.auth.AuthGate;

import app.braze.BrazeBadgeIndicatorUseCase;
import app.braze.BrazeContentCardsRepository;
import app.braze.RepositoryFactory;

import coroutines.CoroutineDispatchersFactory;
import app.core2.ViewModelFactory;

import app.di.component.AppComponent;
import app.di.core.ForterTracker;
import app.di.factories.HomeViewModelFactory;
import app.di.factories.RewardsBalanceViewModel;

import favoritesui.FavoritesManagementFragmentMembers;

import app.location.LocationRepository;

import app.dalsavio.AdPreviewFetcher;
import adpreview.AdPreviewFetcherFactory;

import app.advertising.AdvertisingIdTracker;

import app.request.ElteTraApi;

import app.rewards.RewardsRepository;
import querymodel.QueryViewModelFactory;

import app.session.providers.MerchantPreviewRepository;
import app.session.providers.SessionPresenterFactory;

import app.tracking.OverlordClientFactory;
import app.tracking.ThirdPartyTrackingClient;

import ads.DalsaVioViewModel;
import ads.AnalyticsFactory;

import auth.AccountManager2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.GlobalPrefs;
import com.fenrevio.core.preferences.GlobalPrefsFactory;
import com.zenviren.fenrevio.account.ui.FavoritesManagementFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.MapBuilder;

import javax.inject.Provider;

import push.PushNotifier;

import amplitude.AmplitudeEventLogger;

import user.UserController;

import app.callbacks.AuthController;

import java.util.Map;

import okhttp3.OkHttpClient;

public final class FavoritesManagementComponent implements ViewModelComponent {
    /**
     * Provider for the fragment's own view model. It is assigned last in initialize, from the
     * merchant preview repository and page info providers.
     */
    private Provider<FavoritesManagementViewModel> favoritesManagementViewModelProvider;
    private Provider<AccountViewModel> accountViewModelProvider;

    /**
     * Shared by the GlobalPrefs factory and the DalsaVio view model factory.
     */
    private Provider<Application> applicationProvider;

    private Provider<AuthController> authControllerProvider;

    private Provider<ForterTracker> forterTrackerProvider;

    private Provider<GlobalPrefs> globalPrefsProvider;

    private Provider<PushNotifier> pushNotifierProvider;

    private Provider<AuthGate> authGateProvider;

    private Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

    private Provider<UserController> userControllerProvider;

    private Provider<AccountManager2> accountManagerProvider;

    /**
     * The host graph. Each adapter provider reads from it, and injectFragmentMembers also calls it
     * directly for the connectivity monitor, so that value is fetched again on every injection.
     */
    private final AppComponent appComponent;

    private Provider<BrazeContentCardsRepository> brazeContentCardsRepositoryProvider;

    private Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorProvider;

    private Provider<PageInfoProvider> pageInfoProvider;

    private Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    /**
     * Only Builder.build calls this constructor. Running initialize here ensures that every
     * provider field is assigned before any inject call can read it.
     */
    private FavoritesManagementComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        initialize(appComponent);
    }

    /**
     * The caller must call setHost with a non-null AppComponent before build, or build fails.
     */
    public static ViewModelComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Wires the providers without resolving them. The adapters do not call AppComponent until
     * their get() runs. Each field passed to a factory must be assigned on an earlier line,
     * because a factory given an unassigned field receives null. For example, queryApiProvider is
     * set before the rewards, ad preview and merchant preview factories use it.
     */
    private void initialize(AppComponent appComponent) {

        accountManagerProvider = new AccountManagerProvider(appComponent);

        userControllerProvider = new UserControllerProvider(appComponent);

        authControllerProvider = new AuthControllerProvider(appComponent);

        authGateProvider = new AuthGateProvider(appComponent);

        brazeContentCardsRepositoryProvider = new BrazeContentCardsRepositoryProvider(appComponent);

        pushNotifierProvider = new PushNotifierProvider(appComponent);

        applicationProvider = new ApplicationProvider(appComponent);

        // DoubleCheck caches the first GlobalPrefs it builds, so the badge indicator and the
        // rewards balance view model share one instance within this component.
        globalPrefsProvider = DoubleCheck.provider(GlobalPrefsFactory.create(applicationProvider));


        // The dispatchers come from a fresh CoroutineDispatchersFactory.create() call and are not
        // kept in a field.
        brazeBadgeIndicatorProvider = RepositoryFactory.create(brazeContentCardsRepositoryProvider, pushNotifierProvider,
                globalPrefsProvider, CoroutineDispatchersFactory.create());

        // The adapter class here is TrackerProvider, but it supplies PageInfoProvider. This
        // provider goes to four factories: the account, rewards balance, DalsaVio and favorites
        // management view models.
        pageInfoProvider = new TrackerProvider(appComponent);

        forterTrackerProvider = new ForterTrackerProvider(appComponent);

        amplitudeEventLoggerProvider = new AmplitudeEventLoggerProvider(appComponent);

        firebaseRemoteConfigProvider = new FirebaseRemoteConfigProvider(appComponent);


        // The arguments follow the parameter order of BootstrapDependencyFactory.create. Several
        // providers are passed again further down (authControllerProvider, authGateProvider,
        // pageInfoProvider, amplitudeEventLoggerProvider), so the same adapter serves more than one
        // view model.
        accountViewModelProvider = BootstrapDependencyFactory.create(accountManagerProvider,
                userControllerProvider, authControllerProvider, authGateProvider, brazeBadgeIndicatorProvider, pageInfoProvider, forterTrackerProvider, amplitudeEventLoggerProvider, firebaseRemoteConfigProvider);

        // Only the rewards balance view model factory uses this provider.
        environmentProvider = new EnvironmentProvider(appComponent);

        // The same uncached ElteTraApi adapter feeds three factories (rewards repository, ad
        // preview fetcher and merchant preview repository). Each get() asks AppComponent again.
        queryApiProvider = new QueryApiProvider(appComponent);

        rewardsRepositoryProvider = QueryViewModelFactory.create(queryApiProvider);


        // Passes the DoubleCheck-wrapped globalPrefsProvider, so this view model sees the same
        // GlobalPrefs instance as the badge indicator.
        rewardsBalanceViewModelProvider = HomeViewModelFactory.create(authControllerProvider,
                authGateProvider, environmentProvider, forterTrackerProvider, globalPrefsProvider, rewardsRepositoryProvider, amplitudeEventLoggerProvider, pageInfoProvider, userControllerProvider);

        adPreviewFetcherProvider = AdPreviewFetcherFactory.create(queryApiProvider);

        locationRepositoryProvider = new LocationRepositoryProvider(appComponent);

        okHttpClientProvider = new OkHttpClientProvider(appComponent);

        advertisingIdTrackerProvider = new AdvertisingIdTrackerProvider(appComponent);

        // DoubleCheck builds the tracking client at most once for this component, and later
        // DalsaVio view models reuse that instance.
        thirdPartyTrackingClientProvider = DoubleCheck.provider(OverlordClientFactory.create(okHttpClientProvider, advertisingIdTrackerProvider));


        // The application, page info and event logger providers are the same objects already
        // passed to the other view model factories.
        dalsaVioViewModelProvider = AnalyticsFactory.create(applicationProvider, adPreviewFetcherProvider,
                locationRepositoryProvider, pageInfoProvider, thirdPartyTrackingClientProvider, amplitudeEventLoggerProvider);

        merchantPreviewRepositoryProvider = SessionPresenterFactory.create(queryApiProvider);

        // This is the last step, because it depends on merchantPreviewRepositoryProvider from the
        // line above.
        favoritesManagementViewModelProvider = TrackingDependencyFactory.create(merchantPreviewRepositoryProvider, pageInfoProvider);
    }

    /**
     * Each call builds a new ViewModelFactory and map, but they wrap the same long-lived
     * providers. checkNotNullFromComponent throws NullPointerException if AppComponent returns a
     * null connectivity monitor.
     */
    private FavoritesManagementFragment injectFragmentMembers(FavoritesManagementFragment favoritesManagementFragment) {
        FavoritesManagementFragmentMembers.injectViewModelFactory(favoritesManagementFragment, viewModelFactory());
        FavoritesManagementFragmentMembers.injectConnectivityMonitor(favoritesManagementFragment, Preconditions.checkNotNullFromComponent(appComponent.connectivityMonitor()));
        return favoritesManagementFragment;
    }

    /**
     * Each typed provider is cast to a raw Provider so it fits the Provider<ViewModel> value type,
     * which is why unchecked warnings are suppressed. The expected size of 4 matches the four
     * entries, so adding a view model means adding a put and raising that number.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(4).put(AccountViewModel.class, (Provider) accountViewModelProvider).put(RewardsBalanceViewModel.class, (Provider) rewardsBalanceViewModelProvider).put(DalsaVioViewModel.class, (Provider) dalsaVioViewModelProvider).put(FavoritesManagementViewModel.class, (Provider) favoritesManagementViewModelProvider).build();
    }

    /**
     * Returns a new factory on every call, filled from the current viewModelMap().
     */
    private ViewModelFactory viewModelFactory() {
        return new ViewModelFactory(viewModelMap());
    }

    /**
     * Generic entry point. Passing anything other than a FavoritesManagementFragment throws
     * ClassCastException.
     */
    @Override
    public void inject(Object obj) {
        injectFragment(((FavoritesManagementFragment) obj));
    }

    /**
     * These fields are declared below the methods, but initialize assigns them during
     * construction, like the fields above.
     */
    private Provider<ElteTraApi> queryApiProvider;

    private Provider<RewardsBalanceViewModel> rewardsBalanceViewModelProvider;

    /**
     * Typed entry point. It only sets fields on the fragment and returns nothing.
     */
    public void injectFragment(FavoritesManagementFragment favoritesManagementFragment) {
        injectFragmentMembers(favoritesManagementFragment);
    }

    private Provider<Environment2> environmentProvider;

    private Provider<RewardsRepository> rewardsRepositoryProvider;

    private Provider<AdPreviewFetcher> adPreviewFetcherProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

    private Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

    private Provider<DalsaVioViewModel> dalsaVioViewModelProvider;

    private Provider<MerchantPreviewRepository> merchantPreviewRepositoryProvider;

    /**
     * setHost rejects null with NullPointerException, and build throws if setHost was never
     * called. Calling setHost more than once keeps the last value.
     */
    private static final class Builder implements ViewModelComponent.Builder {
        private AppComponent appComponent;

        @Override
        public Builder setHost(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new FavoritesManagementComponent(appComponent);
        }
    }

    /**
     * Every nested Provider class from here to the end follows this pattern. It keeps the
     * AppComponent, does no caching, and on each get() returns one AppComponent accessor wrapped
     * in checkNotNullFromComponent, so a null result throws instead of spreading.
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

    private static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        private final AppComponent appComponent;

        OkHttpClientProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public OkHttpClient get() {
            return Preconditions.checkNotNullFromComponent(appComponent.okHttpClient());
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

    /**
     * Supplies ElteTraApi through appComponent.elteTraApi(). This is the single source for the
     * three repository and fetcher factories.
     */
    private static final class QueryApiProvider implements Provider<ElteTraApi> {
        private final AppComponent appComponent;

        QueryApiProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ElteTraApi get() {
            return Preconditions.checkNotNullFromComponent(appComponent.elteTraApi());
        }
    }

    private static final class EnvironmentProvider implements Provider<Environment2> {
        private final AppComponent appComponent;

        EnvironmentProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Environment2 get() {
            return Preconditions.checkNotNullFromComponent(appComponent.environment());
        }
    }

    /**
     * Reads AppComponent's remoteConfig() accessor. Only the account view model factory uses it.
     */
    private static final class FirebaseRemoteConfigProvider implements Provider<FirebaseRemoteConfig> {
        private final AppComponent appComponent;

        FirebaseRemoteConfigProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public FirebaseRemoteConfig get() {
            return Preconditions.checkNotNullFromComponent(appComponent.remoteConfig());
        }
    }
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

    private static final class ForterTrackerProvider implements Provider<ForterTracker> {
        private final AppComponent appComponent;

        ForterTrackerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ForterTracker get() {
            return Preconditions.checkNotNullFromComponent(appComponent.forterTracker());
        }
    }
    /**
     * Despite its name, this adapter returns PageInfoProvider from
     * appComponent.pageInfoProvider().
     */
    private static final class TrackerProvider implements Provider<PageInfoProvider> {
        private final AppComponent appComponent;

        TrackerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PageInfoProvider get() {
            return Preconditions.checkNotNullFromComponent(appComponent.pageInfoProvider());
        }
    }

    private static final class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNullFromComponent(appComponent.application());
        }
    }

    private static final class PushNotifierProvider implements Provider<PushNotifier> {
        private final AppComponent appComponent;

        PushNotifierProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PushNotifier get() {
            return Preconditions.checkNotNullFromComponent(appComponent.pushNotifier());
        }
    }

    private static final class BrazeContentCardsRepositoryProvider implements Provider<BrazeContentCardsRepository> {
        private final AppComponent appComponent;

        BrazeContentCardsRepositoryProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BrazeContentCardsRepository get() {
            return Preconditions.checkNotNullFromComponent(appComponent.brazeContentCardsRepository());
        }
    }

    private static final class AuthGateProvider implements Provider<AuthGate> {
        private final AppComponent appComponent;

        AuthGateProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AuthGate get() {
            return Preconditions.checkNotNullFromComponent(appComponent.authGate());
        }
    }

    private static final class AuthControllerProvider implements Provider<AuthController> {
        private final AppComponent appComponent;

        AuthControllerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AuthController get() {
            return Preconditions.checkNotNullFromComponent(appComponent.authController());
        }
    }

    private static final class UserControllerProvider implements Provider<UserController> {
        private final AppComponent appComponent;

        UserControllerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserController get() {
            return Preconditions.checkNotNullFromComponent(appComponent.userController());
        }
    }

    /**
     * Supplies AccountManager2 from appComponent.accountManager(). Only the account view model
     * factory uses it.
     */
    private static final class AccountManagerProvider implements Provider<AccountManager2> {
        private final AppComponent appComponent;

        AccountManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AccountManager2 get() {
            return Preconditions.checkNotNullFromComponent(appComponent.accountManager());
        }
    }
}
