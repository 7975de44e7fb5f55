package app.account.auth;

import app.util.Logger;
import auth.AccountManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies auth.AccountManager2, not the useraccount type, and builds it from a Logger.
 */
public final class ContentProviderFactory implements Factory<AccountManager2> {
  private final AuthModule module;

  private final Provider<Logger> providerOfServiceProvider;

  public ContentProviderFactory(AuthModule module, Provider<Logger> providerOfServiceProvider) {
    this.module = module;
    this.providerOfServiceProvider = providerOfServiceProvider;
  }

  @Override
  public AccountManager2 get() {
    return provideContentProvider(module, providerOfServiceProvider.get());
  }

  public static ContentProviderFactory create(AuthModule module,
      Provider<Logger> providerOfServiceProvider) {
    return new ContentProviderFactory(module, providerOfServiceProvider);
  }

  public static AccountManager2 provideContentProvider(AuthModule instance,
      Logger providerOfService) {
    // If createAccount returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.createAccount(providerOfService));
  }
}
