/*
 * Assembles an OfferDetailsViewModel from eight dependencies: the offers repository, the outclick
 * controller, page info, an ApptentiveTracker, coroutine dispatchers, the recently viewed merchant
 * repository, FirebaseRemoteConfig and an AmplitudeEventLogger. The providers are captured once at
 * construction. Every get resolves all eight eagerly, none of them lazily, and builds a new view
 * model, so this factory never reuses an instance. newInstance is the path for callers that
 * already hold the values, and create is a static alias for the constructor.
 */
package app.injection.viewmodels;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenviren.fenrevio.offerdetails.viewmodel.OfferDetailsViewModel;

import analytics.PageInfoProvider;
import app.core.CoroutineDispatchers;
import app.database.di.RecentlyViewedMerchantRepository;
import app.di.clients.ApptentiveTracker;
import app.storage.OutclickController;
import offers.OffersRepository;
import amplitude.AmplitudeEventLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfferDetailsViewModelFactory implements Factory<OfferDetailsViewModel> {
    /**
     * Each of the eight provider fields is final and set only once. get calls every one of them on
     * each call, so each provider is asked once per view model built.
     */
    private final Provider<OffersRepository> offersRepositoryProvider;
    private final Provider<OutclickController> outclickControllerProvider;
    private final Provider<PageInfoProvider> pageInfoProvider;
    private final Provider<ApptentiveTracker> apptentiveTrackerProvider;
    /**
     * Supplies the CoroutineDispatchers instance the view model receives; like the rest, it is
     * resolved again on each get.
     */
    private final Provider<CoroutineDispatchers> dispatchersProvider;
    private final Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

    /**
     * The parameter order mirrors the field order. Every parameter is a Provider of a different
     * type, so passing them in the wrong order fails to compile instead of wiring the wrong
     * dependency.
     */
    public OfferDetailsViewModelFactory(Provider<OffersRepository> offersRepositoryProvider, Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider, Provider<CoroutineDispatchers> dispatchersProvider, Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        this.offersRepositoryProvider = offersRepositoryProvider;
        this.outclickControllerProvider = outclickControllerProvider;
        this.pageInfoProvider = pageInfoProvider;
        this.apptentiveTrackerProvider = apptentiveTrackerProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.recentlyViewedMerchantRepositoryProvider = recentlyViewedMerchantRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
    }

    /**
     * Returns a new factory per call; the providers are not called here.
     */
    public static OfferDetailsViewModelFactory create(Provider<OffersRepository> offersRepositoryProvider, Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider, Provider<CoroutineDispatchers> dispatchersProvider, Provider<RecentlyViewedMerchantRepository> recentlyViewedMerchantRepositoryProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        return new OfferDetailsViewModelFactory(offersRepositoryProvider, outclickControllerProvider, pageInfoProvider, apptentiveTrackerProvider, dispatchersProvider, recentlyViewedMerchantRepositoryProvider, remoteConfigProvider, amplitudeEventLoggerProvider);
    }

    /**
     * Passes its eight arguments unchanged and in the same order to the OfferDetailsViewModel
     * constructor. All the argument types differ, so the compiler would reject any reordering.
     */
    public static OfferDetailsViewModel newInstance(OffersRepository offersRepository, OutclickController outclickController, PageInfoProvider pageInfoProvider, ApptentiveTracker apptentiveTracker, CoroutineDispatchers dispatchers, RecentlyViewedMerchantRepository recentlyViewedMerchantRepository, FirebaseRemoteConfig remoteConfig, AmplitudeEventLogger amplitudeEventLogger) {
        return new OfferDetailsViewModel(offersRepository, outclickController, pageInfoProvider, apptentiveTracker, dispatchers, recentlyViewedMerchantRepository, remoteConfig, amplitudeEventLogger);
    }

    @Override
    public OfferDetailsViewModel get() {
        // Arguments are evaluated left to right, so providers are resolved from the offers repository
        // first to the Amplitude logger last. A provider that throws aborts construction, and the
        // later ones are not called.
        return newInstance(offersRepositoryProvider.get(), outclickControllerProvider.get(), pageInfoProvider.get(), apptentiveTrackerProvider.get(), dispatchersProvider.get(), recentlyViewedMerchantRepositoryProvider.get(), remoteConfigProvider.get(), amplitudeEventLoggerProvider.get());
    }
}
