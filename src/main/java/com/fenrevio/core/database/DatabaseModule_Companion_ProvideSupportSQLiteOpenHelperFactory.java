/*
 * Exposes the SupportSQLiteOpenHelper behind RmnDatabase as its own Dagger binding. Each get()
 * fetches the database from the provider and asks the companion module for the helper.
 */
package com.fenrevio.core.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_Companion_ProvideSupportSQLiteOpenHelperFactory implements Factory<SupportSQLiteOpenHelper> {
  private final Provider<RmnDatabase> rmnDatabaseProvider;

  public DatabaseModule_Companion_ProvideSupportSQLiteOpenHelperFactory(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    this.rmnDatabaseProvider = rmnDatabaseProvider;
  }

  @Override
  public SupportSQLiteOpenHelper get() {
    // Nothing is cached, so each call reaches the provider and the module again.
    return provideSupportSQLiteOpenHelper(rmnDatabaseProvider.get());
  }

  public static DatabaseModule_Companion_ProvideSupportSQLiteOpenHelperFactory create(
      Provider<RmnDatabase> rmnDatabaseProvider) {
    return new DatabaseModule_Companion_ProvideSupportSQLiteOpenHelperFactory(rmnDatabaseProvider);
  }

  public static SupportSQLiteOpenHelper provideSupportSQLiteOpenHelper(RmnDatabase rmnDatabase) {
    // A null helper from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideSupportSQLiteOpenHelper(rmnDatabase));
  }
}
