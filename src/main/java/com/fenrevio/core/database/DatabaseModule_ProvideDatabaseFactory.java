/*
 * Builds RmnDatabase for Dagger by passing the provided Context to DatabaseModule.provideDatabase.
 * Each get() calls that method again, because this factory stores no result.
 */
package com.fenrevio.core.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseFactory implements Factory<RmnDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RmnDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(contextProvider);
  }

  public static RmnDatabase provideDatabase(Context context) {
    // Rejects a null database with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideDatabase(context));
  }
}
