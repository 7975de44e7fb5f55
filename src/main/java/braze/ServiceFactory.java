package braze;

import amplitude.AmplitudeEventLogger;
import app.braze.DeepLinkActionHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<DeepLinkActionHandler> {
  private final Provider<AmplitudeEventLogger> loggerProvider;

  public ServiceFactory(Provider<AmplitudeEventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeepLinkActionHandler get() {
    return provide(loggerProvider.get());
  }

  public static ServiceFactory create(Provider<AmplitudeEventLogger> loggerProvider) {
    return new ServiceFactory(loggerProvider);
  }

  public static DeepLinkActionHandler provide(AmplitudeEventLogger logger) {
    return new DeepLinkActionHandler(logger);
  }
}
