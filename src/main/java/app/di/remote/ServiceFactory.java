package app.di.remote;

import analytics.PageInfoProvider;

import app.core.CoroutineDispatchers;

import gi.d_2;

import oi.a_2;

import search.RecentSearchRepository;

/**
 * Supplies RecentSearchViewModel; every get() builds a new instance, nothing is cached here.
 */
public final class ServiceFactory implements d_2<RecentSearchViewModel> {
    /**
     * Field names do not follow their types: this one supplies the RecentSearchRepository,
     * dataProvider the PageInfoProvider and settingsProvider the CoroutineDispatchers.
     */
    private final a_2<RecentSearchRepository> serviceProvider;
    
    private final a_2<PageInfoProvider> dataProvider;
    
    private final a_2<CoroutineDispatchers> settingsProvider;
    
    public ServiceFactory(final a_2<RecentSearchRepository> serviceProvider, final a_2<PageInfoProvider> dataProvider, final a_2<CoroutineDispatchers> settingsProvider) {
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }
    
    public static ServiceFactory create(final a_2<RecentSearchRepository> serviceProvider, final a_2<PageInfoProvider> dataProvider, final a_2<CoroutineDispatchers> settingsProvider) {
        return new ServiceFactory(serviceProvider, dataProvider, settingsProvider);
    }
    
    /**
     * Argument order must match the RecentSearchViewModel constructor.
     */
    public static RecentSearchViewModel newInstance(final RecentSearchRepository service, final PageInfoProvider data, final CoroutineDispatchers settings) {
        return new RecentSearchViewModel(service, data, settings);
    }
    
    @Override
    public RecentSearchViewModel get() {
        // Every call asks each provider again, in argument order.
        return newInstance(serviceProvider.get(), dataProvider.get(), settingsProvider.get());
    }
}
