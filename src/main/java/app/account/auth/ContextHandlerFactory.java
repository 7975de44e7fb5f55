/*
 * Supplies a ConfigSource that a logout-handler method on AuthModule builds from the Context.
 * DefaultHandlerFactory supplies another ConfigSource without a Context, and
 * ServiceAggregateFactory takes two ConfigSource values told apart only by position.
 */
package app.account.auth;

import android.content.Context;

import app.util.ConfigSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextHandlerFactory implements Factory<ConfigSource> {
  private final AuthModule module;

  private final Provider<Context> contextProvider;

  public ContextHandlerFactory(AuthModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigSource get() {
    return provideContextHandler(module, contextProvider.get());
  }

  public static ContextHandlerFactory create(AuthModule module,
      Provider<Context> contextProvider) {
    return new ContextHandlerFactory(module, contextProvider);
  }

  public static ConfigSource provideContextHandler(AuthModule instance, Context context) {
    // A null handler from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createGoogleLogoutHandler(context));
  }
}
