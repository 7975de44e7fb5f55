/*
 * Gives Dagger a RecentSearchDao by pulling an RmnDatabase from its provider and delegating to the
 * companion module's provideRecentSearchDao. The static create and provideRecentSearchDao methods
 * let callers build the factory or get the DAO directly without an instance.
 */
package com.fenrevio.core.database;

import com.fenrevio.core.database.dao.RecentSearchDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_Companion_ProvideRecentSearchDaoFactory implements Factory<RecentSearchDao> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_Companion_ProvideRecentSearchDaoFactory(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public RecentSearchDao get() {
    // The database is looked up on each call and is never stored in this factory.
    return provideRecentSearchDao(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideRecentSearchDaoFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideRecentSearchDaoFactory(rmnDatabaseProvider);
  }

  public static RecentSearchDao provideRecentSearchDao(RmnDatabase rmnDatabase) {
    // Fails with a NullPointerException if the module returns no DAO.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideRecentSearchDao(rmnDatabase));
  }
}
