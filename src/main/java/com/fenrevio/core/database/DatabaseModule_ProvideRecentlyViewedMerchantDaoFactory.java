/*
 * Hands Dagger a RecentlyViewedMerchantDao taken from the RmnDatabase that its provider supplies,
 * through DatabaseModule's static method. Because get() keeps no state, each call repeats both the
 * database lookup and the module call.
 */
package com.fenrevio.core.database;

import com.fenrevio.core.database.dao.RecentlyViewedMerchantDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideRecentlyViewedMerchantDaoFactory implements Factory<RecentlyViewedMerchantDao> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_ProvideRecentlyViewedMerchantDaoFactory(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public RecentlyViewedMerchantDao get() {
    // Order matters here: the database must be resolved before the module can derive the DAO from
    // it.
    return provideRecentlyViewedMerchantDao(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideRecentlyViewedMerchantDaoFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_ProvideRecentlyViewedMerchantDaoFactory(rmnDatabaseProvider);
  }

  public static RecentlyViewedMerchantDao provideRecentlyViewedMerchantDao(RmnDatabase rmnDatabase) {
    // A null return becomes a NullPointerException here, not later at a query.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideRecentlyViewedMerchantDao(rmnDatabase));
  }
}
