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

/**
 * Builds a new OfferDetailsViewModel on every get(). All eight providers are resolved on that
 * call, and none is deferred through Lazy.
 */
public final class OfferDetailsViewModelFactory implements Factory<OfferDetailsViewModel> {
    private final Provider<OffersRepository> cartProvider;
    private final Provider<OutclickController> listProvider;
    private final Provider<PageInfoProvider> contextProvider;
    private final Provider<ApptentiveTracker> accountProvider;
    private final Provider<CoroutineDispatchers> eventProvider;
    private final Provider<RecentlyViewedMerchantRepository> couponProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    private final Provider<AmplitudeEventLogger> linkProvider;

    /**
     * This constructor, create and newInstance share one parameter order. newInstance's order must
     * mirror the OfferDetailsViewModel constructor.
     */
    public OfferDetailsViewModelFactory(Provider<OffersRepository> cartProvider, Provider<OutclickController> listProvider, Provider<PageInfoProvider> contextProvider, Provider<ApptentiveTracker> accountProvider, Provider<CoroutineDispatchers> eventProvider, Provider<RecentlyViewedMerchantRepository> couponProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<AmplitudeEventLogger> linkProvider) {
        this.cartProvider = cartProvider;
        this.listProvider = listProvider;
        this.contextProvider = contextProvider;
        this.accountProvider = accountProvider;
        this.eventProvider = eventProvider;
        this.couponProvider = couponProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.linkProvider = linkProvider;
    }

    public static OfferDetailsViewModelFactory create(Provider<OffersRepository> cartProvider, Provider<OutclickController> listProvider, Provider<PageInfoProvider> contextProvider, Provider<ApptentiveTracker> accountProvider, Provider<CoroutineDispatchers> eventProvider, Provider<RecentlyViewedMerchantRepository> couponProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<AmplitudeEventLogger> linkProvider) {
        return new OfferDetailsViewModelFactory(cartProvider, listProvider, contextProvider, accountProvider, eventProvider, couponProvider, remoteConfigProvider, linkProvider);
    }

    /**
     * Builds the view model from already-resolved dependencies and skips the providers entirely.
     */
    public static OfferDetailsViewModel newInstance(OffersRepository cartProvider, OutclickController listProvider, PageInfoProvider contextProvider, ApptentiveTracker accountProvider, CoroutineDispatchers eventProvider, RecentlyViewedMerchantRepository couponProvider, FirebaseRemoteConfig remoteConfigProvider, AmplitudeEventLogger linkProvider) {
        return new OfferDetailsViewModel(cartProvider, listProvider, contextProvider, accountProvider, eventProvider, couponProvider, remoteConfigProvider, linkProvider);
    }

    @Override
    public OfferDetailsViewModel get() {
        // Arguments are evaluated left to right, so providers are resolved from cart first to link
        // last. A provider that throws aborts construction, and the later ones are not called.
        return newInstance(cartProvider.get(), listProvider.get(), contextProvider.get(), accountProvider.get(), eventProvider.get(), couponProvider.get(), remoteConfigProvider.get(), linkProvider.get());
    }
}
