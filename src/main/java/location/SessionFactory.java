package location;

import app.location.LocationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<LocationRepository> {
  private final Provider<FusedLocationSource> sourceProvider;

  public SessionFactory(Provider<FusedLocationSource> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public LocationRepository get() {
    return provide(sourceProvider.get());
  }

  public static SessionFactory create(Provider<FusedLocationSource> sourceProvider) {
    return new SessionFactory(sourceProvider);
  }

  public static LocationRepository provide(FusedLocationSource source) {
    return new LocationRepository(source);
  }
}
