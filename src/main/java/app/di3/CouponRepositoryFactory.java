package app.di3;

import analytics.MetricsBatchUploader;
import app.analytics.AnalyticsComponent;

/**
 * Derives a MetricsBatchUploader from the same AnalyticsComponent type that StoreRepositoryFactory
 * uses.
 */
public final class CouponRepositoryFactory implements gi.d_2<MetricsBatchUploader> {
    private final AppComponentModule module;
    private final oi.a_2<AnalyticsComponent> coreProvider;

    public CouponRepositoryFactory(AppComponentModule module, oi.a_2<AnalyticsComponent> coreProvider) {
        this.module = module;
        this.coreProvider = coreProvider;
    }

    public static CouponRepositoryFactory create(AppComponentModule module, oi.a_2<AnalyticsComponent> coreProvider) {
        return new CouponRepositoryFactory(module, coreProvider);
    }

    public static MetricsBatchUploader newInstance(AppComponentModule module, AnalyticsComponent core) {
        return gi.g_2.e(module.provideEventLogger(core));
    }

    /**
     * coreProvider is resolved again on each call, then the module's provideEventLogger runs.
     */
    @Override
    public MetricsBatchUploader get() {
        return newInstance(module, coreProvider.get());
    }
}
