/*
 * Supplies RmnDatabase to Dagger by taking a Context from the injected provider and passing it to
 * the companion module's provideDatabase. get() caches nothing, so each call runs provideDatabase
 * again.
 */
package com.fenrevio.core.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_Companion_ProvideDatabaseFactory implements Factory<RmnDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_Companion_ProvideDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RmnDatabase get() {
    return provideDatabase(contextProvider.get());
  }

  public static DatabaseModule_Companion_ProvideDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_Companion_ProvideDatabaseFactory(contextProvider);
  }

  public static RmnDatabase provideDatabase(Context context) {
    // A null result from provideDatabase raises a NullPointerException at this point instead of
    // reaching a consumer.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.Companion.provideDatabase(context));
  }
}
