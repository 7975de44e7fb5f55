/*
 * Supplies the PreferencesProvider that AuthModule.createPersistenceFactory builds from the
 * Context. RepositoryFactory and ServiceAggregateFactory both take a PreferencesProvider, and each
 * get() here reads the Context provider again.
 */
package app.account.auth;

import android.content.Context;

import app.util.PreferencesProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<PreferencesProvider> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public PreferencesFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesProvider get() {
    return providePreferences(module, contextProvider.get());
  }

  public static PreferencesFactory create(AuthModule module, Provider<Context> contextProvider) {
    return new PreferencesFactory(module, contextProvider);
  }

  public static PreferencesProvider providePreferences(AuthModule instance, Context context) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createPersistenceFactory(context));
  }
}
