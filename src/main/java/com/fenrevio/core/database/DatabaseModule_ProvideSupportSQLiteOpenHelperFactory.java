/*
 * Makes the RmnDatabase's SupportSQLiteOpenHelper injectable by fetching the database from its
 * provider and passing it to DatabaseModule.provideSupportSQLiteOpenHelper. No value is kept
 * between calls.
 */
package com.fenrevio.core.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSupportSQLiteOpenHelperFactory implements Factory<SupportSQLiteOpenHelper> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_ProvideSupportSQLiteOpenHelperFactory(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    // Each call goes through the provider, so the helper belongs to whichever database the
    // provider returns at that time.
    return provideSupportSQLiteOpenHelper(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSupportSQLiteOpenHelperFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_ProvideSupportSQLiteOpenHelperFactory(rmnDatabaseProvider);
  }

  public static SupportSQLiteOpenHelper provideSupportSQLiteOpenHelper(RmnDatabase rmnDatabase) {
    // Throws a NullPointerException if the module supplies null.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideSupportSQLiteOpenHelper(rmnDatabase));
  }
}
