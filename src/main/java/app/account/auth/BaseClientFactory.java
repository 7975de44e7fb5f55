/*
 * Supplies the Logger from AuthModule.createLogger, which takes no inputs; ContentProviderFactory
 * takes a Logger to build an AccountManager2.
 */
package app.account.auth;

import app.util.Logger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseClientFactory implements Factory<Logger> {
  private final AuthModule module;

  public BaseClientFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideBaseClient(module);
  }

  public static BaseClientFactory create(AuthModule module) {
    return new BaseClientFactory(module);
  }

  public static Logger provideBaseClient(AuthModule instance) {
    // A null Logger from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createLogger());
  }
}
