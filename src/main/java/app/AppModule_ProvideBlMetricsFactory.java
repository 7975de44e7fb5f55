/*
 * Dagger factory for the analytics Logger: get() returns whatever AppModule.provideLogger yields,
 * and its only input is the module it has held since construction.
 */
package app;

import analytics.Logger;
import dagger.internal.Factory;

public final class AppModule_ProvideBlMetricsFactory implements Factory<Logger> {
  private final AppModule module;

  public AppModule_ProvideBlMetricsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provide(module);
  }

  public static AppModule_ProvideBlMetricsFactory create(AppModule module) {
    return new AppModule_ProvideBlMetricsFactory(module);
  }

  public static Logger provide(AppModule module) {
    return module.provideLogger();
  }
}
