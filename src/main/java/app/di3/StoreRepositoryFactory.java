package app.di3;

import analytics.PageInfoProvider;
import app.analytics.AnalyticsComponent;

/**
 * Derives the PageInfoProvider from the AnalyticsComponent; AdTrackerFactory takes this type as an
 * input.
 */
public final class StoreRepositoryFactory implements dagger.internal.Factory<PageInfoProvider> {
    private final AppComponentModule module;
    private final javax.inject.Provider<AnalyticsComponent> coreProvider;

    public StoreRepositoryFactory(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> coreProvider) {
        this.module = module;
        this.coreProvider = coreProvider;
    }

    public static StoreRepositoryFactory create(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> coreProvider) {
        return new StoreRepositoryFactory(module, coreProvider);
    }

    public static PageInfoProvider newInstance(AppComponentModule module, AnalyticsComponent core) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalytics(core));
    }

    /**
     * Asks coreProvider for the component on every call, before handing it to the module.
     */
    @Override
    public PageInfoProvider get() {
        return newInstance(module, coreProvider.get());
    }
}
