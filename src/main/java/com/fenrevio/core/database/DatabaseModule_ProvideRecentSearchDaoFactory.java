/*
 * Provides RecentSearchDao by getting an RmnDatabase from its provider and calling
 * DatabaseModule's static provideRecentSearchDao on it. create() and the static provide method let
 * callers use this path without going through get().
 */
package com.fenrevio.core.database;

import com.fenrevio.core.database.dao.RecentSearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRecentSearchDaoFactory implements Factory<RecentSearchDao> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_ProvideRecentSearchDaoFactory(Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public RecentSearchDao get() {
    // The database is requested anew on every call.
    return provideRecentSearchDao(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRecentSearchDaoFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_ProvideRecentSearchDaoFactory(rmnDatabaseProvider);
  }

  public static RecentSearchDao provideRecentSearchDao(RmnDatabase rmnDatabase) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideRecentSearchDao(rmnDatabase));
  }
}
