/*
 * Dagger factory for the analytics Handler with no inputs beyond AppModule. Each get() calls
 * provideAnalyticsHandler afresh and keeps nothing.
 */
package app;

import android.os.Handler;
import dagger.internal.Factory;

public final class HandlerFactory implements Factory<Handler> {
  private final AppModule module;

  public HandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provide(module);
  }

  public static HandlerFactory create(AppModule module) {
    return new HandlerFactory(module);
  }

  public static Handler provide(AppModule module) {
    return module.provideAnalyticsHandler();
  }
}
