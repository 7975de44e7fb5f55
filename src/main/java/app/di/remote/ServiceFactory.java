package app.di.remote;

import analytics.PageInfoProvider;

import app.core.CoroutineDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

import search.RecentSearchRepository;

/**
 * Supplies RecentSearchViewModel; every get() builds a new instance, nothing is cached here.
 */
public final class ServiceFactory implements Factory<RecentSearchViewModel> {
    /**
     * Field names do not follow their types: this one supplies the RecentSearchRepository,
     * dataProvider the PageInfoProvider and settingsProvider the CoroutineDispatchers.
     */
    private final Provider<RecentSearchRepository> serviceProvider;
    
    private final Provider<PageInfoProvider> dataProvider;
    
    private final Provider<CoroutineDispatchers> settingsProvider;
    
    public ServiceFactory(final Provider<RecentSearchRepository> serviceProvider, final Provider<PageInfoProvider> dataProvider, final Provider<CoroutineDispatchers> settingsProvider) {
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
    }
    
    public static ServiceFactory create(final Provider<RecentSearchRepository> serviceProvider, final Provider<PageInfoProvider> dataProvider, final Provider<CoroutineDispatchers> settingsProvider) {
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
