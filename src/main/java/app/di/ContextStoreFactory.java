/*
 * Dagger factory: each get takes a Context from the provider and passes it to provide, which
 * constructs a fresh ConnectivityMonitor with no caching and no null check.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextStoreFactory implements Factory<ConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  public ContextStoreFactory(Provider<Context> provider) {
    this.contextProvider = provider;
  }

  public static ContextStoreFactory create(Provider<Context> provider) {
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
