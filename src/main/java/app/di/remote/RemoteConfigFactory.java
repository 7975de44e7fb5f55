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

/**
 * Supplies SearchViewModel from seven providers; every get() builds a new instance and keeps none.
 */
public final class RemoteConfigFactory implements Factory<SearchViewModel> {
    /**
     * Field names do not follow their types: session carries CoroutineDispatchers, client
     * ForterTracker, token RecentSearchRepository, store PageInfoProvider, user
     * MerchantDetailFetcher, tracker AmplitudeEventLogger.
     */
    private final Provider<CoroutineDispatchers> sessionProvider;
    
    private final Provider<ForterTracker> clientProvider;
    
    private final Provider<RecentSearchRepository> tokenProvider;
    
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
    
    private final Provider<PageInfoProvider> storeProvider;
    
    private final Provider<MerchantDetailFetcher> userProvider;
    
    private final Provider<AmplitudeEventLogger> trackerProvider;
    
    /**
     * The constructor, create and newInstance share one parameter order. All seven types differ,
     * so reordering one list alone fails to compile instead of silently swapping arguments.
     */
    public RemoteConfigFactory(final Provider<CoroutineDispatchers> sessionProvider,
            final Provider<ForterTracker> clientProvider,
            final Provider<RecentSearchRepository> tokenProvider,
            final Provider<FirebaseRemoteConfig> remoteConfigProvider,
            final Provider<PageInfoProvider> storeProvider,
            final Provider<MerchantDetailFetcher> userProvider,
            final Provider<AmplitudeEventLogger> trackerProvider) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.storeProvider = storeProvider;
        this.userProvider = userProvider;
        this.trackerProvider = trackerProvider;
    }
    
    public static RemoteConfigFactory create(final Provider<CoroutineDispatchers> sessionProvider,
            final Provider<ForterTracker> clientProvider,
            final Provider<RecentSearchRepository> tokenProvider,
            final Provider<FirebaseRemoteConfig> remoteConfigProvider,
            final Provider<PageInfoProvider> storeProvider,
            final Provider<MerchantDetailFetcher> userProvider,
            final Provider<AmplitudeEventLogger> trackerProvider) {
        return new RemoteConfigFactory(sessionProvider, clientProvider, tokenProvider, remoteConfigProvider, storeProvider, userProvider, trackerProvider);
    }
    
    public static SearchViewModel newInstance(final CoroutineDispatchers session, final ForterTracker client,
            final RecentSearchRepository token, final FirebaseRemoteConfig remoteConfig,
            final PageInfoProvider store, final MerchantDetailFetcher user,
            final AmplitudeEventLogger tracker) {
        // Arguments go to SearchViewModel in the same order they were received.
        return new SearchViewModel(session, client, token, remoteConfig, store, user, tracker);
    }
    
    @Override
    public SearchViewModel get() {
        // Java evaluates arguments left to right, so sessionProvider is asked first and
        // trackerProvider last on every call.
        return newInstance(sessionProvider.get(), clientProvider.get(), tokenProvider.get(), remoteConfigProvider.get(), storeProvider.get(), userProvider.get(), trackerProvider.get());
    }
}
