/*
 * Supplies a ConfigSource from a module method that takes no arguments; it is the counterpart of
 * the Context-based one in ContextHandlerFactory.
 */
package app.account.auth;

import app.util.ConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultHandlerFactory implements Factory<ConfigSource> {
  private final AuthModule module;

  public DefaultHandlerFactory(AuthModule module) {
    this.module = module;
  }

  @Override
  public ConfigSource get() {
    return provideDefaultHandler(module);
  }

  public static DefaultHandlerFactory create(AuthModule module) {
    return new DefaultHandlerFactory(module);
  }

  public static ConfigSource provideDefaultHandler(AuthModule instance) {
    // Throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(instance.createFacebookLogoutHandler());
  }
}
