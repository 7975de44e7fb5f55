package app.location;

import analytics.LocationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds LocationProvider to the LocationRepository from locationRepositoryProvider and adds no
 * object of its own.
 */
public final class SessionStoreFactory implements Factory<LocationProvider> {
    private final Provider<LocationRepository> locationRepositoryProvider;

    public SessionStoreFactory(Provider<LocationRepository> locationRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static SessionStoreFactory create(Provider<LocationRepository> locationRepositoryProvider) {
        return new SessionStoreFactory(locationRepositoryProvider);
    }

    public static LocationProvider provideSessionStore(LocationRepository repository) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideSessionStore(repository));
    }

    @Override
    public LocationProvider get() {
        // Whether callers share one repository depends only on how its provider scopes it.
        return provideSessionStore(locationRepositoryProvider.get());
    }
}
