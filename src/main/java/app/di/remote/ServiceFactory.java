/*
 * Supplies RecentSearchViewModel objects through Dagger's Factory interface from three providers:
 * a recent-search repository, page info and coroutine dispatchers. get() resolves all three in
 * that order and passes them to newInstance, which calls the constructor, so each call yields a
 * new view model.
 */
package app.di.remote;

import analytics.PageInfoProvider;

import app.core.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

import search.RecentSearchRepository;

public final class ServiceFactory implements Factory<RecentSearchViewModel> {
    private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;
    
    private final Provider<PageInfoProvider> pageInfoProvider;
    
    private final Provider<CoroutineDispatchers> dispatchersProvider;
    
    public ServiceFactory(final Provider<RecentSearchRepository> recentSearchRepositoryProvider, final Provider<PageInfoProvider> pageInfoProvider, final Provider<CoroutineDispatchers> dispatchersProvider) {
        this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
        this.pageInfoProvider = pageInfoProvider;
        this.dispatchersProvider = dispatchersProvider;
    }
    
    public static ServiceFactory create(final Provider<RecentSearchRepository> recentSearchRepositoryProvider, final Provider<PageInfoProvider> pageInfoProvider, final Provider<CoroutineDispatchers> dispatchersProvider) {
        return new ServiceFactory(recentSearchRepositoryProvider, pageInfoProvider, dispatchersProvider);
    }
    
    /**
     * Builds the view model directly from already-resolved values. Its parameter order matches the
     * constructor's, and get() relies on it.
     */
    public static RecentSearchViewModel newInstance(final RecentSearchRepository recentSearchRepository, final PageInfoProvider pageInfoProvider, final CoroutineDispatchers dispatchers) {
        return new RecentSearchViewModel(recentSearchRepository, pageInfoProvider, dispatchers);
    }
    
    @Override
    public RecentSearchViewModel get() {
        // Nothing is memoized. A provider that throws stops construction before the providers
        // after it are asked.
        return newInstance(recentSearchRepositoryProvider.get(), pageInfoProvider.get(), dispatchersProvider.get());
    }
}
