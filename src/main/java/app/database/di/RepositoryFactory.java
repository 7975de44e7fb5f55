package app.database.di;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new RecentlyViewedMerchantRepository on every get(), over whatever data source
 * localDataSourceProvider returns.
 */
public final class RepositoryFactory implements Factory<RecentlyViewedMerchantRepository> {
    private final Provider<RecentlyViewedMerchantLocalDataSource> localDataSourceProvider;

    public RepositoryFactory(Provider<RecentlyViewedMerchantLocalDataSource> localDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
    }

    public static RepositoryFactory create(Provider<RecentlyViewedMerchantLocalDataSource> localDataSourceProvider) {
        return new RepositoryFactory(localDataSourceProvider);
    }

    /**
     * Any sharing of the data source is decided by the scope of localDataSourceProvider.
     */
    public static RecentlyViewedMerchantRepository provideRepository(RecentlyViewedMerchantLocalDataSource localDataSource) {
        return new RecentlyViewedMerchantRepository(localDataSource);
    }

    @Override
    public RecentlyViewedMerchantRepository get() {
        return provideRepository(localDataSourceProvider.get());
    }
}
