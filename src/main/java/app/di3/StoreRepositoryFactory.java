package app.di3;

import analytics.PageInfoProvider;
import app.analytics.AnalyticsComponent;

/**
 * Derives the PageInfoProvider from the AnalyticsComponent; AdTrackerFactory takes this type as an
 * input.
 */
public final class StoreRepositoryFactory implements gi.d_2<PageInfoProvider> {
    private final AppComponentModule module;
    private final oi.a_2<AnalyticsComponent> coreProvider;

    public StoreRepositoryFactory(AppComponentModule module, oi.a_2<AnalyticsComponent> coreProvider) {
        this.module = module;
        this.coreProvider = coreProvider;
    }

    public static StoreRepositoryFactory create(AppComponentModule module, oi.a_2<AnalyticsComponent> coreProvider) {
        return new StoreRepositoryFactory(module, coreProvider);
    }

    public static PageInfoProvider newInstance(AppComponentModule module, AnalyticsComponent core) {
        return gi.g_2.e(module.provideAnalytics(core));
    }

    /**
     * Asks coreProvider for the component on every call, before handing it to the module.
     */
    @Override
    public PageInfoProvider get() {
        return newInstance(module, coreProvider.get());
    }
}
