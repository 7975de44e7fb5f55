/*
 * Binds AdUnitInteractionDao through DatabaseModule's static provide method rather than through
 * its Companion. get() pulls an RmnDatabase from the provider on each call and returns the DAO
 * that the module derives from it.
 */
package com.fenrevio.core.database;

import com.fenrevio.core.database.dao.AdUnitInteractionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAdUnitInteractionDaoFactory implements Factory<AdUnitInteractionDao> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_ProvideAdUnitInteractionDaoFactory(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public AdUnitInteractionDao get() {
    // Fetches the database first, so any failure in building it shows up before the DAO is
    // requested.
    return provideAdUnitInteractionDao(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAdUnitInteractionDaoFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_ProvideAdUnitInteractionDaoFactory(rmnDatabaseProvider);
  }

  public static AdUnitInteractionDao provideAdUnitInteractionDao(RmnDatabase rmnDatabase) {
    // Throws a NullPointerException if DatabaseModule returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideAdUnitInteractionDao(rmnDatabase));
  }
}
