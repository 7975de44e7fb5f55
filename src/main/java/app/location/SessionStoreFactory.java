package app.location;

import analytics.LocationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds LocationProvider to the LocationRepository from sessionProvider and adds no object of its
 * own.
 */
public final class SessionStoreFactory implements Factory<LocationProvider> {
    private final Provider<LocationRepository> sessionProvider;

    public SessionStoreFactory(Provider<LocationRepository> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static SessionStoreFactory create(Provider<LocationRepository> sessionProvider) {
        return new SessionStoreFactory(sessionProvider);
    }

    public static LocationProvider provideSessionStore(LocationRepository repository) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideSessionStore(repository));
    }

    @Override
    public LocationProvider get() {
        // Whether callers share one repository depends only on how sessionProvider scopes it.
        return provideSessionStore(sessionProvider.get());
    }
}
