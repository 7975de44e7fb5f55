/*
 * Calls AuthModule.createAccountManager with the current Context on each get() and rejects a null
 * result.
 */
package app.account.auth;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import auth.AccountManager2;

/**
 * Supplies the AccountManager2 over the device's accounts. Other
 * factories take both types side by side.
 */
public final class ContextBoundFactory implements Factory<AccountManager2> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public ContextBoundFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager2 get() {
    return provideContextBound(module, contextProvider.get());
  }

  public static ContextBoundFactory create(AuthModule module, Provider<Context> contextProvider) {
    return new ContextBoundFactory(module, contextProvider);
  }

  public static AccountManager2 provideContextBound(AuthModule instance, Context context) {
    // This factory's only input is the Context, where ContentProviderFactory uses a Logger;
    // RepositoryFactory and ServiceAggregateFactory each take two AccountManager2 values by
    // position, so the wiring has to keep this result and the other apart.
    return Preconditions.checkNotNullFromProvides(instance.createAccountManager(context));
  }
}
