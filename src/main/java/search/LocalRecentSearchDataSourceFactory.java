/*
 * Dagger factory for LocalRecentSearchDataSource. get() takes the RmnDatabase from its provider
 * and passes it to the static provide(), which wraps it in a new data source. Nothing is cached,
 * so each get() returns a new instance over whatever database the provider yields.
 */
package search;

import com.fenrevio.core.database.RmnDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalRecentSearchDataSourceFactory implements Factory<LocalRecentSearchDataSource> {
  private final Provider<RmnDatabase> databaseProvider;

  public LocalRecentSearchDataSourceFactory(Provider<RmnDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocalRecentSearchDataSource get() {
    return provide(databaseProvider.get());
  }

  public static LocalRecentSearchDataSourceFactory create(Provider<RmnDatabase> databaseProvider) {
    return new LocalRecentSearchDataSourceFactory(databaseProvider);
  }

  public static LocalRecentSearchDataSource provide(RmnDatabase database) {
    return new LocalRecentSearchDataSource(database);
  }
}
