package app.braze;

import dagger.internal.Factory;
import javax.inject.Provider;
import amplitude.AmplitudeEventLogger;

/**
 * serviceProvider supplies the AmplitudeEventLogger. Each get() wraps it in a new
 * DeepLinkActionHandler.
 */
public final class ServiceFactory implements Factory<DeepLinkActionHandler> {
  private final Provider<AmplitudeEventLogger> serviceProvider;

  public ServiceFactory(Provider<AmplitudeEventLogger> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeepLinkActionHandler get() {
    return newInstance(serviceProvider.get());
  }

  public static ServiceFactory create(Provider<AmplitudeEventLogger> serviceProvider) {
    return new ServiceFactory(serviceProvider);
  }

  public static DeepLinkActionHandler newInstance(AmplitudeEventLogger service) {
    return new DeepLinkActionHandler(service);
  }
}
