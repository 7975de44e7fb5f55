/*
 * Builds SearchViewModel objects for Dagger from seven providers. The constructor, or create,
 * stores the providers; get() resolves each one and hands the values to newInstance, which calls
 * the SearchViewModel constructor. Nothing is cached, so every get() yields a new view model built
 * from whatever each provider returns at that moment.
 */
package app.di.remote;

import analytics.PageInfoProvider;

import app.core.CoroutineDispatchers;

import app.di.core.ForterTracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import amplitude.AmplitudeEventLogger;

import search.MerchantDetailFetcher;

import search.RecentSearchRepository;

public final class RemoteConfigFactory implements Factory<SearchViewModel> {
    /**
     * All seven provider fields are final and set once in the constructor. They are read only in
     * get().
     */
    private final Provider<CoroutineDispatchers> dispatchersProvider;
    
    private final Provider<ForterTracker> forterTrackerProvider;
    
    private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;
    
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    
    private final Provider<PageInfoProvider> pageInfoProvider;
    
    private final Provider<MerchantDetailFetcher> merchantDetailFetcherProvider;
    
    private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;
    
    public RemoteConfigFactory(final Provider<CoroutineDispatchers> dispatchersProvider,
            final Provider<ForterTracker> forterTrackerProvider,
            final Provider<RecentSearchRepository> recentSearchRepositoryProvider,
            final Provider<FirebaseRemoteConfig> remoteConfigProvider,
            final Provider<PageInfoProvider> pageInfoProvider,
            final Provider<MerchantDetailFetcher> merchantDetailFetcherProvider,
            final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.forterTrackerProvider = forterTrackerProvider;
        this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.pageInfoProvider = pageInfoProvider;
        this.merchantDetailFetcherProvider = merchantDetailFetcherProvider;
        this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
    }
    
    /**
     * Static counterpart of the constructor, taking the same arguments in the same order. It adds
     * no checks, so a null provider is accepted here and only fails when get() calls it.
     */
    public static RemoteConfigFactory create(final Provider<CoroutineDispatchers> dispatchersProvider,
            final Provider<ForterTracker> forterTrackerProvider,
            final Provider<RecentSearchRepository> recentSearchRepositoryProvider,
            final Provider<FirebaseRemoteConfig> remoteConfigProvider,
            final Provider<PageInfoProvider> pageInfoProvider,
            final Provider<MerchantDetailFetcher> merchantDetailFetcherProvider,
            final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
        return new RemoteConfigFactory(dispatchersProvider, forterTrackerProvider, recentSearchRepositoryProvider, remoteConfigProvider, pageInfoProvider, merchantDetailFetcherProvider, amplitudeEventLoggerProvider);
    }
    
    /**
     * Lets a caller that already holds resolved dependencies build a SearchViewModel without
     * providers. It is also the only construction path get() uses.
     */
    public static SearchViewModel newInstance(final CoroutineDispatchers dispatchers, final ForterTracker forterTracker,
            final RecentSearchRepository recentSearchRepository, final FirebaseRemoteConfig remoteConfig,
            final PageInfoProvider pageInfoProvider, final MerchantDetailFetcher merchantDetailFetcher,
            final AmplitudeEventLogger amplitudeEventLogger) {
        return new SearchViewModel(dispatchers, forterTracker, recentSearchRepository, remoteConfig, pageInfoProvider, merchantDetailFetcher, amplitudeEventLogger);
    }
    
    /**
     * If any provider throws, no SearchViewModel is built, and the providers after it in the
     * argument list are not asked.
     */
    @Override
    public SearchViewModel get() {
        // Java evaluates arguments left to right, so dispatchersProvider is asked first and
        // amplitudeEventLoggerProvider last on every call.
        return newInstance(dispatchersProvider.get(), forterTrackerProvider.get(), recentSearchRepositoryProvider.get(), remoteConfigProvider.get(), pageInfoProvider.get(), merchantDetailFetcherProvider.get(), amplitudeEventLoggerProvider.get());
    }
}
