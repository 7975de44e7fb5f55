/*
 * Dagger factory for RecentlyViewedMerchantLocalDataSource. get() resolves the database from
 * databaseProvider and wraps it in a new data source on each call, and provideDao does the same
 * wrapping for a database already in hand.
 */
package app.database.di;

import com.fenrevio.core.database.RmnDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DaoFactory implements Factory<RecentlyViewedMerchantLocalDataSource> {
    private final Provider<RmnDatabase> databaseProvider;

    public DaoFactory(Provider<RmnDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static DaoFactory create(Provider<RmnDatabase> databaseProvider) {
        return new DaoFactory(databaseProvider);
    }

    public static RecentlyViewedMerchantLocalDataSource provideDao(RmnDatabase database) {
        return new RecentlyViewedMerchantLocalDataSource(database);
    }

    @Override
    public RecentlyViewedMerchantLocalDataSource get() {
        return provideDao(databaseProvider.get());
    }
}
