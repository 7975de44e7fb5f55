/*
 * Supplies the UserController that AuthModule.createUserInfoStore builds from two AccountManager2
 * values, a PreferencesProvider and a Device. The account managers come from
 * ContentProviderFactory and ContextBoundFactory types, the preferences from PreferencesFactory's
 * type and the Device from HttpClientFactory's. get() resolves all four inputs eagerly on each
 * call.
 */
package app.account.auth;

import app.util.Device;
import app.util.PreferencesProvider;
import auth.AccountManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import user.UserController;

public final class RepositoryFactory implements Factory<UserController> {
  private final AuthModule module;

  private final Provider<AccountManager2> accountManagerProvider;

  /**
   * Same type as accountManagerProvider; only the argument position separates the two, so swapping
   * them compiles silently.
   */
  private final Provider<AccountManager2> userAccountManagerProvider;

  private final Provider<PreferencesProvider> preferencesProviderProvider;

  private final Provider<Device> deviceProvider;

  public RepositoryFactory(AuthModule module, Provider<AccountManager2> accountManagerProvider,
      Provider<AccountManager2> userAccountManagerProvider,
      Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<Device> deviceProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.preferencesProviderProvider = preferencesProviderProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public UserController get() {
    // The two AccountManager2 values are read in the order that createUserInfoStore expects them:
    // accountManager first, then userAccountManager.
    return provideRepository(module, accountManagerProvider.get(), userAccountManagerProvider.get(), preferencesProviderProvider.get(), deviceProvider.get());
  }

  public static RepositoryFactory create(AuthModule module,
      Provider<AccountManager2> accountManagerProvider,
      Provider<AccountManager2> userAccountManagerProvider,
      Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<Device> deviceProvider) {
    return new RepositoryFactory(module, accountManagerProvider, userAccountManagerProvider, preferencesProviderProvider, deviceProvider);
  }

  public static UserController provideRepository(AuthModule instance,
      AccountManager2 accountManager, AccountManager2 userAccountManager,
      PreferencesProvider preferences, Device deviceIdProvider) {
    // A null store from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createUserInfoStore(accountManager, userAccountManager, preferences, deviceIdProvider));
  }
}
