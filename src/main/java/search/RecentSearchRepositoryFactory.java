/*
 * Dagger factory for RecentSearchRepository. get() asks its provider for a
 * LocalRecentSearchDataSource and passes it to the static provide(), which calls the constructor.
 * The factory caches nothing, so any sharing of the repository has to come from the provider given
 * to create().
 */
package search;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecentSearchRepositoryFactory implements Factory<RecentSearchRepository> {
  private final Provider<LocalRecentSearchDataSource> localDataSourceProvider;

  public RecentSearchRepositoryFactory(Provider<LocalRecentSearchDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public RecentSearchRepository get() {
    return provide(localDataSourceProvider.get());
  }

  public static RecentSearchRepositoryFactory create(Provider<LocalRecentSearchDataSource> localDataSourceProvider) {
    return new RecentSearchRepositoryFactory(localDataSourceProvider);
  }

  public static RecentSearchRepository provide(LocalRecentSearchDataSource localDataSource) {
    return new RecentSearchRepository(localDataSource);
  }
}
