/*
 * Creates the QueueStore from an Android Context and a Logger through
 * AnalyticsModule.createEventStoreProvider. get resolves both providers on each call and forwards
 * them to the static provideInstance, which throws if the module returns a null store.
 */
package app.analytics;

import android.content.Context;

import analytics.Logger;
import analytics.QueueStore;

public final class ContextServiceFactory implements dagger.internal.Factory<QueueStore> {

  private final AnalyticsModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  public ContextServiceFactory(
      AnalyticsModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ContextServiceFactory create(
      AnalyticsModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    return new ContextServiceFactory(module, contextProvider, loggerProvider);
  }

  public static QueueStore provideInstance(
      AnalyticsModule module,
      Context context,
      Logger logger) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEventStoreProvider(context, logger));
  }

  @Override
  public QueueStore get() {
    // Nothing is cached here, so each get builds a new store. DaggerAppComponent wraps this
    // factory in DoubleCheck to keep a single instance.
    return provideInstance(module, contextProvider.get(), loggerProvider.get());
  }
}
