package location;

import analytics.LocationProvider;
import app.location.LocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<LocationProvider> {
  private final Provider<LocationRepository> repositoryProvider;

  public SessionStoreFactory(Provider<LocationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LocationProvider get() {
    return provide(repositoryProvider.get());
  }

  public static SessionStoreFactory create(Provider<LocationRepository> repositoryProvider) {
    return new SessionStoreFactory(repositoryProvider);
  }

  public static LocationProvider provide(LocationRepository repository) {
    return repository;
  }
}
