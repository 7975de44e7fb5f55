/*
 * Dagger factory for LocationRepository. get() takes a FusedLocationSource from its provider and
 * has ServiceModule wrap it in a new repository, throwing NullPointerException if the module
 * returns null.
 */
package app.location;

import location.FusedLocationSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionFactory implements Factory<LocationRepository> {
    private final Provider<FusedLocationSource> fusedLocationSourceProvider;

    public SessionFactory(Provider<FusedLocationSource> fusedLocationSourceProvider) {
        this.fusedLocationSourceProvider = fusedLocationSourceProvider;
    }

    public static SessionFactory create(Provider<FusedLocationSource> fusedLocationSourceProvider) {
        return new SessionFactory(fusedLocationSourceProvider);
    }

    public static LocationRepository provideSession(FusedLocationSource provider) {
        return Preconditions.checkNotNullFromProvides(ServiceModule.provideSession(provider));
    }

    @Override
    public LocationRepository get() {
        // Each call yields a new repository, since neither this class nor ServiceModule caches it.
        return provideSession(fusedLocationSourceProvider.get());
    }
}
