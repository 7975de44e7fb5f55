package app.di;

import android.content.Context;

import gi.d_2;
import oi.a_2;

/**
 * Builds a new ConnectivityMonitor from the injected Context on every get(). Nothing here caches
 * it between calls.
 */
public final class ContextStoreFactory implements d_2<ConnectivityMonitor> {
  private final a_2<Context> contextProvider;

  public ContextStoreFactory(a_2<Context> provider) {
    this.contextProvider = provider;
  }

  public static ContextStoreFactory create(a_2<Context> provider) {
    return new ContextStoreFactory(provider);
  }

  public static ConnectivityMonitor provide(Context context) {
    return new ConnectivityMonitor(context);
  }

  @Override
  public ConnectivityMonitor get() {
    return provide(contextProvider.get());
  }
}
