package app.di3;

import analytics.MetricsBatchUploader;
import app.analytics.AnalyticsComponent;

/**
 * Derives a MetricsBatchUploader from the same AnalyticsComponent type that StoreRepositoryFactory
 * uses.
 */
public final class CouponRepositoryFactory implements dagger.internal.Factory<MetricsBatchUploader> {
    private final AppComponentModule module;
    private final javax.inject.Provider<AnalyticsComponent> coreProvider;

    public CouponRepositoryFactory(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> coreProvider) {
        this.module = module;
        this.coreProvider = coreProvider;
    }

    public static CouponRepositoryFactory create(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> coreProvider) {
        return new CouponRepositoryFactory(module, coreProvider);
    }

    public static MetricsBatchUploader newInstance(AppComponentModule module, AnalyticsComponent core) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventLogger(core));
    }

    /**
     * coreProvider is resolved again on each call, then the module's provideEventLogger runs.
     */
    @Override
    public MetricsBatchUploader get() {
        return newInstance(module, coreProvider.get());
    }
}
