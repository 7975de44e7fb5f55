package app.analytics;

import android.content.Context;

import analytics.Logger;
import analytics.QueueStore;

/**
 * Builds the QueueStore through the module's createEventStoreProvider. Every get() resolves both
 * providers and calls the module again; any caching comes from the wrapper the component uses.
 */
public final class ContextServiceFactory implements di.Factory<QueueStore> {

  private final AnalyticsModule module;

  private final inject.Provider<Context> contextProvider;

  private final inject.Provider<Logger> loggerProvider;

  public ContextServiceFactory(
      AnalyticsModule module,
      inject.Provider<Context> contextProvider,
      inject.Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ContextServiceFactory create(
      AnalyticsModule module,
      inject.Provider<Context> contextProvider,
      inject.Provider<Logger> loggerProvider) {
    return new ContextServiceFactory(module, contextProvider, loggerProvider);
  }

  public static QueueStore provideInstance(
      AnalyticsModule module,
      Context context,
      Logger logger) {
    return di.Factories.requireProvided(module.createEventStoreProvider(context, logger));
  }

  @Override
  public QueueStore get() {
    return provideInstance(module, contextProvider.get(), loggerProvider.get());
  }
}
