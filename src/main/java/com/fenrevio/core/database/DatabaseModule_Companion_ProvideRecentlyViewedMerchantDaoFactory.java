/*
 * Produces a RecentlyViewedMerchantDao for Dagger injection. get() obtains the current RmnDatabase
 * from the provider and passes it to the companion module's provide method. The result is checked
 * for null, so a missing DAO fails at wiring time instead of at the first query.
 */
package com.fenrevio.core.database;

import com.fenrevio.core.database.dao.RecentlyViewedMerchantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_Companion_ProvideRecentlyViewedMerchantDaoFactory implements Factory<RecentlyViewedMerchantDao> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_Companion_ProvideRecentlyViewedMerchantDaoFactory(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public RecentlyViewedMerchantDao get() {
    // A new database lookup and provider call happens on every get(), because nothing is held
    // between calls.
    return provideRecentlyViewedMerchantDao(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideRecentlyViewedMerchantDaoFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideRecentlyViewedMerchantDaoFactory(rmnDatabaseProvider);
  }

  public static RecentlyViewedMerchantDao provideRecentlyViewedMerchantDao(
      RmnDatabase rmnDatabase) {
    // Throws a NullPointerException when the companion method yields null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideRecentlyViewedMerchantDao(rmnDatabase));
  }
}
