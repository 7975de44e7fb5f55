/*
 * Supplies an AccountManager2 that AuthModule.createAccount builds from a Logger.
 * ContextBoundFactory yields the same type from a Context, so the two results can only be told
 * apart by how they are bound.
 */
package app.account.auth;

import app.util.Logger;
import auth.AccountManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentProviderFactory implements Factory<AccountManager2> {
  private final AuthModule module;

  private final Provider<Logger> loggerProvider;

  public ContentProviderFactory(AuthModule module, Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountManager2 get() {
    return provideContentProvider(module, loggerProvider.get());
  }

  public static ContentProviderFactory create(AuthModule module,
      Provider<Logger> loggerProvider) {
    return new ContentProviderFactory(module, loggerProvider);
  }

  public static AccountManager2 provideContentProvider(AuthModule instance,
      Logger logger) {
    // Throws NullPointerException if createAccount returns null.
    return Preconditions.checkNotNullFromProvides(instance.createAccount(logger));
  }
}
