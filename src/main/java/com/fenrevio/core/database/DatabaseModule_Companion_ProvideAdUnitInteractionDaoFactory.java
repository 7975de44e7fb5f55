/*
 * Supplies an AdUnitInteractionDao to Dagger. Each get() asks the RmnDatabase provider for a
 * database and hands it to the companion module's provide method, so the DAO comes from the same
 * database binding that other components receive.
 */
package com.fenrevio.core.database;

import com.fenrevio.core.database.dao.AdUnitInteractionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_Companion_ProvideAdUnitInteractionDaoFactory implements Factory<AdUnitInteractionDao> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_Companion_ProvideAdUnitInteractionDaoFactory(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public AdUnitInteractionDao get() {
    // Resolves the database anew on every call, because this factory keeps no instance of its own.
    return provideAdUnitInteractionDao(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideAdUnitInteractionDaoFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideAdUnitInteractionDaoFactory(rmnDatabaseProvider);
  }

  public static AdUnitInteractionDao provideAdUnitInteractionDao(RmnDatabase rmnDatabase) {
    // Throws a NullPointerException here if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideAdUnitInteractionDao(rmnDatabase));
  }
}
