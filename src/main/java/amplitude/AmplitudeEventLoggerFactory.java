/*
 * Dagger factory for AmplitudeEventLogger, which tags every event it sends with the network type
 * read from the connectivity monitor. get() resolves the Amplitude client, then the monitor, and
 * hands both to provide, which constructs a new logger on each call. create only wraps the
 * constructor, so generated components can build the factory.
 */
package amplitude;

import app.di.ConnectivityMonitor;
import com.amplitude.api.AmplitudeClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AmplitudeEventLoggerFactory implements Factory<AmplitudeEventLogger> {
  private final Provider<AmplitudeClient> amplitudeProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public AmplitudeEventLoggerFactory(Provider<AmplitudeClient> amplitudeProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.amplitudeProvider = amplitudeProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public AmplitudeEventLogger get() {
    return provide(amplitudeProvider.get(), connectivityMonitorProvider.get());
  }

  public static AmplitudeEventLoggerFactory create(Provider<AmplitudeClient> amplitudeProvider, Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new AmplitudeEventLoggerFactory(amplitudeProvider, connectivityMonitorProvider);
  }

  public static AmplitudeEventLogger provide(AmplitudeClient amplitude, ConnectivityMonitor connectivityMonitor) {
    return new AmplitudeEventLogger(amplitude, connectivityMonitor);
  }
}
