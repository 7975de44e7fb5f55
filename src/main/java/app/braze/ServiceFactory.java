/*
 * Supplies DeepLinkActionHandler objects to the injection graph, with create and newInstance as
 * the static entry points for provider-based and direct construction.
 */
package app.braze;

import dagger.internal.Factory;
import javax.inject.Provider;
import amplitude.AmplitudeEventLogger;

/**
 * amplitudeEventLoggerProvider supplies the AmplitudeEventLogger. Each get() wraps it in a new
 * DeepLinkActionHandler.
 */
public final class ServiceFactory implements Factory<DeepLinkActionHandler> {
  private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  public ServiceFactory(Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
    this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
  }

  @Override
  public DeepLinkActionHandler get() {
    // The logger is fetched only when get() runs, not when the factory is built, so each handler
    // receives whatever the provider returns at that moment.
    return newInstance(amplitudeEventLoggerProvider.get());
  }

  public static ServiceFactory create(Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
    return new ServiceFactory(amplitudeEventLoggerProvider);
  }

  public static DeepLinkActionHandler newInstance(AmplitudeEventLogger amplitudeEventLogger) {
    return new DeepLinkActionHandler(amplitudeEventLogger);
  }
}
