/*
 * Turns an AnalyticsComponent into a MetricsBatchUploader through
 * AppComponentModule.provideEventLogger and rejects a null result with a NullPointerException. The
 * component is the type AnalyticsFactory produces. If the provider is backed by that factory
 * without scoping, each get() here rebuilds the whole component as well.
 */
package app.di3;

import analytics.MetricsBatchUploader;
import app.analytics.AnalyticsComponent;

public final class CouponRepositoryFactory implements dagger.internal.Factory<MetricsBatchUploader> {
    private final AppComponentModule module;
    private final javax.inject.Provider<AnalyticsComponent> analyticsComponentProvider;

    public CouponRepositoryFactory(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> analyticsComponentProvider) {
        this.module = module;
        this.analyticsComponentProvider = analyticsComponentProvider;
    }

    public static CouponRepositoryFactory create(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> analyticsComponentProvider) {
        return new CouponRepositoryFactory(module, analyticsComponentProvider);
    }

    /**
     * Callers that already hold a component can use this static form; it keeps no state and runs
     * provideEventLogger once per call.
     */
    public static MetricsBatchUploader newInstance(AppComponentModule module, AnalyticsComponent analyticsComponent) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventLogger(analyticsComponent));
    }

    /**
     * analyticsComponentProvider is resolved again on each call, then the module's
     * provideEventLogger runs.
     */
    @Override
    public MetricsBatchUploader get() {
        return newInstance(module, analyticsComponentProvider.get());
    }
}
