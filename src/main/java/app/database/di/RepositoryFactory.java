package app.database.di;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RecentlyViewedMerchantRepository on every get(), over whatever data source
 * daoProvider returns.
 */
public final class RepositoryFactory implements Factory<RecentlyViewedMerchantRepository> {
    private final Provider<RecentlyViewedMerchantLocalDataSource> daoProvider;

    public RepositoryFactory(Provider<RecentlyViewedMerchantLocalDataSource> daoProvider) {
        this.daoProvider = daoProvider;
    }

    public static RepositoryFactory create(Provider<RecentlyViewedMerchantLocalDataSource> daoProvider) {
        return new RepositoryFactory(daoProvider);
    }

    /**
     * Any sharing of the data source is decided by the scope of daoProvider.
     */
    public static RecentlyViewedMerchantRepository provideRepository(RecentlyViewedMerchantLocalDataSource localDataSource) {
        return new RecentlyViewedMerchantRepository(localDataSource);
    }

    @Override
    public RecentlyViewedMerchantRepository get() {
        return provideRepository(daoProvider.get());
    }
}
