package network;

import android.content.Context;
import app.di.ConnectivityMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityMonitorFactory implements Factory<ConnectivityMonitor> {
  private final Provider<Context> contextProvider;

  public ConnectivityMonitorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityMonitor get() {
    return provide(contextProvider.get());
  }

  public static ConnectivityMonitorFactory create(Provider<Context> contextProvider) {
    return new ConnectivityMonitorFactory(contextProvider);
  }

  public static ConnectivityMonitor provide(Context context) {
    return new ConnectivityMonitor(context);
  }
}
