package app.di.remote;

import analytics.PageInfoProvider;

import app.core.CoroutineDispatchers;

import app.di.core.ForterTracker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import gi.d_2;

import oi.a_2;

import tracking.AmplitudeEventLogger;

import search.MerchantDetailFetcher;

import search.RecentSearchRepository;

/**
 * Supplies SearchViewModel from seven providers; every get() builds a new instance and keeps none.
 */
public final class RemoteConfigFactory implements d_2<SearchViewModel> {
    /**
     * Field names do not follow their types: session carries CoroutineDispatchers, client
     * ForterTracker, token RecentSearchRepository, store PageInfoProvider, user
     * MerchantDetailFetcher, tracker AmplitudeEventLogger.
     */
    private final a_2<CoroutineDispatchers> sessionProvider;
    
    private final a_2<ForterTracker> clientProvider;
    
    private final a_2<RecentSearchRepository> tokenProvider;
    
    private final a_2<FirebaseRemoteConfig> remoteConfigProvider;
    
    private final a_2<PageInfoProvider> storeProvider;
    
    private final a_2<MerchantDetailFetcher> userProvider;
    
    private final a_2<AmplitudeEventLogger> trackerProvider;
    
    /**
     * The constructor, create and newInstance share one parameter order. All seven types differ,
     * so reordering one list alone fails to compile instead of silently swapping arguments.
     */
    public RemoteConfigFactory(final a_2<CoroutineDispatchers> sessionProvider,
            final a_2<ForterTracker> clientProvider,
            final a_2<RecentSearchRepository> tokenProvider,
            final a_2<FirebaseRemoteConfig> remoteConfigProvider,
            final a_2<PageInfoProvider> storeProvider,
            final a_2<MerchantDetailFetcher> userProvider,
            final a_2<AmplitudeEventLogger> trackerProvider) {
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.tokenProvider = tokenProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.storeProvider = storeProvider;
        this.userProvider = userProvider;
        this.trackerProvider = trackerProvider;
    }
    
    public static RemoteConfigFactory create(final a_2<CoroutineDispatchers> sessionProvider,
            final a_2<ForterTracker> clientProvider,
            final a_2<RecentSearchRepository> tokenProvider,
            final a_2<FirebaseRemoteConfig> remoteConfigProvider,
            final a_2<PageInfoProvider> storeProvider,
            final a_2<MerchantDetailFetcher> userProvider,
            final a_2<AmplitudeEventLogger> trackerProvider) {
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
