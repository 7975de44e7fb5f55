/*
 * Provides a PageInfoProvider by passing an AnalyticsComponent to
 * AppComponentModule.provideAnalytics and rejecting a null result. It takes the same input as
 * CouponRepositoryFactory, which calls provideEventLogger instead. AdTrackerFactory in app.storage
 * consumes the PageInfoProvider this yields.
 */
package app.di3;

import analytics.PageInfoProvider;
import app.analytics.AnalyticsComponent;

public final class StoreRepositoryFactory implements dagger.internal.Factory<PageInfoProvider> {
    private final AppComponentModule module;
    private final javax.inject.Provider<AnalyticsComponent> analyticsComponentProvider;

    public StoreRepositoryFactory(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> analyticsComponentProvider) {
        this.module = module;
        this.analyticsComponentProvider = analyticsComponentProvider;
    }

    public static StoreRepositoryFactory create(AppComponentModule module, javax.inject.Provider<AnalyticsComponent> analyticsComponentProvider) {
        return new StoreRepositoryFactory(module, analyticsComponentProvider);
    }

    /**
     * Keeps no state; provideAnalytics runs again on every call, and a null return throws
     * NullPointerException.
     */
    public static PageInfoProvider newInstance(AppComponentModule module, AnalyticsComponent analyticsComponent) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalytics(analyticsComponent));
    }

    /**
     * Asks analyticsComponentProvider for the component on every call, before handing it to the
     * module.
     */
    @Override
    public PageInfoProvider get() {
        return newInstance(module, analyticsComponentProvider.get());
    }
}
